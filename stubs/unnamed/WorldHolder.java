// Stand-in for the client world, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorldHolder extends World {
	private final ClientNetHandler netHandler;
	private ServerChunkProvider clientChunkProvider;
	private final IntHashMap entitiesById = new IntHashMap();
	public int difficulty;
	public WorldHolder(ClientNetHandler netHandler, BlockSettings settings, int dimension, int difficulty, Profiler profiler) {
		super((WorldSaveHandler2)null, (String)null, WorldProvider.createProvider(dimension), settings, profiler);
		this.netHandler = netHandler;
		this.difficulty = difficulty;
	}
	protected ChunkGenerator createChunkProvider() {
		this.clientChunkProvider = new ServerChunkProvider(this);
		return (ChunkGenerator)this.clientChunkProvider;
	}
	// the client world's tick: the tree's weather, the clock (set again by the server's time packets) and the blocks around the player
	public void tick() {
		super.tick();
		this.setTotalWorldTime(this.getTotalWorldTime() + 1L);
		this.setWorldTime(this.getWorldTime() + 1L);
		this.tickWorld();
		this.updateBlocksAndPlayers();
	}
	// rain follows the server's events (1 and 2): the client's own weather timers are held so they never toggle it
	protected void updateWeather() {
		this.worldInfo.setRainTime(2);
		this.worldInfo.setThunderTime(2);
		super.updateWeather();
	}
	public Entity getEntityByID(int id) {
		return (Entity)this.entitiesById.get(id);
	}
	/**
	 * Unloading marks nothing for redraw here; the game's client world also redraws the chunk's
	 * blocks.
	 */
	public void prepareChunk(int chunkX, int chunkZ, boolean load) {
		if (load) {
			this.clientChunkProvider.loadChunk(chunkX, chunkZ);
		} else {
			this.clientChunkProvider.unloadChunk(chunkX, chunkZ);
		}
	}
	public void invalidateBlockRegion(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
	}
	public void addEntity(int id, Entity entity) {
		Entity existing = this.getEntityByID(id);
		if (existing != null) {
			this.removeEntity(existing);
		}
		entity.entityId = id;
		this.entitiesById.put(id, entity);
		this.spawnEntity(entity);
	}
	public Entity removeEntity(int id) {
		Entity entity = (Entity)this.entitiesById.remove(id);
		if (entity != null) {
			this.removeEntity(entity);
		}
		return entity;
	}
	public void playBroadcastEffect(int effectId, int x, int y, int z, int data) {
		this.playAuxSFXAtEntity(effectId, x, y, z, data);
	}
	public final java.util.Set tasks = new java.util.HashSet();
	public WorldHandler worldHandler;
}
