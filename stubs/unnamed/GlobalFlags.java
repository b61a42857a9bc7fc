// Stand-in for the game's flag holder that the obfuscator's stray flag lines name, which no file of the tree holds: only the members they use.
package unnamed;

public class GlobalFlags {
	public static boolean branchFlag;
	public static boolean drawToggle;
	public static boolean enabled;
	public static boolean guardFlag;
	public static boolean renderToggle;
	public static boolean resetEnabled;
	public static boolean tabToggled;
	public static boolean toggle;
	public static boolean toggleState;
	public static boolean toggled;
	public static boolean vb;
}
