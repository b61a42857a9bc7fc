// Stand-in for the world settings, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockSettings {
	private long seed;
	private GameMode gameMode;
	private boolean mapFeatures;
	private boolean hardcore;
	private Properties2 worldType;
	public BlockSettings(long seed, GameMode gameMode, boolean mapFeatures, boolean hardcore, Properties2 worldType) {
		this.seed = seed;
		this.gameMode = gameMode;
		this.mapFeatures = mapFeatures;
		this.hardcore = hardcore;
		this.worldType = worldType;
	}
	/**
	 * Never set here, whereas the real settings can switch it on.
	 */
	private boolean bonusChest;
	private String generatorOptions = "";
	public long getSeed() {
		return this.seed;
	}
	public GameMode getMaterials() {
		return this.gameMode;
	}
	public boolean isEnabled() {
		return this.hardcore;
	}
	public Properties2 getProperties() {
		return this.worldType;
	}
	public String getOptions() {
		return this.generatorOptions;
	}
	public boolean isMapFeaturesEnabled() {
		return this.mapFeatures;
	}
	public boolean getExtraOption() {
		return this.bonusChest;
	}
}
