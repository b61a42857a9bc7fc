// Stand-in for the statistics table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StatList {
	public static TextFormats[] blocksMined;
	public static void init() {}
	public static TextFormats joinServer;
	private static final java.util.Map statsById = new java.util.HashMap();
	public static TextFormats getById(int id) {
		return (TextFormats)statsById.get(Integer.valueOf(id));
	}
	public static TextFormats[] useStats;
	public static TextFormats[] craftStats;
	public static TextFormats[] breakStats;
	public static java.util.List REGISTRY = new java.util.ArrayList();
	public static TextFormats damageDealt;
	public static TextFormats damageTaken;
	public static TextFormats deaths;
	public static TextFormats distanceByBoat;
	public static TextFormats distanceByMinecart;
	public static TextFormats distanceByPig;
	public static TextFormats distanceClimbed;
	public static TextFormats distanceDove;
	public static TextFormats distanceFallen;
	public static TextFormats distanceFlown;
	public static TextFormats distanceSwum;
	public static TextFormats distanceWalked;
	public static TextFormats drops;
	public static TextFormats jumps;
	public static TextFormats mobKills;
	public static TextFormats playTime;
	public static TextFormats playerKills;
}
