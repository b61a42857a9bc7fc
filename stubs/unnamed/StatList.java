// Stand-in for the statistics table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatList {
	public static LightningBolt[] blocksMined;
	public static void init() {}
}
