/*
 * Holds the state of one world and answers block, light, entity, weather and sky queries over it,
 * reading and writing blocks through chunks supplied by the chunk generator that each subclass
 * creates. Block writes update the chunk, recompute light with calculateLight and notify the
 * registered WorldAccess listeners, which also receive sounds, particles, render marks and entity
 * add/remove events. Each call to updateEntities runs in a fixed order: ticking entities, deferred
 * removals, loaded entities with their riders, tile entities, then the tile entities queued while
 * that loop ran. Weather timers live in the RuleSet, and updateWeather turns them into rain and
 * thunder strengths that feed the sky brightness and color math.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class World implements BlockAccess
{
    public boolean updateFlag = false;
    /**
     * Entities ticked by the third stage of updateEntities; an entity leaves this list only when
     * that loop finds it dead, when its removal is flushed from removedEntities, or through
     * removeEntityDangerously.
     */
    public List loadedEntities = new ArrayList();
    /**
     * Deferred removals filled by unloadEntities; updateEntities removes them from loadedEntities
     * and their chunks, tells listeners, then clears this list before ticking anything else.
     */
    protected List removedEntities = new ArrayList();
    /**
     * Tile entities ticked each updateEntities call; it is walked with an iterator, so while that
     * walk runs new entries go to pendingTileEntities instead.
     */
    public List loadedTileEntities = new ArrayList();
    /**
     * Tile entities added while updatingTileEntities is true; they are merged into
     * loadedTileEntities and their chunks at the end of updateEntities, and getBlockEntity also
     * looks here.
     */
    private List pendingTileEntities = new ArrayList();
    /**
     * Tile entities handed to addTileEntityForLater; they are removed from loadedTileEntities in
     * one batch after the tile entity loop ends.
     */
    private List toRemoveTileEntities = new ArrayList();
    /**
     * Players currently in the world; spawnEntity adds them and both removal methods take them
     * out, and it drives spawning radius, ambient checks and closest-player lookups.
     */
    public List players = new ArrayList();
    /**
     * Entities ticked first in updateEntities; they are never put in a chunk and leave the list
     * once they are dead.
     */
    public List tickingEntities = new ArrayList();
    /**
     * Base sky color for getSkyColor, read as 8-bit red, green and blue channels; every channel is
     * 255 here, so each starts at 1.0.
     */
    private long skyColorBase = 16777215L;
    /**
     * Light levels taken off sky light when reading combined light; calculateSkylightSubtracted
     * keeps it between 0 and 11 and isDaytime compares it with 4.
     */
    public int skylightSubtracted = 0;
    /**
     * State of the generator that picks random positions in updateChunkRandomEntries; it starts
     * from a fresh random value, so two worlds pick different positions.
     */
    protected int updateLCG = (new Random()).nextInt();
    protected final int updateIncrement = 1013904223;
    protected float prevRainStrength;
    protected float rainStrength;
    protected float prevThunderStrength;
    protected float thunderStrength;
    /**
     * Ticks of lightning flash still showing; getSkyColorAt blends the sky toward a pale blue
     * while it is above zero.
     */
    public int lightningFlash = 0;
    /**
     * When true, neighborChanged does nothing, so block changes do not reach neighbor blocks.
     */
    public boolean suspended = false;
    public int spawnRadius;
    public Random random = new Random();
    public final WorldProvider dimension;
    protected List worldAccesses = new ArrayList();
    protected ChunkGenerator chunkProvider;
    protected final WorldSaveHandler2 saveHandler;
    protected RuleSet worldInfo;
    public boolean activeFlag;
    public MapStorage mapStorage;
    public final ZoneManager zoneManager;
    /**
     * Field initializers run before the constructor body, so the task receives this world before
     * the dimension, chunk generator and zone manager are set.
     */
    protected final VillageSpawnTask villageTask = new VillageSpawnTask(this);
    public final Profiler profiler;
    /**
     * Pool that the ray, color and flow methods draw their PathPoint vectors from; getVecPool
     * exposes it to other code.
     */
    private final RecyclingPool vecPool = new RecyclingPool(300, 2000);
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Shared output of both collision box queries; each call clears it and returns this same list,
     * so a caller must use the result before the next query.
     */
    private ArrayList collisionBuffer = new ArrayList();
    /**
     * True only while updateEntities walks loadedTileEntities; tile entity add and remove methods
     * check it so they do not change that list during the iteration.
     */
    private boolean updatingTileEntities;
    protected boolean allowHostiles = true;
    protected boolean allowAnimals = true;
    /**
     * Chunk positions within seven chunks of any player, rebuilt from scratch by every
     * updateBlocks call.
     */
    protected Set activeChunks = new HashSet();
    /**
     * Ticks left before another ambient sound may play; starts random in 0..11999, counts down in
     * updateBlocks and is reset after a sound in updateChunkRandomEntries.
     */
    private int ambientSoundTimer = this.random.nextInt(12000);
    /**
     * Work queue for calculateLight, reused across calls; each int packs a position offset and a
     * light level, and the 32768 entries bound how far one update can spread.
     */
    int[] lightQueue = new int[32768];
    /**
     * Shared result list of getEntitiesWithinBox; it is cleared and refilled on each call, so
     * callers must not hold it across calls.
     */
    private List chunkEntityBuffer = new ArrayList();
    public boolean clientSide = false;
    /**
     * Table of 45 strings built by the static initializer and used by index as profiler section
     * names, crash report labels and details, the ZoneManager storage key, a sound name and the
     * debug prefix.
     */
    private static final String[] decodedStrings;

    @Override
    public Biome getBiome(int x, int z)
    {
        if (this.isBlockLoaded(x, 0, z))
        {
            Chunk2 chunk = this.getChunkFromBlockCoords(x, z);

            if (chunk != null)
            {
                return chunk.getBiome(x & 15, z & 15, this.dimension.chunkManager);
            }
        }

        return this.dimension.chunkManager.getBiome(x, z);
    }

    public BiomeSource getChunkProvider()
    {
        return this.dimension.chunkManager;
    }

    public World(WorldSaveHandler2 saveHandler, String name, WorldProvider provider, BlockSettings gameSettings, Profiler profiler)
    {
        this.saveHandler = saveHandler;
        this.profiler = profiler;
        this.worldInfo = new RuleSet(gameSettings, name);
        this.dimension = provider;
        this.mapStorage = new MapStorage(saveHandler);
        // The zone manager is loaded from map storage if one was saved under this key; otherwise a
        // new one is made and registered, so later saves write that same instance.
        ZoneManager existing = (ZoneManager)this.mapStorage.loadData(ZoneManager.class, decodedStrings[14]);

        if (existing == null)
        {
            this.zoneManager = new ZoneManager(this);
            this.mapStorage.setData(decodedStrings[14], this.zoneManager);
        }
        else
        {
            this.zoneManager = existing;
            // A loaded manager holds no reference to this world yet, so it is relinked before use.
            this.zoneManager.setWorld(this);
        }

        // The provider is linked to this world before the chunk generator is created, and the
        // generator is in place before tickWorld reads the celestial angle.
        provider.setWorld(this);
        this.chunkProvider = this.createChunkProvider();
        // tickWorld sets skylightSubtracted from the current time, and updateSkyBrightness starts
        // rain and thunder at full strength if the saved rules say it is raining or thundering, so
        // loaded weather does not fade in.
        this.tickWorld();
        this.updateSkyBrightness();
    }

    public World(WorldSaveHandler2 saveHandler, String name, BlockSettings gameSettings, WorldProvider dimensionInfo, Profiler profiler)
    {
        this.saveHandler = saveHandler;
        this.profiler = profiler;
        this.mapStorage = new MapStorage(saveHandler);
        this.worldInfo = saveHandler.getWorldInfo();

        if (dimensionInfo != null)
        {
            this.dimension = dimensionInfo;
        }
        else if (this.worldInfo != null && this.worldInfo.getDimension() != 0)
        {
            this.dimension = WorldProvider.createProvider(this.worldInfo.getDimension());
        }
        else
        {
            this.dimension = WorldProvider.createProvider(0);
        }

        if (this.worldInfo == null)
        {
            this.worldInfo = new RuleSet(gameSettings, name);
        }
        else
        {
            // Rules loaded from the save keep their data but take the name passed in.
            this.worldInfo.setLevelName(name);
        }

        this.dimension.setWorld(this);
        this.chunkProvider = this.createChunkProvider();

        // One-time setup runs only for rules not marked initialized, so a reopened world keeps
        // what setup made before.
        if (!this.worldInfo.isInitialized())
        {
            try
            {
                this.initialize(gameSettings);
            }
            catch (Throwable error)
            {
                CrashReport report = CrashReport.makeCrashReport(error, decodedStrings[17]);

                try
                {
                    this.addToCrashReport(report);
                }
                catch (Throwable ignored)
                {
                    ;
                }

                throw new ReportedException(report);
            }

            // Marked initialized only after setup returns normally, so a failed setup is tried
            // again the next time the world is opened.
            this.worldInfo.setInitialized(true);
        }

        ZoneManager existing = (ZoneManager)this.mapStorage.loadData(ZoneManager.class, decodedStrings[14]);

        if (existing == null)
        {
            this.zoneManager = new ZoneManager(this);
            this.mapStorage.setData(decodedStrings[14], this.zoneManager);
        }
        else
        {
            this.zoneManager = existing;
            this.zoneManager.setWorld(this);
        }

        this.tickWorld();
        this.updateSkyBrightness();
    }

    protected abstract ChunkGenerator createChunkProvider();

    protected void initialize(BlockSettings gameSettings)
    {
        this.worldInfo.setInitialized(true);
    }

    public void setSpawnLocation()
    {
        this.setSpawnPoint(8, 64, 8);
    }

    public int getTopSolidBlockY(int x, int z)
    {
        int y;

        for (y = 63; !this.isAirAt(x, y + 1, z); ++y)
        {
            ;
        }

        return this.getBlockId(x, y, z);
    }

    @Override
    public int getBlockId(int x, int y, int z)
    {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000)
        {
            return 0;
        }
        else if (y < 0)
        {
            return 0;
        }
        else if (y >= 256)
        {
            return 0;
        }
        else
        {
            Chunk2 chunk = null;

            try
            {
                chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
                return chunk.getBlockId(x & 15, y, z & 15);
            }
            catch (Throwable error)
            {
                CrashReport report = CrashReport.makeCrashReport(error, decodedStrings[39]);
                CrashReportCategory category = report.addCategory(decodedStrings[42]);
                category.addDetail(decodedStrings[41], Boolean.valueOf(chunk == null));
                category.addDetail(decodedStrings[40], CrashReportCategory.getLocation(x, y, z));
                throw new ReportedException(report);
            }
        }
    }

    public int getBlockMetadata(int x, int y, int z)
    {
        return x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000 ? (y < 0 ? 0 : (y >= 256 ? 0 : this.getChunkFromChunkCoords(x >> 4, z >> 4).getBlockMetadata(x & 15, y, z & 15))) : 0;
    }

    @Override
    public boolean isAirAt(int x, int y, int z)
    {
        return this.getBlockId(x, y, z) == 0;
    }

    public boolean isBlockSolid(int x, int y, int z)
    {
        int blockId = this.getBlockId(x, y, z);
        return Block.BLOCKS_BY_ID[blockId] != null && Block.BLOCKS_BY_ID[blockId].isOpaqueCube();
    }

    public int getBlockLightOpacity(int x, int y, int z)
    {
        int blockId = this.getBlockId(x, y, z);
        return Block.BLOCKS_BY_ID[blockId] != null ? Block.LIGHT_OPACITY[blockId] : -1;
    }

    public int getBlockRenderType(int x, int y, int z)
    {
        int blockId = this.getBlockId(x, y, z);
        return Block.BLOCKS_BY_ID[blockId] != null ? Block.BLOCKS_BY_ID[blockId].getRenderType() : -1;
    }

    public boolean isBlockLoaded(int x, int y, int z)
    {
        return y >= 0 && y < 256 ? this.isChunkLoaded(x >> 4, z >> 4) : false;
    }

    public boolean isAreaLoadedWithRadius(int x, int y, int z, int radius)
    {
        return this.isAreaLoaded(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
    }

    public boolean isAreaLoaded(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        // The box must overlap heights 0..255; a box wholly above or below is reported as not
        // loaded.
        if (maxY >= 0 && minY < 256)
        {
            // Block bounds become chunk bounds by arithmetic shift, which rounds toward negative
            // infinity, so -1 becomes chunk -1. Both ends are inclusive.
            minX >>= 4;
            minZ >>= 4;
            maxX >>= 4;
            maxZ >>= 4;

            for (int chunkX = minX; chunkX <= maxX; ++chunkX)
            {
                for (int chunkZ = minZ; chunkZ <= maxZ; ++chunkZ)
                {
                    if (!this.isChunkLoaded(chunkX, chunkZ))
                    {
                        return false;
                    }
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    protected boolean isChunkLoaded(int chunkX, int chunkZ)
    {
        return this.chunkProvider.chunkExists(chunkX, chunkZ);
    }

    public Chunk2 getChunkFromBlockCoords(int x, int z)
    {
        return this.getChunkFromChunkCoords(x >> 4, z >> 4);
    }

    public Chunk2 getChunkFromChunkCoords(int chunkX, int chunkZ)
    {
        return this.chunkProvider.provideChunk(chunkX, chunkZ);
    }

    public boolean setBlock(int x, int y, int z, int blockId, int metadata)
    {
        return this.setBlockWithFlags(x, y, z, blockId, metadata, true);
    }

    public boolean setBlockWithFlags(int x, int y, int z, int blockId, int metadata, boolean markForUpdate)
    {
        // Out-of-range coordinates change nothing and return false.
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (y < 0)
            {
                return false;
            }
            else if (y >= 256)
            {
                return false;
            }
            else
            {
                Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
                // The chunk reports whether anything changed; light is recomputed after the write
                // even when nothing did.
                boolean changed = chunk.setBlockIdWithMetadata(x & 15, y, z & 15, blockId, metadata);
                this.profiler.push(decodedStrings[0]);
                this.updateLightAt(x, y, z);
                this.profiler.pop();

                // Listeners hear about the block only if it changed and either this is the client
                // side or the chunk is flagged loaded, so changes made while a chunk is still
                // being filled are not sent.
                if (markForUpdate && changed && (this.clientSide || chunk.isChunkLoaded))
                {
                    this.markBlockForUpdate(x, y, z);
                }

                return changed;
            }
        }
        else
        {
            return false;
        }
    }

    public boolean setBlockData(int x, int y, int z, int blockId)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (y < 0)
            {
                return false;
            }
            else if (y >= 256)
            {
                return false;
            }
            else
            {
                Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
                boolean changed = chunk.setBlockId(x & 15, y, z & 15, blockId);
                this.profiler.push(decodedStrings[0]);
                this.updateLightAt(x, y, z);
                this.profiler.pop();

                if (changed && (this.clientSide || chunk.isChunkLoaded))
                {
                    this.markBlockForUpdate(x, y, z);
                }

                return changed;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public Material getTileState(int x, int y, int z)
    {
        int blockId = this.getBlockId(x, y, z);
        // Id 0 maps to air without a table lookup; any other id takes the material of its
        // registered block.
        return blockId == 0 ? Material.AIR : Block.BLOCKS_BY_ID[blockId].blockMaterial;
    }

    @Override
    public int getBlockData(int x, int y, int z)
    {
        return x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000 ? (y < 0 ? 0 : (y >= 256 ? 0 : this.getChunkFromChunkCoords(x >> 4, z >> 4).getBlockMetadata(x & 15, y, z & 15))) : 0;
    }

    /**
     * Sets the block's metadata and notifies the neighbors of the change.
     */
    public void setBlockMetadataWithNotify(int x, int y, int z, int metadata)
    {
        if (this.setBlockMetadataOnly(x, y, z, metadata))
        {
            // Neighbors are told about the block id now at the position, and only when the
            // metadata actually changed.
            int blockId = this.getBlockId(x, y, z);
            this.notifyBlockChange(x, y, z, blockId);
        }
    }

    /**
     * Sets the block's metadata without notifying the neighbors.
     */
    public boolean setBlockMetadataOnly(int x, int y, int z, int metadata)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (y < 0)
            {
                return false;
            }
            else if (y >= 256)
            {
                return false;
            }
            else
            {
                Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
                int localX = x & 15;
                int localZ = z & 15;
                boolean changed = chunk.setBlockMetadata(localX, y, localZ, metadata);

                // On the server, a metadata change is sent only for blocks whose id is flagged in
                // FULL_SIZE; masking with 4095 keeps the index to 12 bits.
                if (changed && (this.clientSide || chunk.isChunkLoaded && Block.FULL_SIZE[chunk.getBlockId(localX, y, localZ) & 4095]))
                {
                    this.markBlockForUpdate(x, y, z);
                }

                return changed;
            }
        }
        else
        {
            return false;
        }
    }

    public boolean setBlockIdAndNotify(int x, int y, int z, int blockId)
    {
        if (this.setBlockData(x, y, z, blockId))
        {
            this.notifyBlockChange(x, y, z, blockId);
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean setBlockAndNotify(int x, int y, int z, int blockId, int metadata)
    {
        if (this.setBlock(x, y, z, blockId, metadata))
        {
            this.notifyBlockChange(x, y, z, blockId);
            return true;
        }
        else
        {
            return false;
        }
    }

    public void markBlockForUpdate(int x, int y, int z)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).markBlockForUpdate(x, y, z);
        }
    }

    /**
     * Notifies the neighbors of a changed block.
     */
    public void notifyBlockChange(int x, int y, int z, int blockId)
    {
        // Only tells the six face neighbors; listeners are not marked here.
        this.notifyNeighborBlocks(x, y, z, blockId);
    }

    public void updateSkyLightColumn(int x, int z, int minY, int maxY)
    {
        // Swapping lets callers pass the two heights in either order.
        if (minY > maxY)
        {
            int swap = maxY;
            maxY = minY;
            minY = swap;
        }

        // No sky light is computed in a dimension without sky, but the render update below is
        // still sent for the column.
        if (!this.dimension.hasNoSky)
        {
            for (int y = minY; y <= maxY; ++y)
            {
                this.calculateLight(LightType.SKY, x, y, z);
            }
        }

        this.markBlockRangeForRenderUpdate(x, minY, z, x, maxY, z);
    }

    public void markBlockForRedraw(int x, int y, int z)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).markBlockRangeForRenderUpdate(x, y, z, x, y, z);
        }
    }

    public void markBlockRangeForRenderUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).markBlockRangeForRenderUpdate(minX, minY, minZ, maxX, maxY, maxZ);
        }
    }

    public void notifyNeighborBlocks(int x, int y, int z, int blockID)
    {
        this.neighborChanged(x - 1, y, z, blockID);
        this.neighborChanged(x + 1, y, z, blockID);
        this.neighborChanged(x, y - 1, z, blockID);
        this.neighborChanged(x, y + 1, z, blockID);
        this.neighborChanged(x, y, z - 1, blockID);
        this.neighborChanged(x, y, z + 1, blockID);
    }

    private void neighborChanged(int x, int y, int z, int neighborId)
    {
        // Block reactions run only on the server and only when updates are not suspended.
        if (!this.suspended && !this.clientSide)
        {
            int blockId = this.getBlockId(x, y, z);
            Block block = Block.BLOCKS_BY_ID[blockId];

            if (block != null)
            {
                try
                {
                    block.onNeighborBlockChange(this, x, y, z, neighborId);
                }
                catch (Throwable error)
                {
                    CrashReport report = CrashReport.makeCrashReport(error, decodedStrings[9]);
                    CrashReportCategory category = report.addCategory(decodedStrings[11]);
                    int metadata;

                    // Reading metadata is guarded so that a second failure does not stop the crash
                    // report; -1 marks metadata that could not be read.
                    try
                    {
                        metadata = this.getBlockData(x, y, z);
                    }
                    catch (Throwable ignored)
                    {
                        metadata = -1;
                    }

                    category.addDetail(decodedStrings[10], new BlockUpdateCallable(this, neighborId));
                    CrashReportCategory.addBlockDetails(category, x, y, z, blockId, metadata);
                    throw new ReportedException(report);
                }
            }
        }
    }

    public boolean canSeeSkyAt(int x, int y, int z)
    {
        return this.getChunkFromChunkCoords(x >> 4, z >> 4).canBlockSeeTheSky(x & 15, y, z & 15);
    }

    public int getLightValueAt(int x, int y, int z)
    {
        if (y < 0)
        {
            return 0;
        }
        else
        {
            if (y >= 256)
            {
                y = 255;
            }

            return this.getChunkFromChunkCoords(x >> 4, z >> 4).getLightValue(x & 15, y, z & 15, 0);
        }
    }

    public int getLightValue(int x, int y, int z)
    {
        return this.getLightValueExt(x, y, z, true);
    }

    public int getLightValueExt(int x, int y, int z, boolean useNeighbors)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (useNeighbors)
            {
                int blockId = this.getBlockId(x, y, z);

                // Slabs, farmland and these stairs take the brightest of the block above and the
                // four horizontal neighbors. Those reads pass false, so they return raw chunk
                // light and do not search further; the block below is never used.
                if (blockId == Block.SlabBlock.id || blockId == Block.WoodSlabBlock.id || blockId == Block.FarmlandBlock.id || blockId == Block.CobblestoneStairsBlock.id || blockId == Block.WoodStairsBlock.id)
                {
                    int brightest = this.getLightValueExt(x, y + 1, z, false);
                    int east = this.getLightValueExt(x + 1, y, z, false);
                    int west = this.getLightValueExt(x - 1, y, z, false);
                    int south = this.getLightValueExt(x, y, z + 1, false);
                    int north = this.getLightValueExt(x, y, z - 1, false);

                    if (east > brightest)
                    {
                        brightest = east;
                    }

                    if (west > brightest)
                    {
                        brightest = west;
                    }

                    if (south > brightest)
                    {
                        brightest = south;
                    }

                    if (north > brightest)
                    {
                        brightest = north;
                    }

                    return brightest;
                }
            }

            // A y below 0 gives 0 and a y above 255 reads at 255; the chunk takes
            // skylightSubtracted off sky light as it combines the two kinds of light.
            if (y < 0)
            {
                return 0;
            }
            else
            {
                if (y >= 256)
                {
                    y = 255;
                }

                Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
                x &= 15;
                z &= 15;
                int light = chunk.getLightValue(x, y, z, this.skylightSubtracted);
                return light;
            }
        }
        else
        {
            return 15;
        }
    }

    public int getSkyLightValue(int x, int z)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (!this.isChunkLoaded(x >> 4, z >> 4))
            {
                return 0;
            }
            else
            {
                Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
                return chunk.getHeightValue(x & 15, z & 15);
            }
        }
        else
        {
            return 0;
        }
    }

    public int getHeightMapValue(int x, int z)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if (!this.isChunkLoaded(x >> 4, z >> 4))
            {
                return 0;
            }
            else
            {
                Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
                return chunk.heightMapMinimum;
            }
        }
        else
        {
            return 0;
        }
    }

    public int getLightFor(LightType type, int x, int y, int z)
    {
        // Sky light in a dimension without sky is always 0.
        if (this.dimension.hasNoSky && type == LightType.SKY)
        {
            return 0;
        }
        else
        {
            // Below the world the light is read at y 0, while at 256 or above, out of range or in
            // a missing chunk the type's default is returned.
            if (y < 0)
            {
                y = 0;
            }

            if (y >= 256)
            {
                return type.defaultLightValue;
            }
            else if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
            {
                int chunkX = x >> 4;
                int chunkZ = z >> 4;

                if (!this.isChunkLoaded(chunkX, chunkZ))
                {
                    return type.defaultLightValue;
                }
                else if (Block.CAN_REFLECT[this.getBlockId(x, y, z)])
                {
                    int brightest = this.getLightForLocal(type, x, y + 1, z);
                    int east = this.getLightForLocal(type, x + 1, y, z);
                    int west = this.getLightForLocal(type, x - 1, y, z);
                    int south = this.getLightForLocal(type, x, y, z + 1);
                    int north = this.getLightForLocal(type, x, y, z - 1);

                    if (east > brightest)
                    {
                        brightest = east;
                    }

                    if (west > brightest)
                    {
                        brightest = west;
                    }

                    if (south > brightest)
                    {
                        brightest = south;
                    }

                    if (north > brightest)
                    {
                        brightest = north;
                    }

                    return brightest;
                }
                else
                {
                    Chunk2 chunk = this.getChunkFromChunkCoords(chunkX, chunkZ);
                    return chunk.getSavedLightValue(type, x & 15, y, z & 15);
                }
            }
            else
            {
                return type.defaultLightValue;
            }
        }
    }

    public int getLightForLocal(LightType type, int x, int y, int z)
    {
        if (y < 0)
        {
            y = 0;
        }

        if (y >= 256)
        {
            y = 255;
        }

        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            int chunkX = x >> 4;
            int chunkZ = z >> 4;
            return !this.isChunkLoaded(chunkX, chunkZ) ? type.defaultLightValue : this.getChunkFromChunkCoords(chunkX, chunkZ).getSavedLightValue(type, x & 15, y, z & 15);
        }
        else
        {
            return type.defaultLightValue;
        }
    }

    public void setLightFor(LightType type, int x, int y, int z, int light)
    {
        // Writes to out-of-range positions or missing chunks are dropped silently.
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000 && y >= 0 && y < 256 && this.isChunkLoaded(x >> 4, z >> 4))
        {
            Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);
            chunk.setLightValue(type, x & 15, y, z & 15, light);

            for (int index = 0; index < this.worldAccesses.size(); ++index)
            {
                ((WorldAccess)this.worldAccesses.get(index)).markBlockForRenderUpdate(x, y, z);
            }
        }
    }

    public void markBlockForRenderUpdate(int x, int y, int z)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).markBlockForRenderUpdate(x, y, z);
        }
    }

    @Override
    public int getBrightnessFor(int x, int y, int z, int lightBlockThreshold)
    {
        int skyLightValue = this.getLightFor(LightType.SKY, x, y, z);
        int blockLightValue = this.getLightFor(LightType.BLOCK, x, y, z);

        if (blockLightValue < lightBlockThreshold)
        {
            blockLightValue = lightBlockThreshold;
        }

        return skyLightValue << 20 | blockLightValue << 4;
    }

    @Override
    public float getBrightness(int x, int y, int z, int lightBlockThreshold)
    {
        int light = this.getLightValueExt(x, y, z, true);

        if (light < lightBlockThreshold)
        {
            light = lightBlockThreshold;
        }

        return this.dimension.lightBrightnessTable[light];
    }

    @Override
    public float getTemperature(int x, int y, int z)
    {
        return this.dimension.lightBrightnessTable[this.getLightValueExt(x, y, z, true)];
    }

    /**
     * Day while the sky light reduction stays below 4.
     */
    public boolean isDaytime()
    {
        return this.skylightSubtracted < 4;
    }

    public PathTarget rayTraceBlocks(PathPoint start, PathPoint end)
    {
        return this.rayTraceBlocks(start, end, false, false);
    }

    public PathTarget rayTraceBlocks(PathPoint start, PathPoint end, boolean hitLiquids)
    {
        return this.rayTraceBlocks(start, end, hitLiquids, false);
    }

    /**
     * Steps block by block from start towards end (at most 200 steps) and returns the first block hit.
     */
    public PathTarget rayTraceBlocks(PathPoint start, PathPoint end, boolean hitLiquids, boolean skipNonColliding)
    {
        // NaN in either end makes the trace return null at once.
        if (!Double.isNaN(start.xCoord) && !Double.isNaN(start.yCoord) && !Double.isNaN(start.zCoord))
        {
            if (!Double.isNaN(end.xCoord) && !Double.isNaN(end.yCoord) && !Double.isNaN(end.zCoord))
            {
                // The end block is the stopping condition; the start block is tested before the
                // first step, so a trace starting inside a block can hit it.
                int targetX = MathHelper.floorDouble(end.xCoord);
                int targetY = MathHelper.floorDouble(end.yCoord);
                int targetZ = MathHelper.floorDouble(end.zCoord);
                int blockX = MathHelper.floorDouble(start.xCoord);
                int blockY = MathHelper.floorDouble(start.yCoord);
                int blockZ = MathHelper.floorDouble(start.zCoord);
                int blockId = this.getBlockId(blockX, blockY, blockZ);
                int metadata = this.getBlockData(blockX, blockY, blockZ);
                Block block = Block.BLOCKS_BY_ID[blockId];

                if ((!skipNonColliding || block == null || block.getCollisionBoundingBox(this, blockX, blockY, blockZ) != null) && blockId > 0 && block.canCollideCheck(metadata, hitLiquids))
                {
                    PathTarget hit = block.collisionRayTrace(this, blockX, blockY, blockZ, start, end);

                    if (hit != null)
                    {
                        return hit;
                    }
                }

                // Step counter; each pass moves into exactly one new block, so the trace covers a
                // bounded number of blocks even for a very long segment.
                int steps = 200;

                while (steps-- >= 0)
                {
                    // The start point is moved in place each step, so it is checked again for NaN.
                    if (Double.isNaN(start.xCoord) || Double.isNaN(start.yCoord) || Double.isNaN(start.zCoord))
                    {
                        return null;
                    }

                    // Reaching the end block without a hit means nothing lies in between.
                    if (blockX == targetX && blockY == targetY && blockZ == targetZ)
                    {
                        return null;
                    }

                    // For each axis, the next boundary is the block face the segment crosses in
                    // that direction; an axis whose end block matches the current one is not
                    // crossed.
                    boolean stepX = true;
                    boolean stepY = true;
                    boolean stepZ = true;
                    double boundaryX = 999.0D;
                    double boundaryY = 999.0D;
                    double boundaryZ = 999.0D;

                    if (targetX > blockX)
                    {
                        boundaryX = (double)blockX + 1.0D;
                    }
                    else if (targetX < blockX)
                    {
                        boundaryX = (double)blockX + 0.0D;
                    }
                    else
                    {
                        stepX = false;
                    }

                    if (targetY > blockY)
                    {
                        boundaryY = (double)blockY + 1.0D;
                    }
                    else if (targetY < blockY)
                    {
                        boundaryY = (double)blockY + 0.0D;
                    }
                    else
                    {
                        stepY = false;
                    }

                    if (targetZ > blockZ)
                    {
                        boundaryZ = (double)blockZ + 1.0D;
                    }
                    else if (targetZ < blockZ)
                    {
                        boundaryZ = (double)blockZ + 0.0D;
                    }
                    else
                    {
                        stepZ = false;
                    }

                    // Each fraction is the part of the remaining segment, measured from the moved
                    // start, needed to reach that axis's boundary; 999 ensures an axis that is not
                    // crossed is never chosen.
                    double fractionX = 999.0D;
                    double fractionY = 999.0D;
                    double fractionZ = 999.0D;
                    double deltaX = end.xCoord - start.xCoord;
                    double deltaY = end.yCoord - start.yCoord;
                    double deltaZ = end.zCoord - start.zCoord;

                    if (stepX)
                    {
                        fractionX = (boundaryX - start.xCoord) / deltaX;
                    }

                    if (stepY)
                    {
                        fractionY = (boundaryY - start.yCoord) / deltaY;
                    }

                    if (stepZ)
                    {
                        fractionZ = (boundaryZ - start.zCoord) / deltaZ;
                    }

                    int face;

                    // The axis with the smallest fraction is crossed first. With equal fractions
                    // the later axis wins, so Z over Y and Y over X.
                    if (fractionX < fractionY && fractionX < fractionZ)
                    {
                        // Face numbers name the face entered: 4 and 5 for +x and -x travel, 0 and
                        // 1 for +y and -y, 2 and 3 for +z and -z.
                        if (targetX > blockX)
                        {
                            face = 4;
                        }
                        else
                        {
                            face = 5;
                        }

                        // The caller's start vector is moved onto the crossed face. From (0.5,
                        // 0.5, 0.5) toward (2.5, 0.5, 0.5), the fraction is (1 - 0.5) / 2 = 0.25,
                        // so start becomes (1, 0.5, 0.5) and the block x becomes 1; the next step
                        // reaches the end block x 2, where the trace returns null.
                        start.xCoord = boundaryX;
                        start.yCoord += deltaY * fractionX;
                        start.zCoord += deltaZ * fractionX;
                    }
                    else if (fractionY < fractionZ)
                    {
                        if (targetY > blockY)
                        {
                            face = 0;
                        }
                        else
                        {
                            face = 1;
                        }

                        start.xCoord += deltaX * fractionY;
                        start.yCoord = boundaryY;
                        start.zCoord += deltaZ * fractionY;
                    }
                    else
                    {
                        if (targetZ > blockZ)
                        {
                            face = 2;
                        }
                        else
                        {
                            face = 3;
                        }

                        start.xCoord += deltaX * fractionZ;
                        start.yCoord += deltaY * fractionZ;
                        start.zCoord = boundaryZ;
                    }

                    PathPoint blockCorner = this.getVecPool().obtain(start.xCoord, start.yCoord, start.zCoord);
                    // After the start point moves, each block coordinate is the floor of the new
                    // point.
                    blockX = (int)(blockCorner.xCoord = MathHelper.floorDouble(start.xCoord));

                    // Moving toward negative x, the point sits on the low face of the block just
                    // left, so flooring gives that block again and one is taken off. From x 0.5
                    // toward -1.5 the point lands on x 0, and the next block is x -1. The same
                    // holds for faces 1 and 3.
                    if (face == 5)
                    {
                        --blockX;
                        ++blockCorner.xCoord;
                    }

                    blockY = (int)(blockCorner.yCoord = MathHelper.floorDouble(start.yCoord));

                    if (face == 1)
                    {
                        --blockY;
                        ++blockCorner.yCoord;
                    }

                    blockZ = (int)(blockCorner.zCoord = MathHelper.floorDouble(start.zCoord));

                    if (face == 3)
                    {
                        --blockZ;
                        ++blockCorner.zCoord;
                    }

                    // Each newly entered block passes the same test as the start block, and its
                    // own ray test decides the hit.
                    blockId = this.getBlockId(blockX, blockY, blockZ);
                    metadata = this.getBlockData(blockX, blockY, blockZ);
                    block = Block.BLOCKS_BY_ID[blockId];

                    if ((!skipNonColliding || block == null || block.getCollisionBoundingBox(this, blockX, blockY, blockZ) != null) && blockId > 0 && block.canCollideCheck(metadata, hitLiquids))
                    {
                        PathTarget hit = block.collisionRayTrace(this, blockX, blockY, blockZ, start, end);

                        if (hit != null)
                        {
                            return hit;
                        }
                    }
                }

                return null;
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    public void playSoundAtEntity(Entity entity, String sound, float volume, float pitch)
    {
        // Sounds for a null entity or null name are dropped; the height is the entity position
        // less its yOffset.
        if (entity != null && sound != null)
        {
            for (int index = 0; index < this.worldAccesses.size(); ++index)
            {
                ((WorldAccess)this.worldAccesses.get(index)).playSound(sound, entity.posX, entity.posY - (double)entity.yOffset, entity.posZ, volume, pitch);
            }
        }
    }

    public void playSoundAtPlayer(Player entityplayer, String sound, float volume, float pitch)
    {
        // The player is passed to the listeners along with the sound, unlike playSoundAtEntity.
        if (entityplayer != null && sound != null)
        {
            for (int index = 0; index < this.worldAccesses.size(); ++index)
            {
                ((WorldAccess)this.worldAccesses.get(index)).playSound(entityplayer, sound, entityplayer.posX, entityplayer.posY - (double)entityplayer.yOffset, entityplayer.posZ, volume, pitch);
            }
        }
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch)
    {
        if (sound != null)
        {
            for (int index = 0; index < this.worldAccesses.size(); ++index)
            {
                ((WorldAccess)this.worldAccesses.get(index)).playSound(sound, x, y, z, volume, pitch);
            }
        }
    }

    public void playSoundExtended(double x, double y, double z, String sound, float volume, float pitch, boolean delayed)
    {
    }

    public void spawnParticle(String name, int x, int y, int z)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).spawnParticle(name, x, y, z);
        }
    }

    public void spawnParticleAt(String name, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).spawnParticle(name, x, y, z, motionX, motionY, motionZ);
        }
    }

    public boolean addWorldAccessEntity(Entity entity)
    {
        this.tickingEntities.add(entity);
        return true;
    }

    public boolean spawnEntity(Entity entity)
    {
        // The chunk is found by dividing the position by 16 and taking the floor, so position -0.5
        // belongs to chunk -1.
        int chunkX = MathHelper.floorDouble(entity.posX / 16.0D);
        int chunkZ = MathHelper.floorDouble(entity.posZ / 16.0D);
        boolean forceSpawn = false;

        if (entity instanceof Player)
        {
            forceSpawn = true;
        }

        // Non-player entities in a missing chunk are refused; players are added even then.
        if (!forceSpawn && !this.isChunkLoaded(chunkX, chunkZ))
        {
            return false;
        }
        else
        {
            if (entity instanceof Player)
            {
                Player player = (Player)entity;
                // A player goes into the player list before the chunk and entity list, then the
                // sleeping state is refreshed.
                this.players.add(player);
                this.updateAllPlayersSleepingFlag();
            }

            this.getChunkFromChunkCoords(chunkX, chunkZ).addEntity(entity);
            this.loadedEntities.add(entity);
            // Listeners are told last, after the entity is in its chunk and the loaded list.
            this.onEntityAdded(entity);
            return true;
        }
    }

    protected void onEntityAdded(Entity entity)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).onEntityAdded(entity);
        }
    }

    protected void onEntityRemoved(Entity entity)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).onEntityRemoved(entity);
        }
    }

    public void removeEntity(Entity entity)
    {
        if (entity.riddenByEntity != null)
        {
            entity.riddenByEntity.mountEntity((Entity)null);
        }

        if (entity.ridingEntity != null)
        {
            entity.mountEntity((Entity)null);
        }

        entity.setDead();

        if (entity instanceof Player)
        {
            this.players.remove(entity);
            this.updateAllPlayersSleepingFlag();
        }
    }

    public void removeEntityDangerously(Entity entity)
    {
        entity.setDead();

        if (entity instanceof Player)
        {
            this.players.remove(entity);
            this.updateAllPlayersSleepingFlag();
        }

        int chunkX = entity.chunkCoordX;
        int chunkZ = entity.chunkCoordZ;

        if (entity.addedToChunk && this.isChunkLoaded(chunkX, chunkZ))
        {
            this.getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
        }

        this.loadedEntities.remove(entity);
        this.onEntityRemoved(entity);
    }

    public void addWorldAccess(WorldAccess worldAccess)
    {
        this.worldAccesses.add(worldAccess);
    }

    public void removeWorldAccess(WorldAccess worldAccess)
    {
        this.worldAccesses.remove(worldAccess);
    }

    public List getEntitiesWithinAABBExcluding(Entity entity, AxisAlignedBB box)
    {
        this.collisionBuffer.clear();
        // Adding 1 before the floor and looping with less-than makes the upper bound cover every
        // block the box touches; a box from 0.2 to 1.5 in x checks blocks 0 and 1.
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);

        for (int x = minX; x < maxX; ++x)
        {
            for (int z = minZ; z < maxZ; ++z)
            {
                // Columns are skipped when their chunk is missing; y 64 only passes
                // isBlockLoaded's height check.
                if (this.isBlockLoaded(x, 64, z))
                {
                    // The scan starts one block below the box, so a block below can add a box that
                    // reaches up into it.
                    for (int y = minY - 1; y < maxY; ++y)
                    {
                        Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];

                        if (block != null)
                        {
                            block.addCollisionBoxesToList(this, x, y, z, box, this.collisionBuffer, entity);
                        }
                    }
                }
            }
        }

        // Entities are gathered from a box 0.25 larger on each side, but only their boxes that
        // overlap the query box itself are kept.
        double margin = 0.25D;
        List nearby = this.getEntitiesWithinBox(entity, box.expand(margin, margin, margin));

        for (int index = 0; index < nearby.size(); ++index)
        {
            AxisAlignedBB otherBox = ((Entity)nearby.get(index)).getBoundingBox();

            if (otherBox != null && otherBox.intersectsWith(box))
            {
                this.collisionBuffer.add(otherBox);
            }

            // The moving entity may also supply a box that applies against each other entity; it
            // is kept only if it overlaps the box.
            otherBox = entity.getCollisionBox((Entity)nearby.get(index));

            if (otherBox != null && otherBox.intersectsWith(box))
            {
                this.collisionBuffer.add(otherBox);
            }
        }

        return this.collisionBuffer;
    }

    public List getCollidingBoundingBoxes(AxisAlignedBB boundingBox)
    {
        this.collisionBuffer.clear();
        int minX = MathHelper.floorDouble(boundingBox.minX);
        int maxX = MathHelper.floorDouble(boundingBox.maxX + 1.0D);
        int minY = MathHelper.floorDouble(boundingBox.minY);
        int maxY = MathHelper.floorDouble(boundingBox.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(boundingBox.minZ);
        int maxZ = MathHelper.floorDouble(boundingBox.maxZ + 1.0D);

        for (int x = minX; x < maxX; ++x)
        {
            for (int z = minZ; z < maxZ; ++z)
            {
                if (this.isBlockLoaded(x, 64, z))
                {
                    for (int y = minY - 1; y < maxY; ++y)
                    {
                        Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];

                        if (block != null)
                        {
                            block.addCollisionBoxesToList(this, x, y, z, boundingBox, this.collisionBuffer, (Entity)null);
                        }
                    }
                }
            }
        }

        return this.collisionBuffer;
    }

    public int calculateSkylightSubtracted(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        // The cosine of the celestial angle sets how dark the sky is; rain and thunder each scale
        // the remaining brightness by 1 - strength × 5 / 16, and the darkness is then scaled to
        // 0..11.
        float darkness = 1.0F - (MathHelper.cosFast(angle * 3.1415927F * 2.0F) * 2.0F + 0.5F);

        if (darkness < 0.0F)
        {
            darkness = 0.0F;
        }

        if (darkness > 1.0F)
        {
            darkness = 1.0F;
        }

        darkness = 1.0F - darkness;
        darkness = (float)((double)darkness * (1.0D - (double)(this.getRainStrength(partialTicks) * 5.0F) / 16.0D));
        darkness = (float)((double)darkness * (1.0D - (double)(this.getSunBrightnessFactor(partialTicks) * 5.0F) / 16.0D));
        darkness = 1.0F - darkness;
        // Clear noon gives 0 and midnight 11. At noon in full rain brightness is 1 × 11/16 =
        // 0.6875, giving 3; with full thunder too it is 0.6875² ≈ 0.473, giving 5, which isDaytime
        // treats as night.
        return (int)(darkness * 11.0F);
    }

    public float getSkyBrightness(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        // Like calculateSkylightSubtracted, but the offset is 0.2, and the result is mapped to
        // 0.2..1.0 so the sky is never fully dark.
        float brightness = 1.0F - (MathHelper.cosFast(angle * 3.1415927F * 2.0F) * 2.0F + 0.2F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        brightness = 1.0F - brightness;
        brightness = (float)((double)brightness * (1.0D - (double)(this.getRainStrength(partialTicks) * 5.0F) / 16.0D));
        brightness = (float)((double)brightness * (1.0D - (double)(this.getSunBrightnessFactor(partialTicks) * 5.0F) / 16.0D));
        return brightness * 0.8F + 0.2F;
    }

    public PathPoint getSkyColorAt(Entity entity, float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        // Daylight is 1 around noon and 0 around midnight, clamped in between.
        float daylight = MathHelper.cosFast(angle * 3.1415927F * 2.0F) * 2.0F + 0.5F;

        if (daylight < 0.0F)
        {
            daylight = 0.0F;
        }

        if (daylight > 1.0F)
        {
            daylight = 1.0F;
        }

        int blockX = MathHelper.floorDouble(entity.posX);
        int blockZ = MathHelper.floorDouble(entity.posZ);
        Biome biome = this.getBiome(blockX, blockZ);
        // The biome's sky color for its temperature is split into 8-bit channels; a red of 255
        // gives 1.0 and a green of 128 about 0.502.
        int color = biome.getSkyColor(biome.getTemperature());
        float red = (float)(color >> 16 & 255) / 255.0F;
        float green = (float)(color >> 8 & 255) / 255.0F;
        float blue = (float)(color & 255) / 255.0F;
        red *= daylight;
        green *= daylight;
        blue *= daylight;
        float rain = this.getRainStrength(partialTicks);
        float gray;
        float keep;

        // Rain blends each channel toward a gray of 0.6 times the 0.3/0.59/0.11 luminance; full
        // rain keeps only a quarter of the original color.
        if (rain > 0.0F)
        {
            gray = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.6F;
            keep = 1.0F - rain * 0.75F;
            red = red * keep + gray * (1.0F - keep);
            green = green * keep + gray * (1.0F - keep);
            blue = blue * keep + gray * (1.0F - keep);
        }

        // The variable reused here holds the thunder factor; thunder blends toward a darker gray
        // at 0.2 times luminance.
        gray = this.getSunBrightnessFactor(partialTicks);

        if (gray > 0.0F)
        {
            keep = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.2F;
            float thunderKeep = 1.0F - gray * 0.75F;
            red = red * thunderKeep + keep * (1.0F - thunderKeep);
            green = green * thunderKeep + keep * (1.0F - thunderKeep);
            blue = blue * thunderKeep + keep * (1.0F - thunderKeep);
        }

        // A lightning flash blends toward (0.8, 0.8, 1.0) with weight up to 0.45, fading as
        // partialTicks uses up the last flash tick.
        if (this.lightningFlash > 0)
        {
            keep = (float)this.lightningFlash - partialTicks;

            if (keep > 1.0F)
            {
                keep = 1.0F;
            }

            keep *= 0.45F;
            red = red * (1.0F - keep) + 0.8F * keep;
            green = green * (1.0F - keep) + 0.8F * keep;
            blue = blue * (1.0F - keep) + 1.0F * keep;
        }

        return this.getVecPool().obtain(red, green, blue);
    }

    public float getCelestialAngle(float partialTicks)
    {
        // The dimension turns world time and the partial tick into the angle; the sky, light and
        // color methods all start from this value.
        return this.dimension.calculateCelestialAngle(this.worldInfo.getWorldTime(), partialTicks);
    }

    public int getMoonPhase(float partialTicks)
    {
        return this.dimension.getMoonPhase(this.worldInfo.getWorldTime(), partialTicks);
    }

    /**
     * Returns current celestial angle in radians.
     */
    public float getCelestialAngleRadians(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        return angle * 3.1415927F * 2.0F;
    }

    public PathPoint getSkyColor(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        float daylight = MathHelper.cosFast(angle * 3.1415927F * 2.0F) * 2.0F + 0.5F;

        if (daylight < 0.0F)
        {
            daylight = 0.0F;
        }

        if (daylight > 1.0F)
        {
            daylight = 1.0F;
        }

        // Starts from skyColorBase instead of a biome color, and rain removes up to 95 % of the
        // color instead of 75 %.
        float red = (float)(this.skyColorBase >> 16 & 255L) / 255.0F;
        float green = (float)(this.skyColorBase >> 8 & 255L) / 255.0F;
        float blue = (float)(this.skyColorBase & 255L) / 255.0F;
        float rain = this.getRainStrength(partialTicks);
        float gray;
        float keep;

        if (rain > 0.0F)
        {
            gray = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.6F;
            keep = 1.0F - rain * 0.95F;
            red = red * keep + gray * (1.0F - keep);
            green = green * keep + gray * (1.0F - keep);
            blue = blue * keep + gray * (1.0F - keep);
        }

        // Red and green keep at least 10 % and blue at least 15 % at night, so the night sky tints
        // blue.
        red *= daylight * 0.9F + 0.1F;
        green *= daylight * 0.9F + 0.1F;
        blue *= daylight * 0.85F + 0.15F;
        gray = this.getSunBrightnessFactor(partialTicks);

        if (gray > 0.0F)
        {
            keep = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.2F;
            float thunderKeep = 1.0F - gray * 0.95F;
            red = red * thunderKeep + keep * (1.0F - thunderKeep);
            green = green * thunderKeep + keep * (1.0F - thunderKeep);
            blue = blue * thunderKeep + keep * (1.0F - thunderKeep);
        }

        return this.getVecPool().obtain(red, green, blue);
    }

    public PathPoint getFogColor(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        return this.dimension.getFogColor(angle, partialTicks);
    }

    public int getBlockIdAt(int x, int z)
    {
        return this.getChunkFromBlockCoords(x, z).getHeightValue(x & 15, z & 15);
    }

    public int getPrecipitationHeight(int x, int z)
    {
        Chunk2 chunk = this.getChunkFromBlockCoords(x, z);
        // The search starts at the top of the highest non-empty 16-block segment and moves down.
        int y = chunk.getTopFilledSegment() + 15;
        x &= 15;

        for (z &= 15; y > 0; --y)
        {
            int blockId = chunk.getBlockId(x, y, z);

            // The first block with solid material that is not leaves sets the height one above it;
            // y 0 is never checked, and a column with no such block gives -1.
            if (blockId != 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial.isSolid() && Block.BLOCKS_BY_ID[blockId].blockMaterial != Material.LEAVES)
            {
                return y + 1;
            }
        }

        return -1;
    }

    public float getThunderStrength(float partialTicks)
    {
        float angle = this.getCelestialAngle(partialTicks);
        // Uses the same cosine shape with offset 0.25, squared and halved, so the result runs from
        // 0 at daytime to 0.5 at night.
        float brightness = 1.0F - (MathHelper.cosFast(angle * 3.1415927F * 2.0F) * 2.0F + 0.25F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        return brightness * brightness * 0.5F;
    }

    public void scheduleBlockUpdate(int x, int y, int z, int blockId, int delay)
    {
    }

    public void scheduleBlockUpdateWithPriority(int x, int y, int z, int blockId, int delay, int priority)
    {
    }

    public void scheduleBlockUpdateFromLoad(int x, int y, int z, int blockId, int delay)
    {
    }

    public void updateEntities()
    {
        // Two profiler sections are opened here and both are closed at the end; every
        // switchSection in between stays within the inner one.
        this.profiler.push(decodedStrings[27]);
        this.profiler.push(decodedStrings[25]);
        int index;
        Entity entity;
        CrashReport report;
        CrashReportCategory category;

        // First stage: entities in tickingEntities get their tick counter and update directly,
        // outside chunk handling.
        for (index = 0; index < this.tickingEntities.size(); ++index)
        {
            entity = (Entity)this.tickingEntities.get(index);

            try
            {
                ++entity.ticksExisted;
                entity.onUpdate();
            }
            catch (Throwable error)
            {
                // A failing update becomes a crash report with the entity's details.
                report = CrashReport.makeCrashReport(error, decodedStrings[33]);
                category = report.addCategory(decodedStrings[34]);

                if (entity == null)
                {
                    category.addDetail(decodedStrings[26], decodedStrings[36]);
                }
                else
                {
                    entity.addToCrashReport(category);
                }

                throw new ReportedException(report);
            }

            if (entity.isDead)
            {
                // Stepping the index back after removal keeps the next entity from being skipped.
                this.tickingEntities.remove(index--);
            }
        }

        this.profiler.switchSection(decodedStrings[31]);
        // Second stage: queued removals leave the loaded list first, then their chunks, then
        // listeners hear of each, and the queue is cleared.
        this.loadedEntities.removeAll(this.removedEntities);
        int chunkX;
        int chunkZ;

        for (index = 0; index < this.removedEntities.size(); ++index)
        {
            entity = (Entity)this.removedEntities.get(index);
            chunkX = entity.chunkCoordX;
            chunkZ = entity.chunkCoordZ;

            if (entity.addedToChunk && this.isChunkLoaded(chunkX, chunkZ))
            {
                this.getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
            }
        }

        for (index = 0; index < this.removedEntities.size(); ++index)
        {
            this.onEntityRemoved((Entity)this.removedEntities.get(index));
        }

        this.removedEntities.clear();
        this.profiler.switchSection(decodedStrings[35]);

        // Third stage: each loaded entity is updated through updateEntity, then taken out if it
        // died.
        for (index = 0; index < this.loadedEntities.size(); ++index)
        {
            entity = (Entity)this.loadedEntities.get(index);

            // A rider whose mount is alive and points back is skipped here, because the mount's
            // update runs it. A broken link is cleared on both sides and the entity is updated on
            // its own.
            if (entity.ridingEntity != null)
            {
                if (!entity.ridingEntity.isDead && entity.ridingEntity.riddenByEntity == entity)
                {
                    continue;
                }

                entity.ridingEntity.riddenByEntity = null;
                entity.ridingEntity = null;
            }

            this.profiler.push(decodedStrings[32]);

            if (!entity.isDead)
            {
                try
                {
                    this.updateEntity(entity);
                }
                catch (Throwable error)
                {
                    report = CrashReport.makeCrashReport(error, decodedStrings[33]);
                    category = report.addCategory(decodedStrings[34]);

                    if (entity == null)
                    {
                        category.addDetail(decodedStrings[26], decodedStrings[36]);
                    }
                    else
                    {
                        entity.addToCrashReport(category);
                    }

                    throw new ReportedException(report);
                }
            }

            this.profiler.pop();
            this.profiler.push(decodedStrings[31]);

            // Dead entities are removed from their chunk when it still exists, from the list, and
            // then listeners are told.
            if (entity.isDead)
            {
                chunkX = entity.chunkCoordX;
                chunkZ = entity.chunkCoordZ;

                if (entity.addedToChunk && this.isChunkLoaded(chunkX, chunkZ))
                {
                    this.getChunkFromChunkCoords(chunkX, chunkZ).removeEntity(entity);
                }

                this.loadedEntities.remove(index--);
                this.onEntityRemoved(entity);
            }

            this.profiler.pop();
        }

        // Fourth stage: tile entities tick while the flag is set, so additions during the loop go
        // to the pending list instead of the list being iterated.
        this.profiler.switchSection(decodedStrings[37]);
        this.updatingTileEntities = true;
        Iterator iterator = this.loadedTileEntities.iterator();

        TileEntity tileEntity;

        while (iterator.hasNext())
        {
            tileEntity = (TileEntity)iterator.next();

            // Only valid, updatable tile entities in existing chunks tick.
            if (!tileEntity.isInvalid() && tileEntity.canUpdate() && this.isBlockLoaded(tileEntity.xCoord, tileEntity.yCoord, tileEntity.zCoord))
            {
                try
                {
                    tileEntity.updateEntity();
                }
                catch (Throwable error)
                {
                    CrashReport tileReport = CrashReport.makeCrashReport(error, decodedStrings[38]);
                    CrashReportCategory tileCategory = tileReport.addCategory(decodedStrings[30]);

                    if (tileEntity == null)
                    {
                        tileCategory.addDetail(decodedStrings[29], decodedStrings[36]);
                    }
                    else
                    {
                        tileEntity.addToCrashReport(tileCategory);
                    }

                    throw new ReportedException(tileReport);
                }
            }

            // An entity that is invalid, whether before or after its update, is removed through
            // the iterator and from its chunk if that chunk exists.
            if (tileEntity.isInvalid())
            {
                iterator.remove();

                if (this.isChunkLoaded(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4))
                {
                    Chunk2 chunk = this.getChunkFromChunkCoords(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4);

                    if (chunk != null)
                    {
                        chunk.removeChunkBlockTileEntity(tileEntity.xCoord & 15, tileEntity.yCoord, tileEntity.zCoord & 15);
                    }
                }
            }
        }

        this.updatingTileEntities = false;

        // Removals requested with addTileEntityForLater are applied only after the iteration ends.
        if (!this.toRemoveTileEntities.isEmpty())
        {
            this.loadedTileEntities.removeAll(this.toRemoveTileEntities);
            this.toRemoveTileEntities.clear();
        }

        this.profiler.switchSection(decodedStrings[28]);

        // Fifth stage: valid pending tile entities join the loaded list once, are put in their
        // chunk if it exists, and are marked for listeners; invalid ones are dropped when the list
        // is cleared.
        if (!this.pendingTileEntities.isEmpty())
        {
            for (index = 0; index < this.pendingTileEntities.size(); ++index)
            {
                tileEntity = (TileEntity)this.pendingTileEntities.get(index);

                if (!tileEntity.isInvalid())
                {
                    if (!this.loadedTileEntities.contains(tileEntity))
                    {
                        this.loadedTileEntities.add(tileEntity);
                    }

                    if (this.isChunkLoaded(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4))
                    {
                        Chunk2 chunk = this.getChunkFromChunkCoords(tileEntity.xCoord >> 4, tileEntity.zCoord >> 4);

                        if (chunk != null)
                        {
                            chunk.setChunkBlockTileEntity(tileEntity.xCoord & 15, tileEntity.yCoord, tileEntity.zCoord & 15, tileEntity);
                        }
                    }

                    this.markBlockForUpdate(tileEntity.xCoord, tileEntity.yCoord, tileEntity.zCoord);
                }
            }

            this.pendingTileEntities.clear();
        }

        this.profiler.pop();
        this.profiler.pop();
    }

    public void addLoadedEntities(Collection tileEntities)
    {
        if (this.updatingTileEntities)
        {
            this.pendingTileEntities.addAll(tileEntities);
        }
        else
        {
            this.loadedTileEntities.addAll(tileEntities);
        }
    }

    public void updateEntity(Entity entity)
    {
        this.updateEntityWithOptionalForce(entity, true);
    }

    public void updateEntityWithOptionalForce(Entity entity, boolean forceUpdate)
    {
        int blockX = MathHelper.floorDouble(entity.posX);
        int blockZ = MathHelper.floorDouble(entity.posZ);
        // A forced update needs every chunk within 32 blocks horizontally; an entity at x = z =
        // 100 needs block range 68..132, which is chunks 4..8 on each axis, 25 chunks.
        byte radius = 32;

        // An unforced call skips the area check and the entity's own update but still saves
        // previous position and fixes its chunk membership.
        if (!forceUpdate || this.isAreaLoaded(blockX - radius, 0, blockZ - radius, blockX + radius, 0, blockZ + radius))
        {
            // Previous position and rotation are saved before updating, for interpolation and for
            // the NaN recovery below.
            entity.lastTickPosX = entity.posX;
            entity.lastTickPosY = entity.posY;
            entity.lastTickPosZ = entity.posZ;
            entity.prevRotationYaw = entity.rotationYaw;
            entity.prevRotationPitch = entity.rotationPitch;

            // A riding entity is updated through its mount relationship; others get their tick
            // counter and update.
            if (forceUpdate && entity.addedToChunk)
            {
                if (entity.ridingEntity != null)
                {
                    entity.updateRidden();
                }
                else
                {
                    ++entity.ticksExisted;
                    entity.onUpdate();
                }
            }

            this.profiler.push(decodedStrings[12]);

            // A NaN or infinite position or rotation after the update is reset to its value from
            // before the update.
            if (Double.isNaN(entity.posX) || Double.isInfinite(entity.posX))
            {
                entity.posX = entity.lastTickPosX;
            }

            if (Double.isNaN(entity.posY) || Double.isInfinite(entity.posY))
            {
                entity.posY = entity.lastTickPosY;
            }

            if (Double.isNaN(entity.posZ) || Double.isInfinite(entity.posZ))
            {
                entity.posZ = entity.lastTickPosZ;
            }

            if (Double.isNaN((double)entity.rotationPitch) || Double.isInfinite((double)entity.rotationPitch))
            {
                entity.rotationPitch = entity.prevRotationPitch;
            }

            if (Double.isNaN((double)entity.rotationYaw) || Double.isInfinite((double)entity.rotationYaw))
            {
                entity.rotationYaw = entity.prevRotationYaw;
            }

            // The chunk section also uses y, so an entity moving up 16 blocks changes section and
            // is moved between chunk lists.
            int chunkX = MathHelper.floorDouble(entity.posX / 16.0D);
            int chunkY = MathHelper.floorDouble(entity.posY / 16.0D);
            int chunkZ = MathHelper.floorDouble(entity.posZ / 16.0D);

            if (!entity.addedToChunk || entity.chunkCoordX != chunkX || entity.chunkCoordY != chunkY || entity.chunkCoordZ != chunkZ)
            {
                // The entity leaves its old section only if that chunk still exists; it is added
                // to the new one only if that chunk exists, and otherwise marked as not in a
                // chunk.
                if (entity.addedToChunk && this.isChunkLoaded(entity.chunkCoordX, entity.chunkCoordZ))
                {
                    this.getChunkFromChunkCoords(entity.chunkCoordX, entity.chunkCoordZ).removeEntityAtIndex(entity, entity.chunkCoordY);
                }

                if (this.isChunkLoaded(chunkX, chunkZ))
                {
                    entity.addedToChunk = true;
                    this.getChunkFromChunkCoords(chunkX, chunkZ).addEntity(entity);
                }
                else
                {
                    entity.addedToChunk = false;
                }
            }

            this.profiler.pop();

            // The rider is updated right after its mount so it follows the mount's new position; a
            // broken link is cleared on both sides.
            if (forceUpdate && entity.addedToChunk && entity.riddenByEntity != null)
            {
                if (!entity.riddenByEntity.isDead && entity.riddenByEntity.ridingEntity == entity)
                {
                    this.updateEntity(entity.riddenByEntity);
                }
                else
                {
                    entity.riddenByEntity.ridingEntity = null;
                    entity.riddenByEntity = null;
                }
            }
        }
    }

    public boolean checkNoEntityCollision(AxisAlignedBB box)
    {
        return this.checkNoEntityCollision(box, (Entity)null);
    }

    public boolean checkNoEntityCollision(AxisAlignedBB box, Entity ignored)
    {
        List entities = this.getEntitiesWithinBox((Entity)null, box);

        for (int index = 0; index < entities.size(); ++index)
        {
            Entity entity = (Entity)entities.get(index);

            if (!entity.isDead && entity.preventEntitySpawning && entity != ignored)
            {
                return false;
            }
        }

        return true;
    }

    public boolean hasSolidBlockInBox(AxisAlignedBB aabb)
    {
        int minX = MathHelper.floorDouble(aabb.minX);
        int maxX = MathHelper.floorDouble(aabb.maxX + 1.0D);
        int minY = MathHelper.floorDouble(aabb.minY);
        int maxY = MathHelper.floorDouble(aabb.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(aabb.minZ);
        int maxZ = MathHelper.floorDouble(aabb.maxZ + 1.0D);

        // A negative minimum takes one extra block off the lower bound after the floor; minX -0.5
        // floors to -1 and then becomes -2.
        if (aabb.minX < 0.0D)
        {
            --minX;
        }

        if (aabb.minY < 0.0D)
        {
            --minY;
        }

        if (aabb.minZ < 0.0D)
        {
            --minZ;
        }

        for (int x = minX; x < maxX; ++x)
        {
            for (int y = minY; y < maxY; ++y)
            {
                for (int z = minZ; z < maxZ; ++z)
                {
                    Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];

                    if (block != null)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public boolean isMaterialInBox(AxisAlignedBB aabb)
    {
        int minX = MathHelper.floorDouble(aabb.minX);
        int maxX = MathHelper.floorDouble(aabb.maxX + 1.0D);
        int minY = MathHelper.floorDouble(aabb.minY);
        int maxY = MathHelper.floorDouble(aabb.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(aabb.minZ);
        int maxZ = MathHelper.floorDouble(aabb.maxZ + 1.0D);

        if (aabb.minX < 0.0D)
        {
            --minX;
        }

        if (aabb.minY < 0.0D)
        {
            --minY;
        }

        if (aabb.minZ < 0.0D)
        {
            --minZ;
        }

        for (int x = minX; x < maxX; ++x)
        {
            for (int y = minY; y < maxY; ++y)
            {
                for (int z = minZ; z < maxZ; ++z)
                {
                    Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];

                    if (block != null && block.blockMaterial.isLiquid())
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public boolean isInsideBlockRangeWithMaterial(AxisAlignedBB aabb)
    {
        int minX = MathHelper.floorDouble(aabb.minX);
        int maxX = MathHelper.floorDouble(aabb.maxX + 1.0D);
        int minY = MathHelper.floorDouble(aabb.minY);
        int maxY = MathHelper.floorDouble(aabb.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(aabb.minZ);
        int maxZ = MathHelper.floorDouble(aabb.maxZ + 1.0D);

        if (!this.isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ))
        {
            return false;
        }
        else
        {
            for (int x = minX; x < maxX; ++x)
            {
                for (int y = minY; y < maxY; ++y)
                {
                    for (int z = minZ; z < maxZ; ++z)
                    {
                        int blockId = this.getBlockId(x, y, z);

                        if (blockId == Block.FireBlock.id || blockId == Block.LavaBlock.id || blockId == Block.StillLavaBlock.id)
                        {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    public boolean handleMaterialAcceleration(AxisAlignedBB aabb, Material material, Entity entity)
    {
        int minX = MathHelper.floorDouble(aabb.minX);
        int maxX = MathHelper.floorDouble(aabb.maxX + 1.0D);
        int minY = MathHelper.floorDouble(aabb.minY);
        int maxY = MathHelper.floorDouble(aabb.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(aabb.minZ);
        int maxZ = MathHelper.floorDouble(aabb.maxZ + 1.0D);

        if (!this.isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ))
        {
            return false;
        }
        else
        {
            boolean inMaterial = false;
            PathPoint flow = this.getVecPool().obtain(0.0D, 0.0D, 0.0D);

            for (int x = minX; x < maxX; ++x)
            {
                for (int y = minY; y < maxY; ++y)
                {
                    for (int z = minZ; z < maxZ; ++z)
                    {
                        Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];

                        if (block != null && block.blockMaterial == material)
                        {
                            // The fluid surface is the top of the block less the height fraction
                            // from its metadata; it is compared with the box's exclusive integer
                            // top, not its real top.
                            double surface = (double)(y + 1) - FluidBlock.getHeightPercent(this.getBlockData(x, y, z));

                            if ((double)maxY >= surface)
                            {
                                inMaterial = true;
                                block.velocityToAddToEntity(this, x, y, z, entity, flow);
                            }
                        }
                    }
                }
            }

            // The summed flow is normalized, so many fluid blocks push no harder than one, and the
            // push is a fixed 0.014 per axis unit.
            if (flow.length() > 0.0D)
            {
                flow = flow.normalize();
                double strength = 0.014D;
                entity.motionX += flow.xCoord * strength;
                entity.motionY += flow.yCoord * strength;
                entity.motionZ += flow.zCoord * strength;
            }

            return inMaterial;
        }
    }

    public boolean isMaterialInBoxOnly(AxisAlignedBB aabb, Material material)
    {
        int minX = MathHelper.floorDouble(aabb.minX);
        int maxX = MathHelper.floorDouble(aabb.maxX + 1.0D);
        int minY = MathHelper.floorDouble(aabb.minY);
        int maxY = MathHelper.floorDouble(aabb.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(aabb.minZ);
        int maxZ = MathHelper.floorDouble(aabb.maxZ + 1.0D);

        for (int x = minX; x < maxX; ++x)
        {
            for (int y = minY; y < maxY; ++y)
            {
                for (int z = minZ; z < maxZ; ++z)
                {
                    Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];

                    if (block != null && block.blockMaterial == material)
                    {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public boolean isMaterialInBoxWithHeight(AxisAlignedBB aabb, Material material)
    {
        int minX = MathHelper.floorDouble(aabb.minX);
        int maxX = MathHelper.floorDouble(aabb.maxX + 1.0D);
        int minY = MathHelper.floorDouble(aabb.minY);
        int maxY = MathHelper.floorDouble(aabb.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(aabb.minZ);
        int maxZ = MathHelper.floorDouble(aabb.maxZ + 1.0D);

        for (int x = minX; x < maxX; ++x)
        {
            for (int y = minY; y < maxY; ++y)
            {
                for (int z = minZ; z < maxZ; ++z)
                {
                    Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];

                    if (block != null && block.blockMaterial == material)
                    {
                        int metadata = this.getBlockData(x, y, z);
                        double surface = (double)(y + 1);

                        // Metadata below 8 lowers the surface by metadata / 8; metadata 4 puts it
                        // at y + 0.5, and 8 or more leaves the full block. A hit needs the surface
                        // at or above the box bottom.
                        if (metadata < 8)
                        {
                            surface = (double)(y + 1) - (double)metadata / 8.0D;
                        }

                        if (surface >= aabb.minY)
                        {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public Explosion createExplosion(Entity entity, double x, double y, double z, float strength, boolean damagesTerrain)
    {
        return this.createExplosion(entity, x, y, z, strength, false, damagesTerrain);
    }

    public Explosion createExplosion(Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain)
    {
        // The explosion is computed and applied here, with particles turned on, before being
        // returned.
        Explosion explosion = new Explosion(this, entity, x, y, z, strength);
        explosion.causesFire = causesFire;
        explosion.damagesTerrain = damagesTerrain;
        explosion.calculateExplosion();
        explosion.affectWorld(true);
        return explosion;
    }

    public float getBlockDensity(PathPoint origin, AxisAlignedBB box)
    {
        // The sample step per axis is 1 / (2 × size + 1). A box 0.6 wide and 1.8 tall gives steps
        // of about 0.45 and 0.22, so 3 × 5 × 3 = 45 samples.
        double stepX = 1.0D / ((box.maxX - box.minX) * 2.0D + 1.0D);
        double stepY = 1.0D / ((box.maxY - box.minY) * 2.0D + 1.0D);
        double stepZ = 1.0D / ((box.maxZ - box.minZ) * 2.0D + 1.0D);
        int visible = 0;
        int total = 0;

        for (float fractionX = 0.0F; fractionX <= 1.0F; fractionX = (float)((double)fractionX + stepX))
        {
            for (float fractionY = 0.0F; fractionY <= 1.0F; fractionY = (float)((double)fractionY + stepY))
            {
                for (float fractionZ = 0.0F; fractionZ <= 1.0F; fractionZ = (float)((double)fractionZ + stepZ))
                {
                    double sampleX = box.minX + (box.maxX - box.minX) * (double)fractionX;
                    double sampleY = box.minY + (box.maxY - box.minY) * (double)fractionY;
                    double sampleZ = box.minZ + (box.maxZ - box.minZ) * (double)fractionZ;

                    // A sample counts when a ray from it to the origin hits no block; the result
                    // is that share of all samples, from 0 to 1.
                    if (this.rayTraceBlocks(this.getVecPool().obtain(sampleX, sampleY, sampleZ), origin) == null)
                    {
                        ++visible;
                    }

                    ++total;
                }
            }
        }

        return (float)visible / (float)total;
    }

    /**
     * Extinguishes fire on the given side of a block.
     */
    public boolean tryIgnite(Player entityplayer, int x, int y, int z, int side)
    {
        // Sides move the position to the face neighbor: 0 down, 1 up, 2 -z, 3 +z, 4 -x, 5 +x.
        if (side == 0)
        {
            --y;
        }

        if (side == 1)
        {
            ++y;
        }

        if (side == 2)
        {
            --z;
        }

        if (side == 3)
        {
            ++z;
        }

        if (side == 4)
        {
            --x;
        }

        if (side == 5)
        {
            ++x;
        }

        // Only fire is acted on: the event is played and the block is cleared to air, notifying
        // neighbors.
        if (this.getBlockId(x, y, z) == Block.FireBlock.id)
        {
            this.playEvent(entityplayer, 1004, x, y, z, 0);
            this.setBlockIdAndNotify(x, y, z, 0);
            return true;
        }
        else
        {
            return false;
        }
    }

    public String getDebugInfo()
    {
        return decodedStrings[18] + this.loadedEntities.size();
    }

    public String getProviderName()
    {
        return this.chunkProvider.getName();
    }

    @Override
    public TileEntity getBlockEntity(int x, int y, int z)
    {
        if (y >= 256)
        {
            return null;
        }
        else
        {
            Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);

            if (chunk == null)
            {
                return null;
            }
            else
            {
                TileEntity tileEntity = chunk.getChunkBlockTileEntity(x & 15, y, z & 15);

                if (tileEntity == null)
                {
                    for (int index = 0; index < this.pendingTileEntities.size(); ++index)
                    {
                        TileEntity pending = (TileEntity)this.pendingTileEntities.get(index);

                        if (!pending.isInvalid() && pending.xCoord == x && pending.yCoord == y && pending.zCoord == z)
                        {
                            tileEntity = pending;
                            break;
                        }
                    }
                }

                return tileEntity;
            }
        }
    }

    public void setBlockEntity(int x, int y, int z, TileEntity tileEntity)
    {
        // Null or invalid tile entities are ignored.
        if (tileEntity != null && !tileEntity.isInvalid())
        {
            // During the tile loop the entity gets its position now and is deferred to the pending
            // list; updateEntities adds it to the chunk later.
            if (this.updatingTileEntities)
            {
                tileEntity.xCoord = x;
                tileEntity.yCoord = y;
                tileEntity.zCoord = z;
                this.pendingTileEntities.add(tileEntity);
            }
            else
            {
                this.loadedTileEntities.add(tileEntity);
                Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);

                if (chunk != null)
                {
                    chunk.setChunkBlockTileEntity(x & 15, y, z & 15, tileEntity);
                }
            }
        }
    }

    public void removeTileEntity(int x, int y, int z)
    {
        TileEntity tileEntity = this.getBlockEntity(x, y, z);

        // During the tile loop the entity is invalidated so the running loop drops it from its
        // list and chunk; any pending copy is removed now.
        if (tileEntity != null && this.updatingTileEntities)
        {
            tileEntity.invalidate();
            this.pendingTileEntities.remove(tileEntity);
        }
        else
        {
            // Outside the loop the entity leaves both lists and the chunk entry is cleared, even
            // when no tile entity was found.
            if (tileEntity != null)
            {
                this.pendingTileEntities.remove(tileEntity);
                this.loadedTileEntities.remove(tileEntity);
            }

            Chunk2 chunk = this.getChunkFromChunkCoords(x >> 4, z >> 4);

            if (chunk != null)
            {
                chunk.removeChunkBlockTileEntity(x & 15, y, z & 15);
            }
        }
    }

    public void addTileEntityForLater(TileEntity tileEntity)
    {
        this.toRemoveTileEntities.add(tileEntity);
    }

    @Override
    public boolean isBlockOpaque(int x, int y, int z)
    {
        Block blocks = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];
        // Unregistered ids give false.
        return blocks == null ? false : blocks.isOpaqueCube();
    }

    @Override
    public boolean isSolidBlock(int x, int y, int z)
    {
        return Block.isNormalCube(this.getBlockId(x, y, z));
    }

    public boolean isTopSolid(int x, int y, int z)
    {
        int blockId = this.getBlockId(x, y, z);

        if (blockId != 0 && Block.BLOCKS_BY_ID[blockId] != null)
        {
            AxisAlignedBB boundingBox = Block.BLOCKS_BY_ID[blockId].getCollisionBoundingBox(this, x, y, z);
            return boundingBox != null && boundingBox.getAverageEdgeLength() >= 1.0D;
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean canSeeSky(int x, int y, int z)
    {
        Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];
        return block == null ? false : (block.blockMaterial.isOpaque() && block.isNormalCube() ? true : (block instanceof StairsBlock ? (this.getBlockData(x, y, z) & 4) == 4 : (block instanceof HalfBlock ? (this.getBlockData(x, y, z) & 8) == 8 : false)));
    }

    public boolean canPlaceBlock(int x, int y, int z, boolean defaultBehavior)
    {
        if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            Chunk2 chunk = this.chunkProvider.provideChunk(x >> 4, z >> 4);

            if (chunk != null && !chunk.isEmpty())
            {
                Block block = Block.BLOCKS_BY_ID[this.getBlockId(x, y, z)];
                return block == null ? false : (block.blockMaterial.isOpaque() && block.isNormalCube());
            }
            else
            {
                return defaultBehavior;
            }
        }
        else
        {
            return defaultBehavior;
        }
    }

    public void tickWorld()
    {
        int subtracted = this.calculateSkylightSubtracted(1.0F);

        if (subtracted != this.skylightSubtracted)
        {
            this.skylightSubtracted = subtracted;
        }
    }

    public void setAllowedSpawnTypes(boolean hostiles, boolean animals)
    {
        this.allowHostiles = hostiles;
        this.allowAnimals = animals;
    }

    public void tick()
    {
        this.updateWeather();
    }

    private void updateSkyBrightness()
    {
        if (this.worldInfo.isRaining())
        {
            this.rainStrength = 1.0F;

            if (this.worldInfo.isThundering())
            {
                this.thunderStrength = 1.0F;
            }
        }
    }

    protected void updateWeather()
    {
        // Dimensions without sky keep their weather state unchanged.
        if (!this.dimension.hasNoSky)
        {
            // A running rain timer counts down, and reaching zero flips raining. At zero with no
            // countdown a new length is drawn: 3600..15599 ticks while raining, 12000..179999
            // while dry.
            int remaining = this.worldInfo.getRainTime();

            if (remaining > 0)
            {
                --remaining;
                this.worldInfo.setRainTime(remaining);

                if (remaining <= 0)
                {
                    this.worldInfo.setRaining(!this.worldInfo.isRaining());
                }
            }
            else if (this.worldInfo.isRaining())
            {
                this.worldInfo.setRainTime(this.random.nextInt(12000) + 3600);
            }
            else
            {
                this.worldInfo.setRainTime(this.random.nextInt(168000) + 12000);
            }

            // Thunder follows the same pattern, lasting 12000..23999 ticks while thundering and
            // 12000..179999 between storms.
            remaining = this.worldInfo.getThunderTime();

            if (remaining > 0)
            {
                --remaining;
                this.worldInfo.setThunderTime(remaining);

                if (remaining <= 0)
                {
                    this.worldInfo.setThundering(!this.worldInfo.isThundering());
                }
            }
            else if (this.worldInfo.isThundering())
            {
                this.worldInfo.setThunderTime(this.random.nextInt(12000) + 12000);
            }
            else
            {
                this.worldInfo.setThunderTime(this.random.nextInt(168000) + 12000);
            }

            // The previous strengths are kept so partial-tick reads can interpolate between ticks.
            this.prevRainStrength = this.rainStrength;

            if (this.worldInfo.isRaining())
            {
                // Strengths move 0.01 per tick toward the target and are clamped to 0..1, so going
                // from none to full takes 100 ticks.
                this.rainStrength = (float)((double)this.rainStrength + 0.01D);
            }
            else
            {
                this.rainStrength = (float)((double)this.rainStrength - 0.01D);
            }

            if (this.rainStrength < 0.0F)
            {
                this.rainStrength = 0.0F;
            }

            if (this.rainStrength > 1.0F)
            {
                this.rainStrength = 1.0F;
            }

            this.prevThunderStrength = this.thunderStrength;

            if (this.worldInfo.isThundering())
            {
                this.thunderStrength = (float)((double)this.thunderStrength + 0.01D);
            }
            else
            {
                this.thunderStrength = (float)((double)this.thunderStrength - 0.01D);
            }

            if (this.thunderStrength < 0.0F)
            {
                this.thunderStrength = 0.0F;
            }

            if (this.thunderStrength > 1.0F)
            {
                this.thunderStrength = 1.0F;
            }
        }
    }

    public void resetRainAndThunder()
    {
        this.worldInfo.setThunderTime(1);
    }

    protected void updateBlocks()
    {
        // Active chunks are rebuilt each call: a 15 × 15 square of chunk positions around every
        // player, for 225 positions per player, with equal positions merged by the set.
        this.activeChunks.clear();
        this.profiler.push(decodedStrings[43]);
        int radius = 7;

        for (int index = 0; index < this.players.size(); ++index)
        {
            Player player = (Player)this.players.get(index);
            int chunkX = MathHelper.floorDouble(player.posX / 16.0D);
            int chunkZ = MathHelper.floorDouble(player.posZ / 16.0D);

            for (int offsetX = -radius; offsetX <= radius; ++offsetX)
            {
                for (int offsetZ = -radius; offsetZ <= radius; ++offsetZ)
                {
                    this.activeChunks.add(new GridPos(offsetX + chunkX, offsetZ + chunkZ));
                }
            }
        }

        this.profiler.pop();

        // The ambient sound timer counts down here and updateChunkRandomEntries checks it.
        if (this.ambientSoundTimer > 0)
        {
            --this.ambientSoundTimer;
        }

        this.profiler.push(decodedStrings[44]);

        // One random player per call gets light recomputed at a random block within 5 blocks on
        // each axis.
        if (!this.players.isEmpty())
        {
            int chosen = this.random.nextInt(this.players.size());
            Player player = (Player)this.players.get(chosen);
            this.updateLightAt(MathHelper.floorDouble(player.posX) + this.random.nextInt(11) - 5, MathHelper.floorDouble(player.posY) + this.random.nextInt(11) - 5, MathHelper.floorDouble(player.posZ) + this.random.nextInt(11) - 5);
        }

        this.profiler.pop();
    }

    protected void updateChunkRandomEntries(int baseX, int baseZ, Chunk2 chunk)
    {
        // The ambient check runs only when the timer has run out and only on the server.
        this.profiler.switchSection(decodedStrings[16]);

        if (this.ambientSoundTimer == 0 && !this.clientSide)
        {
            // The generator is stepped with int arithmetic that wraps on overflow; the shifted
            // value then gives local x from bits 0–3, z from bits 8–11 and y from bits 16–22, so y
            // is 0..127.
            this.updateLCG = this.updateLCG * 3 + 1013904223;
            int random = this.updateLCG >> 2;
            int localX = random & 15;
            int localZ = random >> 8 & 15;
            int y = random >> 16 & 127;
            int blockId = chunk.getBlockId(localX, y, localZ);
            localX += baseX;
            localZ += baseZ;

            // The chosen block must be air, no brighter than a random 0..7, and get no sky light.
            if (blockId == 0 && this.getLightValueAt(localX, y, localZ) <= this.random.nextInt(8) && this.getLightForLocal(LightType.SKY, localX, y, localZ) <= 0)
            {
                Player player = this.getClosestPlayer((double)localX + 0.5D, (double)y + 0.5D, (double)localZ + 0.5D, 8.0D);

                // The closest player within 8 blocks must be more than 2 blocks away, since the
                // squared distance is compared with 4; the timer is then reset to 6000..17999
                // ticks.
                if (player != null && player.getDistanceSq((double)localX + 0.5D, (double)y + 0.5D, (double)localZ + 0.5D) > 4.0D)
                {
                    this.playSound((double)localX + 0.5D, (double)y + 0.5D, (double)localZ + 0.5D, decodedStrings[15], 0.7F, 0.8F + this.random.nextFloat() * 0.2F);
                    this.ambientSoundTimer = this.random.nextInt(12000) + 6000;
                }
            }
        }

        this.profiler.switchSection(decodedStrings[0]);
        // The chunk then runs its queued relight checks.
        chunk.enqueueRelightChecks();
    }

    protected void updateBlocksAndPlayers()
    {
        this.updateBlocks();
    }

    public boolean canSnowAtWithTemp(int x, int y, int z)
    {
        return this.canSnowAt(x, y, z, false);
    }

    public boolean canSnowAtStrict(int x, int y, int z)
    {
        return this.canSnowAt(x, y, z, true);
    }

    public boolean canSnowAt(int x, int y, int z, boolean checkNeighbors)
    {
        return this.getBiome(x, z).getTemperature() > 0.15F ? false : (y >= 0 && y < 256 && this.getLightForLocal(LightType.BLOCK, x, y, z) < 10 ? ((this.getBlockId(x, y, z) == Block.StillWaterBlock.id || this.getBlockId(x, y, z) == Block.WaterBlock.id) && this.getBlockData(x, y, z) == 0 ? (!checkNeighbors ? true : (this.getTileState(x - 1, y, z) != Material.WATER ? true : (this.getTileState(x + 1, y, z) != Material.WATER ? true : (this.getTileState(x, y, z - 1) != Material.WATER ? true : this.getTileState(x, y, z + 1) != Material.WATER)))) : false) : false);
    }

    public boolean canSnowLayerAt(int x, int y, int z)
    {
        // Needs a cold biome, block light below 10, air at the position where a snow layer can go,
        // and a solid block below that is not air or a snow block.
        if (this.getBiome(x, z).getTemperature() > 0.15F)
        {
            return false;
        }
        else if (y >= 0 && y < 256 && this.getLightForLocal(LightType.BLOCK, x, y, z) < 10)
        {
            int belowId = this.getBlockId(x, y - 1, z);
            return this.getBlockId(x, y, z) == 0 && Block.SnowLayerBlock.canPlaceBlockAt(this, x, y, z) && belowId != 0 && belowId != Block.SnowBlock.id && Block.BLOCKS_BY_ID[belowId].blockMaterial.isSolid();
        }
        else
        {
            return false;
        }
    }

    public void updateLightAt(int x, int y, int z)
    {
        // Sky light is skipped in dimensions without sky, and block light is always recomputed.
        if (!this.dimension.hasNoSky)
        {
            this.calculateLight(LightType.SKY, x, y, z);
        }

        this.calculateLight(LightType.BLOCK, x, y, z);
    }

    private int computeLightLevel(int currentLight, int x, int y, int z, int blockId, int opacity)
    {
        int result = 0;

        if (this.canSeeSkyAt(x, y, z))
        {
            result = 15;
        }
        else
        {
            if (opacity == 0)
            {
                opacity = 1;
            }

            int west = this.getLightForLocal(LightType.SKY, x - 1, y, z) - opacity;
            int east = this.getLightForLocal(LightType.SKY, x + 1, y, z) - opacity;
            int below = this.getLightForLocal(LightType.SKY, x, y - 1, z) - opacity;
            int above = this.getLightForLocal(LightType.SKY, x, y + 1, z) - opacity;
            int north = this.getLightForLocal(LightType.SKY, x, y, z - 1) - opacity;
            int south = this.getLightForLocal(LightType.SKY, x, y, z + 1) - opacity;

            if (west > result)
            {
                result = west;
            }

            if (east > result)
            {
                result = east;
            }

            if (below > result)
            {
                result = below;
            }

            if (above > result)
            {
                result = above;
            }

            if (north > result)
            {
                result = north;
            }

            if (south > result)
            {
                result = south;
            }
        }

        return result;
    }

    private int computeBlockLightLevel(int currentLight, int x, int y, int z, int blockId, int opacity)
    {
        int result = Block.LIGHT_VALUE_TABLE[blockId];
        int west = this.getLightForLocal(LightType.BLOCK, x - 1, y, z) - opacity;
        int east = this.getLightForLocal(LightType.BLOCK, x + 1, y, z) - opacity;
        int below = this.getLightForLocal(LightType.BLOCK, x, y - 1, z) - opacity;
        int above = this.getLightForLocal(LightType.BLOCK, x, y + 1, z) - opacity;
        int north = this.getLightForLocal(LightType.BLOCK, x, y, z - 1) - opacity;
        int south = this.getLightForLocal(LightType.BLOCK, x, y, z + 1) - opacity;

        if (west > result)
        {
            result = west;
        }

        if (east > result)
        {
            result = east;
        }

        if (below > result)
        {
            result = below;
        }

        if (above > result)
        {
            result = above;
        }

        if (north > result)
        {
            result = north;
        }

        if (south > result)
        {
            result = south;
        }

        return result;
    }

    /**
     * Recomputes the light around a block. Queue entries pack the offset from the origin, biased by 32,
     * into six bits per axis, and the light level above bit 18.
     */
    public void calculateLight(LightType type, int x, int y, int z)
    {
        boolean isReplaced = Block.enabled;
        // With Block.enabled false, nothing is done unless every chunk within 17 blocks exists,
        // and the queue is read from its start.
        int queueCursor = this.isAreaLoadedWithRadius(x, y, z, 17) ? 1 : 0;

        if (!isReplaced)
        {
            if (queueCursor == 0)
            {
                return;
            }

            queueCursor = 0;
        }

        int queueLen = 0;
        this.profiler.push(decodedStrings[2]);
        // The stored value and the value the light formulas give now are compared to decide
        // whether light spreads out or is cleared.
        int lightValue = this.getLightForLocal(type, x, y, z);
        int blockID = this.getBlockId(x, y, z);
        int lightOpacity = Block.LIGHT_OPACITY[blockID];

        // A zero opacity is raised to 1 so light loses at least one level per block.
        if (!isReplaced && lightOpacity == 0)
        {
            lightOpacity = 1;
        }

        int light;

        if (type == LightType.SKY)
        {
            light = this.computeLightLevel(lightValue, x, y, z, blockID, lightOpacity);

            if (isReplaced)
            {
                light = this.computeBlockLightLevel(lightValue, x, y, z, blockID, lightOpacity);
            }
        }
        else
        {
            light = this.computeBlockLightLevel(lightValue, x, y, z, blockID, lightOpacity);
        }

        darkening:
        {
            // Brighter than stored: only the origin is queued, with offset 32 on each axis, which
            // packs to 32 + 32 × 64 + 32 × 4096 = 133152, and light spreads from there.
            if (!isReplaced && light > lightValue)
            {
                this.lightQueue[queueLen++] = 133152;
                break darkening;
            }

            // Darker than stored: the origin is queued with its old level in bits 18 up, and every
            // block lit from it is cleared before light is rebuilt.
            if (light < lightValue)
            {
                this.lightQueue[queueLen++] = 133152 + (lightValue << 18);

                restart:
                while (true)
                {
                    int current = queueCursor;

                    while (current < queueLen)
                    {
                        int entry = this.lightQueue[queueCursor++];
                        // Each entry unpacks to offsets from the origin in six bits per axis less
                        // 32, so offsets -32..31 fit, and a four-bit level.
                        int posX = (entry & 63) - 32 + x;
                        int posY = (entry >> 6 & 63) - 32 + y;
                        int posZ = (entry >> 12 & 63) - 32 + z;
                        int lightStrength = entry >> 18 & 15;
                        current = this.getLightForLocal(type, posX, posY, posZ);

                        neighbors:
                        while (true)
                        {
                            if (!isReplaced)
                            {
                                // A block whose stored light no longer equals the level queued for
                                // it got its light elsewhere and is left alone.
                                if (current != lightStrength)
                                {
                                    continue restart;
                                }

                                // The block is cleared to 0; its level is kept to find the
                                // neighbors it lit.
                                this.setLightFor(type, posX, posY, posZ, 0);
                                current = lightStrength;
                            }

                            if (!isReplaced)
                            {
                                // A cleared block at level 0 lit nothing, so its neighbors are not
                                // checked.
                                if (current <= 0)
                                {
                                    continue restart;
                                }

                                // The absolute offsets are added to a taxicab distance, and blocks
                                // 17 or more steps away are not spread from.
                                current = posX - x;
                            }

                            int distX = current;
                            int distY = posY - y;
                            int distZ = posZ - z;
                            int check = distX;

                            if (!isReplaced)
                            {
                                if (check < 0)
                                {
                                    distX = -distX;
                                }

                                check = distY;
                            }

                            if (!isReplaced)
                            {
                                if (check < 0)
                                {
                                    distY = -distY;
                                }

                                check = distZ;
                            }

                            if (!isReplaced)
                            {
                                if (check < 0)
                                {
                                    distZ = -distZ;
                                }

                                check = distX + distY + distZ;
                            }

                            if (!isReplaced)
                            {
                                if (check >= 17)
                                {
                                    continue restart;
                                }

                                check = 0;
                            }

                            int side = check;

                            do
                            {
                                if (side >= 6)
                                {
                                    continue restart;
                                }

                                // Sides 0–5 map to z-1, z+1, y-1, y+1, x-1, x+1. For side 3, side
                                // / 2 is 1, so only the y term (1 + 1) % 3 / 2 is 1, and the sign
                                // +1 gives y+1.
                                int sign = side % 2 * 2 - 1;
                                int neighborX = posX + side / 2 % 3 / 2 * sign;
                                int neighborY = posY + (side / 2 + 1) % 3 / 2 * sign;
                                int neighborZ = posZ + (side / 2 + 2) % 3 / 2 * sign;
                                int neighborLight = this.getLightForLocal(type, neighborX, neighborY, neighborZ);
                                int opacity = Block.LIGHT_OPACITY[this.getBlockId(neighborX, neighborY, neighborZ)];
                                current = opacity;

                                if (isReplaced)
                                {
                                    continue neighbors;
                                }

                                if (opacity == 0)
                                {
                                    opacity = 1;
                                }

                                // A neighbor whose light equals this level less its opacity was
                                // lit from here, so it is queued with that level; others, and any
                                // once the queue is full, are skipped.
                                if (neighborLight == lightStrength - opacity && queueLen < this.lightQueue.length)
                                {
                                    this.lightQueue[queueLen++] = neighborX - x + 32 + (neighborY - y + 32 << 6) + (neighborZ - z + 32 << 12) + (lightStrength - opacity << 18);
                                }

                                ++side;
                            }
                            while (!isReplaced);

                            break;
                        }

                        break;
                    }

                    // After clearing, the second pass starts over from the first entry, so every
                    // cleared block is relit from its neighbors.
                    queueCursor = 0;
                    break;
                }
            }
        }

        this.profiler.pop();
        this.profiler.push(decodedStrings[1]);

        while (true)
        {
            if (queueCursor < queueLen)
            {
                // Second pass: each queued block's light is recomputed from its neighbors with the
                // same formulas.
                int entry = this.lightQueue[queueCursor++];
                int posX = (entry & 63) - 32 + x;
                int posY = (entry >> 6 & 63) - 32 + y;
                int posZ = (entry >> 12 & 63) - 32 + z;
                int currentLight = this.getLightForLocal(type, posX, posY, posZ);
                int currentBlock = this.getBlockId(posX, posY, posZ);
                int opacity = Block.LIGHT_OPACITY[currentBlock];

                if (isReplaced)
                {
                    break;
                }

                if (opacity == 0)
                {
                    opacity = 1;
                }

                int newLight;

                if (type == LightType.SKY)
                {
                    newLight = this.computeLightLevel(currentLight, posX, posY, posZ, currentBlock, opacity);
                }
                else
                {
                    newLight = this.computeBlockLightLevel(currentLight, posX, posY, posZ, currentBlock, opacity);
                }

                // Only changed values are written; a block whose light rose may raise its
                // neighbors, so it queues them.
                if (newLight != currentLight)
                {
                    this.setLightFor(type, posX, posY, posZ, newLight);

                    if (newLight > currentLight)
                    {
                        int distX = posX - x;
                        int distY = posY - y;
                        int distZ = posZ - z;

                        if (distX < 0)
                        {
                            distX = -distX;
                        }

                        if (distY < 0)
                        {
                            distY = -distY;
                        }

                        if (distZ < 0)
                        {
                            distZ = -distZ;
                        }

                        // Neighbors are queued only within 17 taxicab steps and while six free
                        // slots remain. Their entries carry no level, and only those darker than
                        // the new light are queued.
                        if (distX + distY + distZ < 17 && queueLen < this.lightQueue.length - 6)
                        {
                            if (this.getLightForLocal(type, posX - 1, posY, posZ) < newLight)
                            {
                                this.lightQueue[queueLen++] = posX - 1 - x + 32 + (posY - y + 32 << 6) + (posZ - z + 32 << 12);
                            }

                            if (this.getLightForLocal(type, posX + 1, posY, posZ) < newLight)
                            {
                                this.lightQueue[queueLen++] = posX + 1 - x + 32 + (posY - y + 32 << 6) + (posZ - z + 32 << 12);
                            }

                            if (this.getLightForLocal(type, posX, posY - 1, posZ) < newLight)
                            {
                                this.lightQueue[queueLen++] = posX - x + 32 + (posY - 1 - y + 32 << 6) + (posZ - z + 32 << 12);
                            }

                            if (this.getLightForLocal(type, posX, posY + 1, posZ) < newLight)
                            {
                                this.lightQueue[queueLen++] = posX - x + 32 + (posY + 1 - y + 32 << 6) + (posZ - z + 32 << 12);
                            }

                            if (this.getLightForLocal(type, posX, posY, posZ - 1) < newLight)
                            {
                                this.lightQueue[queueLen++] = posX - x + 32 + (posY - y + 32 << 6) + (posZ - 1 - z + 32 << 12);
                            }

                            if (this.getLightForLocal(type, posX, posY, posZ + 1) < newLight)
                            {
                                this.lightQueue[queueLen++] = posX - x + 32 + (posY - y + 32 << 6) + (posZ + 1 - z + 32 << 12);
                            }
                        }
                    }
                }

                continue;
            }

            this.profiler.pop();
            break;
        }
    }

    public boolean canFreezeHere(boolean force)
    {
        return false;
    }

    public List getEntitiesInChunk(Chunk2 chunk, boolean remove)
    {
        return null;
    }

    public List getEntitiesWithinBox(Entity entity, AxisAlignedBB box)
    {
        this.chunkEntityBuffer.clear();
        int minChunkX = MathHelper.floorDouble((box.minX - 2.0D) / 16.0D);
        int maxChunkX = MathHelper.floorDouble((box.maxX + 2.0D) / 16.0D);
        int minChunkZ = MathHelper.floorDouble((box.minZ - 2.0D) / 16.0D);
        int maxChunkZ = MathHelper.floorDouble((box.maxZ + 2.0D) / 16.0D);

        for (int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX)
        {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; ++chunkZ)
            {
                if (this.isChunkLoaded(chunkX, chunkZ))
                {
                    this.getChunkFromChunkCoords(chunkX, chunkZ).getEntitiesWithinAABBForEntity(entity, box, this.chunkEntityBuffer);
                }
            }
        }

        return this.chunkEntityBuffer;
    }

    public List getEntitiesOfType(Class clazz, AxisAlignedBB box)
    {
        return this.getEntitiesOfType(clazz, box, (EntitySelector) null);
    }

    public List getEntitiesOfType(Class clazz, AxisAlignedBB box, EntitySelector selector)
    {
        int minChunkX = MathHelper.floorDouble((box.minX - 2.0D) / 16.0D);
        int maxChunkX = MathHelper.floorDouble((box.maxX + 2.0D) / 16.0D);
        int minChunkZ = MathHelper.floorDouble((box.minZ - 2.0D) / 16.0D);
        int maxChunkZ = MathHelper.floorDouble((box.maxZ + 2.0D) / 16.0D);
        ArrayList found = new ArrayList();

        for (int x = minChunkX; x <= maxChunkX; ++x)
        {
            for (int z = minChunkZ; z <= maxChunkZ; ++z)
            {
                if (this.isChunkLoaded(x, z))
                {
                    Chunk2 chunk = this.getChunkFromChunkCoords(x, z);
                    chunk.getEntitiesOfTypeWithinAABB(clazz, box, found, selector);
                }
            }
        }

        return found;
    }

    public Entity getClosestEntityOfType(Class clazz, AxisAlignedBB box, Entity entity)
    {
        List entities = this.getEntitiesOfType(clazz, box);
        Entity closestEntity = null;
        double closestDistance = Double.MAX_VALUE;

        // The given entity is skipped and the closest by squared distance is returned; on a tie
        // the one later in the list wins, and with no candidate it is null.
        for (int i = 0; i < entities.size(); ++i)
        {
            Entity otherEntity = (Entity)entities.get(i);

            if (otherEntity != entity)
            {
                double distance = entity.getDistanceSqToEntity(otherEntity);

                if (distance <= closestDistance)
                {
                    closestEntity = otherEntity;
                    closestDistance = distance;
                }
            }
        }

        return closestEntity;
    }

    public abstract Entity getEntityByID(int id);

    public List getLoadedEntityList()
    {
        return this.loadedEntities;
    }

    public void markTileEntityForRemoval(int x, int y, int z, TileEntity tileEntity)
    {
        if (this.isBlockLoaded(x, y, z))
        {
            this.getChunkFromBlockCoords(x, z).setChunkModified();
        }
    }

    public int countEntities(Class entityClass)
    {
        int count = 0;

        for (int index = 0; index < this.loadedEntities.size(); ++index)
        {
            Entity entity = (Entity)this.loadedEntities.get(index);

            if (entityClass.isAssignableFrom(entity.getClass()))
            {
                ++count;
            }
        }

        return count;
    }

    public void loadEntities(List entities)
    {
        this.loadedEntities.addAll(entities);

        for (int index = 0; index < entities.size(); ++index)
        {
            this.onEntityAdded((Entity)entities.get(index));
        }
    }

    public void unloadEntities(List entities)
    {
        this.removedEntities.addAll(entities);
    }

    /**
     * Returns true if the block can be placed on a given side.
     */
    public boolean canPlaceEntityOnSide(int blockID, int x, int y, int z, boolean expandedBounds, int side, Entity entity)
    {
        int overBlock = this.getBlockId(x, y, z);
        Block existing = Block.BLOCKS_BY_ID[overBlock];
        Block placed = Block.BLOCKS_BY_ID[blockID];
        // With expandedBounds the entity collision check is skipped.
        AxisAlignedBB collisionBox = placed.getCollisionBoundingBox(this, x, y, z);

        if (expandedBounds)
        {
            collisionBox = null;
        }

        if (collisionBox != null && !this.checkNoEntityCollision(collisionBox, entity))
        {
            return false;
        }
        else
        {
            // Water, lava, fire and replaceable materials count as empty, so placing over them is
            // allowed.
            if (existing != null && (existing == Block.WaterBlock || existing == Block.StillWaterBlock || existing == Block.LavaBlock || existing == Block.StillLavaBlock || existing == Block.FireBlock || existing.blockMaterial.isReplaceable()))
            {
                existing = null;
            }

            // A moving piston block may go into snow; otherwise the id must be positive, the spot
            // empty, and the placed block must accept that side.
            return existing != null && existing.blockMaterial == Material.SNOW && placed == Block.PistonMovingBlock ? true : (blockID > 0 && existing == null && placed.canPlaceBlockOnSide(this, x, y, z, side));
        }
    }

    public PathEntity findPath(Entity entity, Entity otherEntity, float distance, boolean canPassOpenDoors, boolean canPassClosedDoors, boolean avoidWater, boolean canSwim)
    {
        this.profiler.push(decodedStrings[13]);
        int originX = MathHelper.floorDouble(entity.posX);
        // The search only sees blocks in a cache reaching distance + 16 from a point one block
        // above the entity.
        int originY = MathHelper.floorDouble(entity.posY + 1.0D);
        int originZ = MathHelper.floorDouble(entity.posZ);
        int range = (int)(distance + 16.0F);
        ChunkCache cache = new ChunkCache(this, originX - range, originY - range, originZ - range, originX + range, originY + range, originZ + range);
        PathEntity path = (new PathFinder(cache, canPassOpenDoors, canPassClosedDoors, avoidWater, canSwim)).findPath(entity, otherEntity, distance);
        this.profiler.pop();
        return path;
    }

    public PathEntity findPath(Entity entity, int x, int y, int z, float distance, boolean canPassOpenDoors, boolean canPassClosedDoors, boolean avoidWater, boolean canSwim)
    {
        this.profiler.push(decodedStrings[13]);
        int originX = MathHelper.floorDouble(entity.posX);
        int originY = MathHelper.floorDouble(entity.posY);
        int originZ = MathHelper.floorDouble(entity.posZ);
        // For a block target the cache reaches distance + 8 from the entity's own position.
        int range = (int)(distance + 8.0F);
        ChunkCache cache = new ChunkCache(this, originX - range, originY - range, originZ - range, originX + range, originY + range, originZ + range);
        PathEntity path = (new PathFinder(cache, canPassOpenDoors, canPassClosedDoors, avoidWater, canSwim)).findPath(entity, x, y, z, distance);
        this.profiler.pop();
        return path;
    }

    /**
     * Returns whether the block provides weak power towards the given side.
     */
    @Override
    public boolean isBlockIndirectlyPowered(int x, int y, int z, int side)
    {
        int blockId = this.getBlockId(x, y, z);
        return blockId == 0 ? false : Block.BLOCKS_BY_ID[blockId].isProvidingStrongPower((BlockAccess)this, x, y, z, side);
    }

    public boolean isBlockPowered(int x, int y, int z)
    {
        // Each neighbor is asked with the side facing back toward this block: below 0, above 1,
        // z-1 2, z+1 3, x-1 4, x+1 5.
        return this.isBlockIndirectlyPowered(x, y - 1, z, 0) ? true : (this.isBlockIndirectlyPowered(x, y + 1, z, 1) ? true : (this.isBlockIndirectlyPowered(x, y, z - 1, 2) ? true : (this.isBlockIndirectlyPowered(x, y, z + 1, 3) ? true : (this.isBlockIndirectlyPowered(x - 1, y, z, 4) ? true : this.isBlockIndirectlyPowered(x + 1, y, z, 5)))));
    }

    public boolean isBlockPoweredAnywhere(int x, int y, int z, int side)
    {
        // A solid block passes on power from its own neighbors; any other block is asked directly
        // for power on that side.
        if (this.isSolidBlock(x, y, z))
        {
            return this.isBlockPowered(x, y, z);
        }
        else
        {
            int blockId = this.getBlockId(x, y, z);
            return blockId == 0 ? false : Block.BLOCKS_BY_ID[blockId].isProvidingWeakPower((BlockAccess)this, x, y, z, side);
        }
    }

    public boolean isBlockGettingPower(int x, int y, int z)
    {
        return this.isBlockPoweredAnywhere(x, y - 1, z, 0) ? true : (this.isBlockPoweredAnywhere(x, y + 1, z, 1) ? true : (this.isBlockPoweredAnywhere(x, y, z - 1, 2) ? true : (this.isBlockPoweredAnywhere(x, y, z + 1, 3) ? true : (this.isBlockPoweredAnywhere(x - 1, y, z, 4) ? true : this.isBlockPoweredAnywhere(x + 1, y, z, 5)))));
    }

    public Player getClosestPlayerToEntity(Entity entity, double maxDistance)
    {
        return this.getClosestPlayer(entity.posX, entity.posY, entity.posZ, maxDistance);
    }

    public Player getClosestPlayer(double x, double y, double z, double maxDistance)
    {
        // A negative maxDistance means no limit; otherwise players are compared by squared
        // distance with maxDistance squared, and null is returned when none is in range.
        double closestDistance = -1.0D;
        Player closest = null;

        for (int index = 0; index < this.players.size(); ++index)
        {
            Player player = (Player)this.players.get(index);
            double distance = player.getDistanceSq(x, y, z);

            if ((maxDistance < 0.0D || distance < maxDistance * maxDistance) && (closestDistance == -1.0D || distance < closestDistance))
            {
                closestDistance = distance;
                closest = player;
            }
        }

        return closest;
    }

    public Player getClosestVulnerablePlayerToEntity(Entity entity, double maxDistance)
    {
        return this.getClosestVulnerablePlayer(entity.posX, entity.posY, entity.posZ, maxDistance);
    }

    public Player getClosestVulnerablePlayer(double x, double y, double z, double maxDistance)
    {
        double closestDistance = -1.0D;
        Player closest = null;

        for (int index = 0; index < this.players.size(); ++index)
        {
            Player player = (Player)this.players.get(index);

            // Players that cannot be damaged or are not alive are skipped.
            if (!player.abilities.disableDamage && player.isEntityAlive())
            {
                double distance = player.getDistanceSq(x, y, z);
                double range = maxDistance;

                // Sneaking cuts the detection range to 80 %, and invisibility scales it by 0.7
                // times the armor coverage, which counts as at least 0.1. A range of 16 for an
                // invisible player with no armor becomes 16 × 0.07 = 1.12.
                if (player.isSneaking())
                {
                    range = maxDistance * 0.800000011920929D;
                }

                if (player.isInvisible())
                {
                    float visibility = player.getArmorCoverage();

                    if (visibility < 0.1F)
                    {
                        visibility = 0.1F;
                    }

                    range *= (double)(0.7F * visibility);
                }

                // The unlimited case tests the given maxDistance, so a negative value still means
                // no limit after the scaling.
                if ((maxDistance < 0.0D || distance < range * range) && (closestDistance == -1.0D || distance < closestDistance))
                {
                    closestDistance = distance;
                    closest = player;
                }
            }
        }

        return closest;
    }

    public Player getPlayerByName(String name)
    {
        for (int index = 0; index < this.players.size(); ++index)
        {
            if (name.equals(((Player)this.players.get(index)).name))
            {
                return (Player)this.players.get(index);
            }
        }

        return null;
    }

    public void checkSessionLock() {}

    public void saveWorld() throws SessionLockException
    {
        // Saving here only checks that this session still holds the save lock, and throws if it
        // does not.
        this.saveHandler.checkSessionLock();
    }

    public void setWorldTime(long time)
    {
        this.worldInfo.setWorldTime(time);
    }

    public long getWorldSeed()
    {
        return this.worldInfo.getSeed();
    }

    public long getTotalWorldTime()
    {
        return this.worldInfo.getTotalWorldTime();
    }

    public long getWorldTime()
    {
        return this.worldInfo.getWorldTime();
    }

    public void setTotalWorldTime(long time)
    {
        this.worldInfo.setTotalWorldTime(time);
    }

    public BlockPos getSpawnPoint()
    {
        return new BlockPos(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
    }

    public void setSpawnPoint(int x, int y, int z)
    {
        this.worldInfo.setSpawn(x, y, z);
    }

    public void joinEntityInSurroundings(Entity entity)
    {
        // Fetches every chunk in a 5 × 5 square around the entity, then adds the entity to the
        // loaded list if it is not there yet.
        int chunkX = MathHelper.floorDouble(entity.posX / 16.0D);
        int chunkZ = MathHelper.floorDouble(entity.posZ / 16.0D);
        byte radius = 2;

        for (int x = chunkX - radius; x <= chunkX + radius; ++x)
        {
            for (int z = chunkZ - radius; z <= chunkZ + radius; ++z)
            {
                this.getChunkFromChunkCoords(x, z);
            }
        }

        if (!this.loadedEntities.contains(entity))
        {
            this.loadedEntities.add(entity);
        }
    }

    public boolean canBlockBeGrown(Player player, int x, int y, int z)
    {
        return true;
    }

    public void setAnimalsAndRaining(Entity entity, byte status)
    {
    }

    public ChunkGenerator getChunkGenerator()
    {
        return this.chunkProvider;
    }

    public void playEventAt(int x, int y, int z, int id, int meta, int data)
    {
        // The id is used as a block id, and the event goes to that block type at the position; ids
        // of 0 or below are ignored.
        if (id > 0)
        {
            Block.BLOCKS_BY_ID[id].onBlockEventReceived(this, x, y, z, meta, data);
        }
    }

    public WorldSaveHandler2 getSaveHandler()
    {
        return this.saveHandler;
    }

    public RuleSet getWorldInfo2()
    {
        return this.worldInfo;
    }

    public WorldBorder getWorldBorder()
    {
        return this.worldInfo.getBorder();
    }

    public void updateAllPlayersSleepingFlag()
    {
    }

    public float getSunBrightnessFactor(float partialTicks)
    {
        // Thunder is scaled by rain, so thunder alone gives 0; the result feeds the sky math and
        // isThundering.
        return (this.prevThunderStrength + (this.thunderStrength - this.prevThunderStrength) * partialTicks) * this.getRainStrength(partialTicks);
    }

    public float getRainStrength(float partialTicks)
    {
        // Linear interpolation between the last two ticks: partialTicks 0.5 with strengths 0.4 and
        // 0.5 gives 0.45.
        return this.prevRainStrength + (this.rainStrength - this.prevRainStrength) * partialTicks;
    }

    public void setRainStrength(float strength)
    {
        // Setting both values stops interpolation from fading in the new strength.
        this.prevRainStrength = strength;
        this.rainStrength = strength;
    }

    public boolean isThundering()
    {
        return (double)this.getSunBrightnessFactor(1.0F) > 0.9D;
    }

    public boolean isRaining()
    {
        return (double)this.getRainStrength(1.0F) > 0.2D;
    }

    public boolean isRainingAt(int x, int y, int z)
    {
        // Needs rain above 0.2, a block that sees the sky, a height value no higher than y, and a
        // biome without snow that allows lightning.
        if (!this.isRaining())
        {
            return false;
        }
        else if (!this.canSeeSkyAt(x, y, z))
        {
            return false;
        }
        else if (this.getBlockIdAt(x, z) > y)
        {
            return false;
        }
        else
        {
            Biome biome = this.getBiome(x, z);
            return biome.getEnableSnow() ? false : biome.canSpawnLightningBolt();
        }
    }

    public boolean isBlockHumid(int x, int y, int z)
    {
        return this.getBiome(x, z).hasHumidity();
    }

    public void setNamedData(String name, NamedToggle toggle)
    {
        this.mapStorage.setData(name, toggle);
    }

    public NamedToggle getNamedData(Class dataClass, String name)
    {
        return this.mapStorage.loadData(dataClass, name);
    }

    public int getUniqueDataId(String name)
    {
        return this.mapStorage.nextId(name);
    }

    public void sendBlockEvent(int event, int x, int y, int z, int data)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).sendBlockEvent(event, x, y, z, data);
        }
    }

    public void playRecord(String record, int x, int y, int z)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).playRecord(record, x, y, z);
        }
    }

    public void playAuxSFXAtEntity(int event, int x, int y, int z, int data)
    {
        this.playEvent((Player)null, event, x, y, z, data);
    }

    public void playEvent(Player entityplayer, int event, int x, int y, int z, int data)
    {
        // A failure in any listener becomes a crash report with the location, the player, the
        // event number and its data.
        try
        {
            for (int index = 0; index < this.worldAccesses.size(); ++index)
            {
                ((WorldAccess)this.worldAccesses.get(index)).playAuxSFX(entityplayer, event, x, y, z, data);
            }
        }
        catch (Throwable error)
        {
            CrashReport report = CrashReport.makeCrashReport(error, decodedStrings[23]);
            CrashReportCategory category = report.addCategory(decodedStrings[19]);
            category.addDetail(decodedStrings[22], CrashReportCategory.getLocation(x, y, z));
            category.addDetail(decodedStrings[21], entityplayer);
            category.addDetail(decodedStrings[20], Integer.valueOf(event));
            category.addDetail(decodedStrings[24], Integer.valueOf(data));
            throw new ReportedException(report);
        }
    }

    @Override
    public int getHeight()
    {
        return 256;
    }

    public int getActualHeight()
    {
        // Dimensions without sky report 128, while getHeight and all bounds checks use 256.
        return this.dimension.hasNoSky ? 128 : 256;
    }

    public UpdateListener createUpdateListener(ThrownOrb entity)
    {
        return null;
    }

    public Random getRandomSeeded(int x, int y, int z)
    {
        // The world's shared Random is reseeded from the position and world seed and returned, so
        // later draws from this.random follow that seed until it is reseeded.
        long seed = (long)x * 341873128712L + (long)y * 132897987541L + this.getWorldInfo2().getSeed() + (long)z;
        this.random.setSeed(seed);
        return this.random;
    }

    public BlockPos getStructure(String name, int x, int y, int z)
    {
        return this.getChunkGenerator().getNearestStructure(this, name, x, y, z);
    }

    @Override
    public boolean isRemote()
    {
        return false;
    }

    public double getHorizon()
    {
        // Flat worlds put the horizon at 0 and all other terrain types at 63.
        return this.worldInfo.getTerrainType() == Properties2.FLAT ? 0.0D : 63.0D;
    }

    public CrashReportCategory addToCrashReport(CrashReport crashReport)
    {
        CrashReportCategory category = crashReport.addCategory(decodedStrings[7], 1);
        // Missing rules give a fixed label instead of the level name; location and chunk details
        // are supplied by callables.
        category.addDetail(decodedStrings[3], this.worldInfo == null ? decodedStrings[5] : this.worldInfo.getLevelName());
        category.addDetail(decodedStrings[6], new LocationCallable(this));
        category.addDetail(decodedStrings[8], new ChunkCallable(this));

        // A failure while adding rule details is stored in the report instead of being thrown.
        try
        {
            this.worldInfo.addToCrashReport(category);
        }
        catch (Throwable error)
        {
            category.addDetail(decodedStrings[4], error);
        }

        return category;
    }

    public void setTileStates(int entityId, int x, int y, int z, int progress)
    {
        for (int index = 0; index < this.worldAccesses.size(); ++index)
        {
            ((WorldAccess)this.worldAccesses.get(index)).setTileStates(entityId, x, y, z, progress);
        }
    }

    @Override
    public RecyclingPool getVecPool()
    {
        return this.vecPool;
    }

    public Calendar getCalendar()
    {
        // The calendar is set to the system time only when total world time is a multiple of 600,
        // so between those ticks it returns the last time set.
        if (this.getTotalWorldTime() % 600L == 0L)
        {
            this.calendar.setTimeInMillis(System.currentTimeMillis());
        }

        return this.calendar;
    }

    public void playBroadcast(double x, double y, double z, double motionX, double motionY, double motionZ, NBTTagCompound tag)
    {
    }

    static
    {
        // Fills the 45-entry table in index order through a step counter: the first pass stores
        // index 0, each later step stores the next index and picks the next text, and the last
        // step stores index 44 and leaves the loop. Each character is changed with a key chosen by
        // its position modulo 5, and the result is interned.
        String[] strings = new String[45];
        String[] target = strings;
        int index = 0;
        String encoded = "";
        int step = -1;

        decoding:
        while (true)
        {
            char[] chars = encoded.toCharArray();

            for (int charIndex = 0; charIndex < chars.length; ++charIndex)
            {
                int key;

                switch (charIndex % 5)
                {
                    case 0:
                        key = 93;
                        break;

                    case 1:
                        key = 55;
                        break;

                    case 2:
                        key = 19;
                        break;

                    case 3:
                        key = 77;
                        break;

                    default:
                        key = 93;
                }

                chars[charIndex] = (char)(chars[charIndex] ^ key);
            }

            String decoded = (new String(chars)).intern();

            switch (step)
            {
                case 0:
                    target[index] = decoded;
                    target = strings;
                    index = 2;
                    encoded = "";
                    step = 1;
                    break;

                case 1:
                    target[index] = decoded;
                    target = strings;
                    index = 3;
                    encoded = "";
                    step = 2;
                    break;

                case 2:
                    target[index] = decoded;
                    target = strings;
                    index = 4;
                    encoded = "";
                    step = 3;
                    break;

                case 3:
                    target[index] = decoded;
                    target = strings;
                    index = 5;
                    encoded = "";
                    step = 4;
                    break;

                case 4:
                    target[index] = decoded;
                    target = strings;
                    index = 6;
                    encoded = "";
                    step = 5;
                    break;

                case 5:
                    target[index] = decoded;
                    target = strings;
                    index = 7;
                    encoded = "";
                    step = 6;
                    break;

                case 6:
                    target[index] = decoded;
                    target = strings;
                    index = 8;
                    encoded = "";
                    step = 7;
                    break;

                case 7:
                    target[index] = decoded;
                    target = strings;
                    index = 9;
                    encoded = "";
                    step = 8;
                    break;

                case 8:
                    target[index] = decoded;
                    target = strings;
                    index = 10;
                    encoded = "";
                    step = 9;
                    break;

                case 9:
                    target[index] = decoded;
                    target = strings;
                    index = 11;
                    encoded = "";
                    step = 10;
                    break;

                case 10:
                    target[index] = decoded;
                    target = strings;
                    index = 12;
                    encoded = "";
                    step = 11;
                    break;

                case 11:
                    target[index] = decoded;
                    target = strings;
                    index = 13;
                    encoded = "";
                    step = 12;
                    break;

                case 12:
                    target[index] = decoded;
                    target = strings;
                    index = 14;
                    encoded = "";
                    step = 13;
                    break;

                case 13:
                    target[index] = decoded;
                    target = strings;
                    index = 15;
                    encoded = "";
                    step = 14;
                    break;

                case 14:
                    target[index] = decoded;
                    target = strings;
                    index = 16;
                    encoded = "";
                    step = 15;
                    break;

                case 15:
                    target[index] = decoded;
                    target = strings;
                    index = 17;
                    encoded = "";
                    step = 16;
                    break;

                case 16:
                    target[index] = decoded;
                    target = strings;
                    index = 18;
                    encoded = "";
                    step = 17;
                    break;

                case 17:
                    target[index] = decoded;
                    target = strings;
                    index = 19;
                    encoded = "";
                    step = 18;
                    break;

                case 18:
                    target[index] = decoded;
                    target = strings;
                    index = 20;
                    encoded = "";
                    step = 19;
                    break;

                case 19:
                    target[index] = decoded;
                    target = strings;
                    index = 21;
                    encoded = "";
                    step = 20;
                    break;

                case 20:
                    target[index] = decoded;
                    target = strings;
                    index = 22;
                    encoded = "";
                    step = 21;
                    break;

                case 21:
                    target[index] = decoded;
                    target = strings;
                    index = 23;
                    encoded = "";
                    step = 22;
                    break;

                case 22:
                    target[index] = decoded;
                    target = strings;
                    index = 24;
                    encoded = "";
                    step = 23;
                    break;

                case 23:
                    target[index] = decoded;
                    target = strings;
                    index = 25;
                    encoded = "";
                    step = 24;
                    break;

                case 24:
                    target[index] = decoded;
                    target = strings;
                    index = 26;
                    encoded = "";
                    step = 25;
                    break;

                case 25:
                    target[index] = decoded;
                    target = strings;
                    index = 27;
                    encoded = "";
                    step = 26;
                    break;

                case 26:
                    target[index] = decoded;
                    target = strings;
                    index = 28;
                    encoded = "";
                    step = 27;
                    break;

                case 27:
                    target[index] = decoded;
                    target = strings;
                    index = 29;
                    encoded = "";
                    step = 28;
                    break;

                case 28:
                    target[index] = decoded;
                    target = strings;
                    index = 30;
                    encoded = "";
                    step = 29;
                    break;

                case 29:
                    target[index] = decoded;
                    target = strings;
                    index = 31;
                    encoded = "";
                    step = 30;
                    break;

                case 30:
                    target[index] = decoded;
                    target = strings;
                    index = 32;
                    encoded = "";
                    step = 31;
                    break;

                case 31:
                    target[index] = decoded;
                    target = strings;
                    index = 33;
                    encoded = "";
                    step = 32;
                    break;

                case 32:
                    target[index] = decoded;
                    target = strings;
                    index = 34;
                    encoded = "";
                    step = 33;
                    break;

                case 33:
                    target[index] = decoded;
                    target = strings;
                    index = 35;
                    encoded = "";
                    step = 34;
                    break;

                case 34:
                    target[index] = decoded;
                    target = strings;
                    index = 36;
                    encoded = "";
                    step = 35;
                    break;

                case 35:
                    target[index] = decoded;
                    target = strings;
                    index = 37;
                    encoded = "";
                    step = 36;
                    break;

                case 36:
                    target[index] = decoded;
                    target = strings;
                    index = 38;
                    encoded = "";
                    step = 37;
                    break;

                case 37:
                    target[index] = decoded;
                    target = strings;
                    index = 39;
                    encoded = "";
                    step = 38;
                    break;

                case 38:
                    target[index] = decoded;
                    target = strings;
                    index = 40;
                    encoded = "";
                    step = 39;
                    break;

                case 39:
                    target[index] = decoded;
                    target = strings;
                    index = 41;
                    encoded = "";
                    step = 40;
                    break;

                case 40:
                    target[index] = decoded;
                    target = strings;
                    index = 42;
                    encoded = "";
                    step = 41;
                    break;

                case 41:
                    target[index] = decoded;
                    target = strings;
                    index = 43;
                    encoded = "";
                    step = 42;
                    break;

                case 42:
                    target[index] = decoded;
                    target = strings;
                    index = 44;
                    encoded = "";
                    step = 43;
                    break;

                case 43:
                    target[index] = decoded;
                    break decoding;

                default:
                    target[index] = decoded;
                    target = strings;
                    index = 1;
                    encoded = "";
                    step = 0;
            }
        }

        decodedStrings = strings;
    }
}
