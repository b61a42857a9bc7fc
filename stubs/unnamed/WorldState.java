// Stand-in for the server world, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class WorldState extends World {
	// EntityRegionQuery reads these fields by position: [3] the Set and [4] the TreeSet of pending ticks; add new fields below them.
	private final net.minecraft.a server;
	private EntityTracker entityTracker;
	private Object playerManager;
	private Set pendingTickSet = new HashSet();
	private TreeSet pendingTickTree = new TreeSet();
	public boolean allPlayersSleeping;
	public boolean disabled;
	public WorldState(net.minecraft.a server, WorldSaveHandler2 saveHandler, String name, int dimension, BlockSettings settings, Profiler profiler) {
		super(saveHandler, name, settings, WorldProvider.createProvider(dimension), profiler);
		this.server = server;
		this.entityTracker = new EntityTracker(this);
	}
	private ServerChunkCache chunkCache;
	// the other dimensions' sub-folders (WorldSaveHandler3) are hidden names that resolve to the main world's folder, so their chunks stay in memory rather than overwrite the main world's region files
	protected ChunkGenerator createChunkProvider() {
		this.chunkCache = new ServerChunkCache(this, this.dimension.dimensionId == 0 ? this.saveHandler.getPlayerStorage(this.dimension) : null, this.dimension.createChunkProvider());
		return this.chunkCache;
	}
	public ServerChunkCache getChunkCache() {
		return this.chunkCache;
	}
	// a new world's spawn: the first column near the origin that the dimension accepts, searched in the same steps for the same seed
	protected void initialize(BlockSettings settings) {
		java.util.Random random = new java.util.Random(this.getWorldSeed());
		int x = 0;
		int z = 0;
		for (int tries = 0; tries < 1000 && !this.dimension.canCoordinateBeSpawn(x, z); ++tries) {
			x += random.nextInt(64) - random.nextInt(64);
			z += random.nextInt(64) - random.nextInt(64);
		}
		this.worldInfo.setSpawn(x, this.getBlockIdAt(x, z), z);
		super.initialize(settings);
	}
	// a server tick: the tree's weather, mob spawning, the clock, due block updates, then random block ticks
	public void tick() {
		// Unlike the server world this imitates, this tick never checks allPlayersSleeping to skip
		// the clock to morning and wake the sleepers, and it unloads no queued chunks and updates
		// no player manager, so those steps never happen here.
		super.tick();
		this.teleporter.removeStalePortals(this.getTotalWorldTime());
		SpawnHelper.spawnMobsInChunks(this, this.allowHostiles, this.allowAnimals, this.getTotalWorldTime() % 400L == 0L);
		this.setTotalWorldTime(this.getTotalWorldTime() + 1L);
		this.setWorldTime(this.getWorldTime() + 1L);
		this.tickWorld();
		this.tickUpdates();
		this.updateBlocksAndPlayers();
	}
	protected void updateBlocks() {
		super.updateBlocks();
		for (Object position : this.activeChunks) {
			GridPos pos = (GridPos)position;
			if (!this.isChunkLoaded(pos.x, pos.y)) {
				continue;
			}
			Chunk2 chunk = this.getChunkFromChunkCoords(pos.x, pos.y);
			if (this.isRaining() && this.isThundering() && this.random.nextInt(100000) == 0) {
				this.updateLCG = this.updateLCG * 3 + 1013904223;
				int x = pos.x * 16 + (this.updateLCG >> 2 & 15);
				int z = pos.y * 16 + (this.updateLCG >> 10 & 15);
				int y = this.getPrecipitationHeight(x, z);
				if (this.isRainingAt(x, y, z)) {
					this.addLightningBolt(new LightningBolt(this, (double)x, (double)y, (double)z));
				}
			}
			this.updateChunkRandomEntries(pos.x * 16, pos.y * 16, chunk);
			ChunkSection[] sections = chunk.getSections();
			for (int i = 0; i < sections.length; ++i) {
				ChunkSection section = sections[i];
				for (int n = 0; section != null && section.needsRandomTick() && n < 3; ++n) {
					this.updateLCG = this.updateLCG * 3 + 1013904223;
					int random = this.updateLCG >> 2;
					int x = random & 15;
					int z = random >> 8 & 15;
					int y = random >> 16 & 15;
					Block block = Block.BLOCKS_BY_ID[section.getBlockId(x, y, z)];
					if (block != null && block.getTickRandomly()) {
						block.updateTick(this, x + pos.x * 16, y + section.getYLocation(), z + pos.y * 16, this.random);
					}
				}
			}
		}
	}
	// the explosion on the server, then each player near it is sent it, to clear the same blocks on its world and be pushed by it
	public Explosion createExplosion(Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
		Explosion explosion = super.createExplosion(entity, x, y, z, strength, causesFire, damagesTerrain);
		for (int i = 0; i < this.players.size(); ++i) {
			ServerPlayer player = (ServerPlayer)this.players.get(i);
			if (player.getDistanceSq(x, y, z) < 4096.0D) {
				ExplosionPacket packet = new ExplosionPacket();
				packet.x = x;
				packet.y = y;
				packet.z = z;
				packet.size = strength;
				packet.affectedBlocks = new java.util.ArrayList(damagesTerrain ? explosion.affectedBlocks : java.util.Collections.EMPTY_LIST);
				PathPoint push = (PathPoint)explosion.getDamagedEntities().get(player);
				if (push != null) {
					packet.motionX = (float)push.xCoord;
					packet.motionY = (float)push.yCoord;
					packet.motionZ = (float)push.zCoord;
				}
				player.netHandler.sendPacket(packet);
			}
		}
		return explosion;
	}
	// scheduled block updates: kept in the set and the time-ordered tree until they are due
	public void scheduleBlockUpdate(int x, int y, int z, int blockId, int delay) {
		this.scheduleBlockUpdateWithPriority(x, y, z, blockId, delay, 0);
	}
	/**
	 * The priority argument is dropped in this stub, so updates due on the same tick get no order
	 * from it, unlike the server world, which stores the priority on the entry and uses it to
	 * order those updates.
	 */
	public void scheduleBlockUpdateWithPriority(int x, int y, int z, int blockId, int delay, int priority) {
		if (this.isAreaLoaded(x - 8, y - 8, z - 8, x + 8, y + 8, z + 8)) {
			this.scheduleBlockUpdateFromLoad(x, y, z, blockId, delay);
		}
	}
	public void scheduleBlockUpdateFromLoad(int x, int y, int z, int blockId, int delay) {
		TrackedEntry entry = new TrackedEntry(x, y, z, blockId);
		entry.scheduledTime = (long)delay + this.getTotalWorldTime();
		if (this.pendingTickSet.add(entry)) {
			this.pendingTickTree.add(entry);
		}
	}
	private void tickUpdates() {
		for (int n = 0; n < 1000 && !this.pendingTickTree.isEmpty(); ++n) {
			TrackedEntry entry = (TrackedEntry)this.pendingTickTree.first();
			if (entry.scheduledTime > this.getTotalWorldTime()) {
				break;
			}
			this.pendingTickTree.remove(entry);
			this.pendingTickSet.remove(entry);
			int blockId = this.getBlockId(entry.x, entry.y, entry.z);
			if (blockId == entry.blockId && blockId > 0 && this.isAreaLoaded(entry.x, entry.y, entry.z, entry.x, entry.y, entry.z)) {
				Block.BLOCKS_BY_ID[blockId].updateTick(this, entry.x, entry.y, entry.z, this.random);
			}
		}
	}
	// the level data and every changed chunk, through the save handler and the chunk storage
	public void saveAllChunks(boolean saveAll) throws SessionLockException {
		this.saveHandler.checkSessionLock();
		this.saveHandler.saveWorldInfoWithPlayer(this.worldInfo, this.server.getConfigurationManager().getHostPlayerData());
		this.mapStorage.saveAllData();
		this.chunkCache.saveChunks(saveAll);
	}
	public void flush() {
		this.saveHandler.flush();
	}
	public Entity getEntityByID(int id) {
		for (int i = 0; i < this.loadedEntities.size(); ++i) {
			Entity entity = (Entity)this.loadedEntities.get(i);
			if (entity.entityId == id) {
				return entity;
			}
		}
		return null;
	}
	public net.minecraft.a getServer() {
		return this.server;
	}
	public EntityTracker getEntityTracker() {
		return this.entityTracker;
	}
	// a bolt ticks with the world and is shown to the players near it
	public void addLightningBolt(LightningBolt bolt) {
		this.addWorldAccessEntity(bolt);
		for (int i = 0; i < this.players.size(); ++i) {
			ServerPlayer player = (ServerPlayer)this.players.get(i);
			if (player.getDistanceSq(bolt.posX, bolt.posY, bolt.posZ) < 512.0D * 512.0D) {
				player.netHandler.sendPacket(new EntityLocationPacket(bolt));
			}
		}
	}
	// rain starting or stopping goes to this world's players (events 1 and 2)
	protected void updateWeather() {
		boolean raining = this.worldInfo.isRaining();
		super.updateWeather();
		if (raining != this.worldInfo.isRaining()) {
			for (int i = 0; i < this.players.size(); ++i) {
				((ServerPlayer)this.players.get(i)).netHandler.sendPacket(new BytePairPacket(raining ? 2 : 1, 0));
			}
		}
	}
	// an entity's status (2 hurt, 3 dead) goes to the players who see it
	public void setAnimalsAndRaining(Entity entity, byte status) {
		EntityStatusPacket packet = new EntityStatusPacket();
		packet.entityId = entity.entityId;
		packet.status = status;
		this.entityTracker.addPlayer(entity, packet);
	}
	private final PortalTeleporter teleporter = new PortalTeleporter(this);
	public PortalTeleporter getTeleporter() {
		return this.teleporter;
	}
	public SpawnEntry pickSpawnEntry(EntityTypes type, int x, int y, int z) {
		Biome biome = this.getBiome(x, z);
		java.util.List list = biome == null ? null : biome.getSpawnableCreatures(type);
		return list != null && !list.isEmpty() ? (SpawnEntry)WeightedRandom.pick(this.random, list) : null;
	}
}
