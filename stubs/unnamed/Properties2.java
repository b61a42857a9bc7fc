// Stand-in for the world type, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Properties2 {
	public static final Properties2 DEFAULT = new Properties2(0, "default");
	public static final Properties2 FLAT = new Properties2(1, "flat");
	public static final Properties2 LARGE_BIOMES = new Properties2(2, "largeBiomes");
	private int worldTypeId;
	private String worldTypeName;
	private int generatorVersion;
	private Properties2(int worldTypeId, String worldTypeName) {
		this.worldTypeId = worldTypeId;
		this.worldTypeName = worldTypeName;
	}
	public int getWorldTypeId() {
		return this.worldTypeId;
	}
	public String getWorldTypeName() {
		return this.worldTypeName;
	}
	public int getGeneratorVersion() {
		return this.generatorVersion;
	}
	// the level data keeps a world type by its name
	public static String nameOf(Properties2 type) {
		return (type == null ? DEFAULT : type).worldTypeName;
	}
	public static Properties2 byName(String name) {
		// Matches case exactly and falls back to DEFAULT, where the game ignores case and gives
		// null for an unknown name.
		return FLAT.worldTypeName.equals(name) ? FLAT : (LARGE_BIOMES.worldTypeName.equals(name) ? LARGE_BIOMES : DEFAULT);
	}
}
