// Stand-in for the statistics table, which no file of the tree holds: the general statistics (the tree's RegisteredItem) and one per block mined and per item used, crafted and broken, each under its id.
package unnamed;

public class StatList {
	public static TextFormats[] blocksMined;
	// called once the blocks exist (Block's static initializer)
	public static void init() {
		blocksMined = new TextFormats[256];
		// The public table skips blocks whose statistics are disabled, but this stub gives every
		// existing block a mining statistic.
		for (int id = 0; id < 256; ++id) {
			if (Block.BLOCKS_BY_ID[id] != null) {
				blocksMined[id] = add(new TextFormats(0x1000000 + id, "mineBlock." + id));
			}
		}
	}
	// called once the items exist (Item's static initializer)
	static void initItems() {
		useStats = new TextFormats[32000];
		craftStats = new TextFormats[32000];
		breakStats = new TextFormats[32000];
		for (int id = 0; id < 32000; ++id) {
			Item item = Item.itemsList[id];
			if (item != null) {
				useStats[id] = add(new TextFormats(0x1020000 + id, "useItem." + id));
				// The public table gives crafting statistics only to recipe and smelting results,
				// but this stub gives one to every item.
				craftStats[id] = add(new TextFormats(0x1010000 + id, "craftItem." + id));
				if (item.getMaxDamage() > 0) {
					breakStats[id] = add(new TextFormats(0x1030000 + id, "breakItem." + id));
				}
			}
		}
	}
	private static TextFormats add(TextFormats stat) {
		statsById.put(Integer.valueOf(stat.statId), stat);
		return stat;
	}
	private static TextFormats general(int id, String name) {
		return add(new RegisteredItem(id, name).register());
	}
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
	static {
		// The ids here run from 1000 to 1017. The public table numbers its general statistics
		// differently, for example walking is 2000.
		joinServer = general(1000, "joinServer");
		playTime = general(1001, "playTime");
		distanceWalked = general(1002, "walk");
		distanceSwum = general(1003, "swim");
		distanceFallen = general(1004, "fall");
		distanceClimbed = general(1005, "climb");
		distanceFlown = general(1006, "fly");
		distanceDove = general(1007, "dive");
		distanceByMinecart = general(1008, "minecart");
		distanceByBoat = general(1009, "boat");
		distanceByPig = general(1010, "pig");
		jumps = general(1011, "jump");
		drops = general(1012, "drop");
		damageDealt = general(1013, "damageDealt");
		damageTaken = general(1014, "damageTaken");
		deaths = general(1015, "deaths");
		mobKills = general(1016, "mobKills");
		playerKills = general(1017, "playerKills");
	}
}
