// Stand-in for the world info, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RuleSet {
	private long seed;
	private long worldTime;
	private long totalWorldTime;
	private int spawnX;
	private int spawnY;
	private int spawnZ;
	private String name;
	private int dimension;
	private boolean initialized;
	private boolean raining;
	private int rainTime;
	private boolean thundering;
	private int thunderTime;
	private boolean hardcore;
	private Properties2 terrainType;
	private String generatorName;
	private boolean generatorSettings;
	private WorldBorder border;
	public RuleSet(BlockSettings settings, String name) {
		this.name = name;
	}
	public long getSeed() {
		return this.seed;
	}
	public long getWorldTime() {
		return this.worldTime;
	}
	public void setWorldTime(long worldTime) {
		this.worldTime = worldTime;
	}
	public long getTotalWorldTime() {
		return this.totalWorldTime;
	}
	public void setTotalWorldTime(long totalWorldTime) {
		this.totalWorldTime = totalWorldTime;
	}
	public int getSpawnX() {
		return this.spawnX;
	}
	public int getSpawnY() {
		return this.spawnY;
	}
	public int getSpawnZ() {
		return this.spawnZ;
	}
	public void setSpawn(int x, int y, int z) {
		this.spawnX = x;
		this.spawnY = y;
		this.spawnZ = z;
	}
	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getDimension() {
		return this.dimension;
	}
	public boolean isInitialized() {
		return this.initialized;
	}
	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}
	public boolean isRaining() {
		return this.raining;
	}
	public void setRaining(boolean raining) {
		this.raining = raining;
	}
	public int getRainTime() {
		return this.rainTime;
	}
	public void setRainTime(int rainTime) {
		this.rainTime = rainTime;
	}
	public boolean isThundering() {
		return this.thundering;
	}
	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}
	public int getThunderTime() {
		return this.thunderTime;
	}
	public void setThunderTime(int thunderTime) {
		this.thunderTime = thunderTime;
	}
	public boolean isHardcore() {
		return this.hardcore;
	}
	public Properties2 getTerrainType() {
		return this.terrainType;
	}
	public String getGeneratorName() {
		return this.generatorName;
	}
	public boolean getGeneratorSettings() {
		return this.generatorSettings;
	}
	public WorldBorder getBorder() {
		return this.border;
	}
	public void addToCrashReport(CrashReportCategory category) {
	}
}
