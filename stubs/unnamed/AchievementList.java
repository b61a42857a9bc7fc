// Stand-in for the achievement table, which no file of the tree holds: the achievements the tree names, in a row on the achievement map.
package unnamed;

/**
 * This stub gives each achievement an id from 2000 and puts them in one row, two columns apart,
 * while the game places each achievement at its own spot on the map.
 */
public class AchievementList {
	public static int gridLeft;
	public static int gridTop;
	public static int gridRight;
	public static int gridBottom;
	public static final java.util.List nodes = new java.util.ArrayList();
	public static MapNode openInventory = add("openInventory");
	public static MapNode killedZombie = add("killedZombie");
	public static MapNode overkill = add("overkill");
	public static MapNode railJourney = add("railJourney");
	public static MapNode flyPig = add("flyPig");
	public static TextFormats specialItemTaken = add("specialItemTaken");
	private static MapNode add(String name) {
		MapNode node = new MapNode(2000 + nodes.size(), name);
		node.gridX = nodes.size() * 2;
		gridRight = node.gridX;
		nodes.add(node);
		return node;
	}
}
