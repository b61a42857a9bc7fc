// Stand-in for the operating-system kind returned by Minecraft.hE, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum OperatingSystem {
}
