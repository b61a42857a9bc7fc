// Stand-in for the game's main class, which no file of the tree holds: only the members the tree calls.
package net.minecraft.client;

public class Minecraft {
	private static Minecraft theMinecraft;

	public Minecraft() {
		theMinecraft = this;
	}

	public static Minecraft getMinecraft() {
		return theMinecraft;
	}
}
