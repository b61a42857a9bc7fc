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
		if (settings != null) {
			this.seed = settings.getSeed();
			this.gameType = settings.getMaterials();
			this.generatorSettings = settings.isMapFeaturesEnabled();
			this.hardcore = settings.isEnabled();
			this.terrainType = settings.getProperties();
			this.generatorName = settings.getOptions();
		}
	}
	// the level data as updateTagCompound writes it
	public RuleSet(NBTTagCompound tag) {
		this.seed = tag.getLong("Seed");
		this.terrainType = Properties2.byName(tag.getString("Type"));
		this.generatorName = tag.getString("Options");
		this.generatorSettings = tag.getBoolean("Features");
		this.gameType = GameMode.getById(tag.getInteger("GameType"));
		this.spawnX = tag.getInteger("SpawnX");
		this.spawnY = tag.getInteger("SpawnY");
		this.spawnZ = tag.getInteger("SpawnZ");
		this.totalWorldTime = tag.getLong("Ticks");
		this.worldTime = tag.getLong("Time");
		this.lastTimePlayed = tag.getLong("LastPlayed");
		this.sizeOnDisk = tag.getLong("Size");
		this.name = tag.getString("Name");
		this.version = tag.getInteger("Version");
		this.rainTime = tag.getInteger("RainTime");
		this.raining = tag.getBoolean("Raining");
		this.thunderTime = tag.getInteger("ThunderTime");
		this.thundering = tag.getBoolean("Thundering");
		this.hardcore = tag.getBoolean("Hardcore");
		this.initialized = tag.getBoolean("Initialized");
		this.allowCommands = tag.getBoolean("Commands");
		if (tag.hasKey("Player")) {
			this.playerTag = tag.getCompoundTag("Player");
			this.dimension = this.playerTag.getInteger("Dimension");
		}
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
	public String getLevelName() {
		return this.name;
	}
	public void setLevelName(String name) {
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
	public boolean isMapFeatures() {
		return this.generatorSettings;
	}
	public WorldBorder getBorder() {
		return this.border;
	}
	/**
	 * The body is empty, so nothing is added to the crash report; the game's world info adds its
	 * level details (seed, generator, spawn, time, weather) to the category it is given.
	 */
	public void addToCrashReport(CrashReportCategory category) {
	}
	private int saveVersion;
	public int getSaveVersion() {
		return this.saveVersion;
	}
	private GameMode gameType;
	public GameMode getGameType() {
		return this.gameType;
	}
	private boolean allowCommands;
	public boolean areCommandsAllowed() {
		return this.allowCommands;
	}
	public int state;
	public void setMaterials(GameMode gameType) {
		this.gameType = gameType;
	}
	public GameMode getSettings() {
		return this.gameType;
	}
	private final GameRules gameRules = new GameRules();
	public GameRules getGameRules() {
		return this.gameRules;
	}
	private NBTTagCompound playerTag;
	private long lastTimePlayed;
	private long sizeOnDisk;
	private int version;
	private boolean difficultyLocked;
	private Difficulty difficulty;
	protected RuleSet() {
	}
	public NBTTagCompound getTagCompound() {
		NBTTagCompound tag = new NBTTagCompound();
		this.updateTagCompound(tag);
		return tag;
	}
	/**
	 * The game's world info also writes its game rules into this compound as a nested tag; this
	 * stub writes none, and the tag constructor reads none back, so the rules always start from a
	 * fresh GameRules.
	 */
	public NBTTagCompound updateTagCompound(NBTTagCompound tag) {
		tag.setLong("Seed", this.seed);
		tag.setString("Type", Properties2.nameOf(this.terrainType));
		tag.setString("Options", this.generatorName == null ? "" : this.generatorName);
		tag.setBoolean("Features", this.generatorSettings);
		tag.setInteger("GameType", this.gameType == null ? 0 : this.gameType.getId());
		tag.setInteger("SpawnX", this.spawnX);
		tag.setInteger("SpawnY", this.spawnY);
		tag.setInteger("SpawnZ", this.spawnZ);
		tag.setLong("Ticks", this.totalWorldTime);
		tag.setLong("Time", this.worldTime);
		tag.setLong("LastPlayed", System.currentTimeMillis());
		tag.setLong("Size", this.sizeOnDisk);
		tag.setString("Name", this.name == null ? "" : this.name);
		tag.setInteger("Version", this.version);
		tag.setInteger("RainTime", this.rainTime);
		tag.setBoolean("Raining", this.raining);
		tag.setInteger("ThunderTime", this.thunderTime);
		tag.setBoolean("Thundering", this.thundering);
		tag.setBoolean("Hardcore", this.hardcore);
		tag.setBoolean("Initialized", this.initialized);
		tag.setBoolean("Commands", this.allowCommands);
		return tag;
	}
	public NBTTagCompound getTagCompoundWithPlayer(NBTTagCompound player) {
		NBTTagCompound tag = this.getTagCompound();
		if (player != null) {
			tag.setCompoundTag("Player", player);
		}
		return tag;
	}
	public long getLastTimePlayed() {
		return this.lastTimePlayed;
	}
	public long getSizeOnDisk() {
		return this.sizeOnDisk;
	}
	public NBTTagCompound getPlayerTag() {
		return this.playerTag;
	}
	public int getVersion() {
		return this.version;
	}
	public boolean isDifficultyLocked() {
		return this.difficultyLocked;
	}
	public Difficulty getDifficulty() {
		return this.difficulty;
	}
	public void setDimension(int dimension) {
		this.dimension = dimension;
	}
	public void setGameType(int gameType) {
		this.gameType = GameMode.getById(gameType);
	}
	public void setSeed(long seed) {
		this.seed = seed;
	}
	public void setSpawnX(int x) {
		this.spawnX = x;
	}
	public void setSpawnY(int y) {
		this.spawnY = y;
	}
	public void setSpawnZ(int z) {
		this.spawnZ = z;
	}
	public void setTerrainType(Properties2 terrainType) {
		this.terrainType = terrainType;
	}
	public void setHardcore(boolean hardcore) {
		this.hardcore = hardcore;
	}
	public void setVersion(int version) {
		this.version = version;
	}
}
