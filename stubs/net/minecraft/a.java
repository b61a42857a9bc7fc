// Stand-in for the game's integrated-server base class, which no file of the tree holds: the server thread's loop and the members the tree calls.
package net.minecraft;

public abstract class a implements unnamed.LogSink, Runnable {
	public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(a.class.getName());
	private static a server;
	protected final unnamed.Profiler profiler = new unnamed.Profiler();
	public unnamed.WorldState[] worldServers;
	public long[][] tickTimeArray;
	private final java.io.File anvilFile;
	private unnamed.ResourceRegistry anvilConverter;
	private unnamed.LoginNetHandler configurationManager;
	private String serverOwner;
	private String folderName;
	private String worldName;
	private String motd;
	private boolean demo;
	private boolean bonusChest;
	private int buildLimit;
	private boolean onlineMode;
	private boolean canSpawnAnimals;
	private boolean canSpawnNPCs;
	private boolean pvpEnabled;
	private boolean allowFlight;
	private java.security.KeyPair keyPair;
	private int difficulty;
	private boolean serverRunning = true;
	public a(java.io.File anvilFile) {
		server = this;
		this.anvilFile = anvilFile;
		this.anvilConverter = new unnamed.SaveFormat(anvilFile);
		// the dispenser behaviours the tree builds for a server: potions (a splash one thrown) and the carts (set on a rail)
		unnamed.DispenserBlock.ITEM_TABLE.put(unnamed.Item.potion, new unnamed.ForwardingDecorator(this));
		for (int i = 0; i < unnamed.Item.itemsList.length; ++i) {
			if (unnamed.Item.itemsList[i] instanceof unnamed.OrbDropBlock) {
				unnamed.DispenserBlock.ITEM_TABLE.put(unnamed.Item.itemsList[i], new unnamed.ProjectileDispenseBehavior(this));
			}
		}
	}
	public static a getServer() {
		return server;
	}
	public unnamed.ResourceRegistry getActiveAnvilConverter() {
		return this.anvilConverter;
	}
	/**
	 * This does nothing in this stub, whereas the game's server converts a world saved in an older
	 * format here before loading it.
	 */
	protected void convertMapIfNeeded(String folder) {
	}
	protected abstract void loadAllWorlds(String folder, String worldName, long seed, unnamed.Properties2 terrainType, String generatorOptions);
	protected abstract boolean startServer() throws java.io.IOException;
	public void setDifficultyForAllWorlds(int difficulty) {
		this.difficulty = difficulty;
		for (int i = 0; i < this.worldServers.length; ++i) {
			if (this.worldServers[i] != null) {
				this.worldServers[i].setAllowedSpawnTypes(difficulty > 0, this.canSpawnAnimals);
			}
		}
	}
	public void startServerThread() {
		new Thread(this, "Server thread").start();
	}
	// starts the worlds, then ticks 20 times a second until initiateShutdown, then stops and saves
	public void run() {
		try {
			if (this.startServer()) {
				long last = System.currentTimeMillis();
				long behind = 0L;
				while (this.serverRunning) {
					long now = System.currentTimeMillis();
					behind += now - last;
					last = now;
					for (; behind >= 50L; behind -= 50L) {
						this.tick();
					}
					Thread.sleep(Math.max(1L, 50L - behind));
				}
			}
		} catch (Throwable error) {
			error.printStackTrace();
			this.finalTick(this.addServerInfoToCrashReport(new unnamed.CrashReport("Exception in server tick loop", error)));
		} finally {
			this.stopServer();
			this.serverStopped = true;
		}
	}
	private volatile boolean serverStopped;
	public boolean isServerStopped() {
		return this.serverStopped;
	}
	private volatile int percentDone;
	public int getPercentDone() {
		return this.percentDone;
	}
	// loads (or generates) the chunks around the main world's spawn before anyone joins
	protected void initialWorldChunkLoad() {
		unnamed.WorldState world = this.worldServers[0];
		unnamed.BlockPos spawn = world.getSpawnPoint();
		int radius = SPAWN_AREA_RADIUS;
		int done = 0;
		for (int x = -radius; x <= radius; x += 16) {
			for (int z = -radius; z <= radius; z += 16) {
				world.getChunkCache().loadChunk(spawn.x + x >> 4, spawn.z + z >> 4);
				this.percentDone = ++done * 100 / ((radius / 8 + 1) * (radius / 8 + 1));
			}
		}
		this.percentDone = 100;
	}
	protected static final int SPAWN_AREA_RADIUS = 128;
	// a server tick: each world's tick, entities and tracker, the network, and a save every 900 ticks
	public void tick() {
		++this.tickCounter;
		for (int i = 0; i < this.worldServers.length; ++i) {
			unnamed.WorldState world = this.worldServers[i];
			if (world != null && (i == 0 || !world.players.isEmpty())) {
				world.tick();
				world.updateEntities();
				world.getEntityTracker().updateTrackers();
			}
		}
		this.getNetworkThread().networkTick();
		if (this.tickCounter % 900 == 0) {
			this.configurationManager.saveAllPlayerData();
			this.saveAllWorlds(true);
		}
	}
	/**
	 * The silent flag is ignored in this stub, which never logs, whereas the game's server logs
	 * each world it saves unless told not to.
	 */
	public void saveAllWorlds(boolean silent) {
		for (int i = 0; i < this.worldServers.length; ++i) {
			if (this.worldServers[i] != null) {
				try {
					this.worldServers[i].saveAllChunks(true);
				} catch (unnamed.SessionLockException e) {
					logger.warning(e.toString());
				}
			}
		}
	}
	public void stopServer() {
		if (this.worldServers != null) {
			this.configurationManager.saveAllPlayerData();
			this.saveAllWorlds(false);
			for (int i = 0; i < this.worldServers.length; ++i) {
				if (this.worldServers[i] != null) {
					this.worldServers[i].flush();
				}
			}
		}
	}
	public void initiateShutdown() {
		this.serverRunning = false;
	}
	public boolean isServerRunning() {
		return this.serverRunning;
	}
	public abstract boolean canStructuresSpawn();
	public abstract unnamed.GameMode getGameType();
	public abstract int getDifficulty();
	public abstract boolean isHardcore();
	protected abstract java.io.File getDataDirectory();
	public abstract boolean isDedicatedServer();
	protected abstract void finalTick(unnamed.CrashReport report);
	/**
	 * This stub returns the report unchanged, whereas the game's server adds its own details to
	 * it, such as the profiler position.
	 */
	public unnamed.CrashReport addServerInfoToCrashReport(unnamed.CrashReport report) {
		return report;
	}
	/**
	 * This adds nothing in this stub, whereas the game's server records its own figures in the
	 * snooper, such as the current player count.
	 */
	public void addServerStatsToSnooper(unnamed.Snooper snooper) {
	}
	public abstract boolean isSnooperEnabled();
	public abstract String shareToLAN(unnamed.GameMode gameType, boolean allowCommands);
	public abstract void setGameType(unnamed.GameMode gameType);
	public abstract boolean isCommandBlockEnabled();
	public abstract unnamed.ServerListener getNetworkThread();
	public boolean isSinglePlayer() {
		return this.serverOwner != null;
	}
	public String getServerOwner() {
		return this.serverOwner;
	}
	public void setServerOwner(String owner) {
		this.serverOwner = owner;
	}
	public String getFolderName() {
		return this.folderName;
	}
	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}
	public String getWorldName() {
		return this.worldName;
	}
	public void setWorldName(String worldName) {
		this.worldName = worldName;
	}
	public String getMOTD() {
		return this.motd;
	}
	public void setMOTD(String motd) {
		this.motd = motd;
	}
	public boolean isDemo() {
		return this.demo;
	}
	public void setDemo(boolean demo) {
		this.demo = demo;
	}
	public void canCreateBonusChest(boolean bonusChest) {
		this.bonusChest = bonusChest;
	}
	public int getBuildLimit() {
		return this.buildLimit;
	}
	public void setBuildLimit(int buildLimit) {
		this.buildLimit = buildLimit;
	}
	public unnamed.LoginNetHandler getConfigurationManager() {
		return this.configurationManager;
	}
	public void setConfigurationManager(unnamed.LoginNetHandler configurationManager) {
		this.configurationManager = configurationManager;
	}
	public void setOnlineMode(boolean onlineMode) {
		this.onlineMode = onlineMode;
	}
	public void setCanSpawnAnimals(boolean canSpawnAnimals) {
		this.canSpawnAnimals = canSpawnAnimals;
	}
	public void setCanSpawnNPCs(boolean canSpawnNPCs) {
		this.canSpawnNPCs = canSpawnNPCs;
	}
	public void setAllowPvp(boolean pvpEnabled) {
		this.pvpEnabled = pvpEnabled;
	}
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}
	public java.security.KeyPair getKeyPair() {
		return this.keyPair;
	}
	public void setKeyPair(java.security.KeyPair keyPair) {
		this.keyPair = keyPair;
	}
	public String[] getAllUsernames() {
		return this.configurationManager.getAllUsernames();
	}
	public String getTitle() {
		return this.getServerOwner();
	}
	public void setTitle(String message) {
		logger.info(message);
	}
	public boolean matches(int permissionLevel, String command) {
		return true;
	}
	public String format(String pattern, Object... args) {
		return String.format(pattern, args);
	}
	public unnamed.BlockPos getHandler() {
		return new unnamed.BlockPos(0, 0, 0);
	}
	public unnamed.WorldState getWorld(int dimension) {
		if (this.worldServers != null) {
			for (unnamed.WorldState world : this.worldServers) {
				if (world != null && world.dimension.dimensionId == dimension) {
					return world;
				}
			}
		}
		return null;
	}
	private final unnamed.Snooper snooper = new unnamed.Snooper();
	public unnamed.Snooper getStats() {
		return this.snooper;
	}
	private int tickCounter;
	public int getTickCounter() {
		return this.tickCounter;
	}
}
