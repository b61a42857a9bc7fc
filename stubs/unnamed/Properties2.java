// Stand-in for the world type, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Properties2 {
	public static final Properties2 FLAT = new Properties2();
	public static final Properties2 LARGE_BIOMES = new Properties2();
	private int worldTypeId;
	private String worldTypeName;
	private int generatorVersion;
	public int getWorldTypeId() {
		return this.worldTypeId;
	}
	public String getWorldTypeName() {
		return this.worldTypeName;
	}
	public int getGeneratorVersion() {
		return this.generatorVersion;
	}
}
