// Stand-in for the game's entity base class, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Entity {
	public static boolean branchFlag;
	public static boolean enabled;
	public static boolean toggleState;
	public static boolean toggled;
}
