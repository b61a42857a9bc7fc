// Stand-in for the operating-system kind returned by Minecraft.hE, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum OperatingSystem {
	LINUX, SOLARIS, WINDOWS, MACOS, UNKNOWN;
	public static OperatingSystem current() {
		String name = System.getProperty("os.name").toLowerCase();
		if (name.contains("win")) {
			return WINDOWS;
		}
		if (name.contains("mac")) {
			return MACOS;
		}
		if (name.contains("solaris") || name.contains("sunos")) {
			return SOLARIS;
		}
		if (name.contains("linux") || name.contains("unix")) {
			return LINUX;
		}
		return UNKNOWN;
	}
}
