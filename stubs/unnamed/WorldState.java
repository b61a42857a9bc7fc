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
	protected ChunkGenerator createChunkProvider() {
		return this.dimension.createChunkProvider();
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
	public SpawnEntry pickSpawnEntry(EntityTypes type, int x, int y, int z) {
		Biome biome = this.getBiome(x, z);
		java.util.List list = biome == null ? null : biome.getSpawnableCreatures(type);
		return list != null && !list.isEmpty() ? (SpawnEntry)WeightedRandom.pick(this.random, list) : null;
	}
}
