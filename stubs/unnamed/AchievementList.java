// Stand-in for the achievement table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AchievementList {
	public static TextFormats specialItemTaken;
	public static int gridLeft;
	public static int gridTop;
	public static int gridRight;
	public static int gridBottom;
	public static final java.util.List nodes = new java.util.ArrayList();
	public static MapNode openInventory;
	public static MapNode flyPig;
	public static MapNode railJourney;
	public static MapNode killedZombie;
	public static MapNode overkill;
}
