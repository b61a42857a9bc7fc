/*
 * An in-process server driven by the client object. The constructor sets owner, folder, world name
 * and build limit, and creates the listener that acts as both save handler and network thread.
 * startServer applies fixed rules and then calls loadAllWorlds, which fills the world array before
 * the MOTD reads worldServers[0]. Game mode, hardcore and seed come from the BlockSettings passed
 * in, while difficulty is read live from the client's game settings. shareToLAN opens a port and
 * starts a LanPinger thread, which both stopServer and initiateShutdown interrupt and clear.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import net.minecraft.client.Minecraft;

public class LocalServer extends net.minecraft.a {
	/**
	 * Filled once by the static initializer; indices 0 to 8 feed log lines, the MOTD separator,
	 * crash-report labels, the snooper key and the working-directory name.
	 */
	private static final String[] strings;
    private final Minecraft minecraft;
    private final BlockSettings worldSettings;
    private IntegratedServerListener saveHandler;
    /**
     * Holds the last value returned by checkLoaded; tick compares the old and new values to detect
     * a transition.
     */
    private boolean loaded = false;
    /**
     * Set to true by a successful shareToLAN; nothing in this class resets it.
     */
    private boolean published;
    private LanPinger lanPinger;

    public LocalServer(Minecraft minecraft, String folder, String worldName, BlockSettings settings) {
        super(new File(Minecraft.getWorkingDir(), strings[8]));
        this.setServerOwner(minecraft.session.username);
        this.setFolderName(folder);
        this.setWorldName(worldName);
        this.setDemo(minecraft.isDemo());
        this.canCreateBonusChest(settings.getExtraOption());
        this.setBuildLimit(256);
        this.setConfigurationManager(new LoginNetHandler(this));
        this.minecraft = minecraft;
        this.worldSettings = settings;
        try {
            this.saveHandler = new IntegratedServerListener(this);
        } catch (IOException e) {
            throw new Error();
        }
    }

    @Override
    protected void loadAllWorlds(String folder, String worldName, long seed, Properties2 properties, String options) {
        boolean bl = Block.enabled;
        this.convertMapIfNeeded(folder);
        WorldSaveHandler2 worldSaveHandler = this.getActiveAnvilConverter().getResource(folder, true);
        // Hook 17 chooses between a hook-supplied dimension list and the fixed three-slot layout
        // below.
        int start = DebugHooks.isHookActive(17) ? 1 : 0;
        if (!bl) {
            if (start != 0) {
                // The main world is built first so every other dimension can be built against it;
                // a dimension of 0 in the list reuses it instead of creating a second one.
                WorldState mainWorld = this.isDemo() ? new BlockVariant(this, worldSaveHandler, worldName, 0, this.profiler) : new EntityRegionQuery(this, worldSaveHandler, worldName, 0, this.worldSettings, this.profiler);
                Integer[] dimensions = (Integer[]) DebugHooks.get(170, DebugHooks.hookKey);
                for (int dimension : dimensions) {
                    WorldState world = dimension == 0 ? mainWorld : new SubWorld(this, worldSaveHandler, worldName, dimension, this.worldSettings, mainWorld, this.profiler);
                    world.addWorldAccess(new WorldListener(this, world));
                    if (!this.isSinglePlayer()) {
                        world.getWorldInfo2().setMaterials(this.getGameType());
                    }
                    if (DebugHooks.isHookActive(20)) {
                        DebugHooks.call(18, new Object[]{world});
                    }
                }
                // On this path only mainWorld is handed to the player manager.
                this.getConfigurationManager().setPlayerManager(new WorldState[]{mainWorld});
                this.setDifficultyForAllWorlds(this.getDifficulty());
                this.initialWorldChunkLoad();
                return;
            }
            // Fixed layout: three world slots, each with a 100-entry tick-time history.
            this.worldServers = new WorldState[3];
            this.tickTimeArray = new long[this.worldServers.length][100];
            start = 0;
        }
        int n = start;
        while (n < this.worldServers.length) {
            if (bl) {
                return;
            }
            // Slot-to-dimension mapping: slot 0 gives 0, slot 1 gives -1, slot 2 gives 1.
            int dimension = 0;
            if (n == 1) {
                dimension = -1;
            }
            if (n == 2) {
                dimension = 1;
            }
            if (n == 0) {
                if (this.isDemo()) {
                    this.worldServers[n] = new BlockVariant(this, worldSaveHandler, worldName, dimension, this.profiler);
                } else {
                    this.worldServers[n] = new EntityRegionQuery(this, worldSaveHandler, worldName, dimension, this.worldSettings, this.profiler);
                }
            } else {
                // Secondary dimensions are handed worldServers[0], so slot 0 must be filled before
                // slots 1 and 2.
                this.worldServers[n] = new SubWorld(this, worldSaveHandler, worldName, dimension, this.worldSettings, this.worldServers[0], this.profiler);
            }
            this.worldServers[n].addWorldAccess(new WorldListener(this, this.worldServers[n]));
            // Runs once per iteration, so earlier calls see later slots still null; only the final
            // call passes all three worlds.
            this.getConfigurationManager().setPlayerManager(this.worldServers);
            ++n;
        }
        // Runs after every slot is filled, since the difficulty and the initial chunk load apply
        // to all worlds.
        this.setDifficultyForAllWorlds(this.getDifficulty());
        this.initialWorldChunkLoad();
    }

    @Override
    protected boolean startServer() throws IOException {
        logger.info(strings[7]);
        // Fixed rules for this server: offline mode, with animals, NPCs, PvP and flight all
        // allowed.
        this.setOnlineMode(false);
        this.setCanSpawnAnimals(true);
        this.setCanSpawnNPCs(true);
        this.setAllowPvp(true);
        this.setAllowFlight(true);
        logger.info(strings[5]);
        this.setKeyPair(ServerSetup.create());
        // Worlds must exist before the next line, which reads the level name from worldServers[0]
        // for the MOTD.
        this.loadAllWorlds(this.getFolderName(), this.getWorldName(), this.worldSettings.getSeed(), this.worldSettings.getProperties(), this.worldSettings.getOptions());
        this.setMOTD(this.getServerOwner() + strings[6] + this.worldServers[0].getWorldInfo2().getLevelName());
        if (DebugHooks.isHookActive(21)) {
            DebugHooks.invokeHandler(DebugHooks.get(210, DebugHooks.hookKey), 211, new Object[]{this});
        }
        return true;
    }

    @Override
    public void tick() {
        // The previous value is kept so the player and world save runs only on the false-to-true
        // change, not on every tick while it stays true.
        boolean bl = this.loaded;
        this.loaded = this.saveHandler.checkLoaded();
        if (!bl) {
            if (this.loaded) {
                logger.info(strings[0]);
                this.getConfigurationManager().saveAllPlayerData();
                this.saveAllWorlds(false);
            }
        }
        // While checkLoaded keeps returning true, the base tick is skipped entirely.
        if (!this.loaded) {
            super.tick();
        }
    }

    @Override
    public boolean canStructuresSpawn() {
        return false;
    }

    @Override
    public GameMode getGameType() {
        return this.worldSettings.getMaterials();
    }

    @Override
    public int getDifficulty() {
        return this.minecraft.gameSettings.difficulty;
    }

    @Override
    public boolean isHardcore() {
        return this.worldSettings.isEnabled();
    }

    @Override
    protected File getDataDirectory() {
        return this.minecraft.mcDataDir;
    }

    @Override
    public boolean isDedicatedServer() {
        return false;
    }

    public IntegratedServerListener getSaveHandler() {
        return this.saveHandler;
    }

    @Override
    protected void finalTick(CrashReport report) {
        // Crashes are passed to the client object rather than handled here.
        this.minecraft.crashed(report);
    }

    @Override
    public CrashReport addServerInfoToCrashReport(CrashReport report) {
        CrashReport result = super.addServerInfoToCrashReport(report);
        result.getSection().addDetail(strings[3], new ServerDetail(this));
        result.getSection().addDetail(strings[2], new ServerStateDetail(this));
        return result;
    }

    @Override
    public void addServerStatsToSnooper(Snooper snooper) {
        super.addServerStatsToSnooper(snooper);
        snooper.addData(strings[1], this.minecraft.getStats().getUniqueID());
    }

    @Override
    public boolean isSnooperEnabled() {
        return Minecraft.getMinecraft().isSnooperEnabled();
    }

    @Override
    public String shareToLAN(GameMode materials, boolean flag) {
        try {
            // If opening the port throws IOException, null is returned and no pinger, flag or
            // game-type change happens.
            String address = this.saveHandler.openPort();
            System.out.println(strings[4] + address);
            this.published = true;
            this.lanPinger = new LanPinger(this.getMOTD(), address);
            this.lanPinger.start();
            // Game type and command permission change only after the port has opened.
            this.getConfigurationManager().setGameType(materials);
            this.getConfigurationManager().setCommandsAllowedForAll(flag);
            return address;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void stopServer() {
        super.stopServer();
        // Interrupting and then nulling the pinger means a later stop or shutdown call skips it.
        if (this.lanPinger != null) {
            this.lanPinger.interrupt();
            this.lanPinger = null;
        }
    }

    @Override
    public void initiateShutdown() {
        super.initiateShutdown();
        if (this.lanPinger != null) {
            this.lanPinger.interrupt();
            this.lanPinger = null;
        }
    }

    public boolean isPublished() {
        return this.published;
    }

    @Override
    public void setGameType(GameMode materials) {
        this.getConfigurationManager().setGameType(materials);
    }

    @Override
    public boolean isCommandBlockEnabled() {
        return true;
    }

    @Override
    public ServerListener getNetworkThread() {
        return this.getSaveHandler();
    }

    static {
        // Decodes the XOR-obfuscated string table.
        String[] encoded = {"", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[9];
        // Each character is XORed with a key chosen by its position modulo 5, cycling 4, 30, 45,
        // 127, 15; for example position 7 uses key 45, and the result is interned.
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int n = 0;
            while (n < chars.length) {
                int key;
                switch (n % 5) {
                    case 0: {
                        key = 4;
                        break;
                    }
                    case 1: {
                        key = 30;
                        break;
                    }
                    case 2: {
                        key = 45;
                        break;
                    }
                    case 3: {
                        key = 127;
                        break;
                    }
                    default: {
                        key = 15;
                        break;
                    }
                }
                chars[n] = (char) (chars[n] ^ key);
                n++;
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
}
