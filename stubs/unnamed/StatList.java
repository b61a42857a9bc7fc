// Stand-in for the statistics table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatList {
	public static TextFormats[] blocksMined;
	public static void init() {}
	public static LightningBolt joinServer;
	private static final java.util.Map statsById = new java.util.HashMap();
	public static LightningBolt getById(int id) {
		return (LightningBolt)statsById.get(Integer.valueOf(id));
	}
	public static TextFormats[] useStats;
	public static TextFormats[] craftStats;
	public static TextFormats[] breakStats;
	public static java.util.List REGISTRY = new java.util.ArrayList();
}
