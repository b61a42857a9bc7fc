// Stand-in for the game's applet wrapper, which no file of the tree holds: only the members the tree calls.
package net.minecraft.client;

public class MinecraftApplet {
	/**
	 * Empty here, unlike the game's applet, which starts the game's main thread.
	 */
	public void startMainThread() {
	}
	public void shutdown() {
	}
}
