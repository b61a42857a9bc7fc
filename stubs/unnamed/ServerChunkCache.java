// Stand-in for the server world's chunk provider, which no file of the tree holds: it keeps the loaded chunks, reads them from the chunk storage or has the dimension's generator make them, populates and saves them (a world without storage keeps them in memory).
package unnamed;

public class ServerChunkCache implements ChunkGenerator {
	private final WorldState world;
	private final ChunkProvider storage;
	private final ChunkGenerator generator;
	private final LongHashMap chunkMap = new LongHashMap();
	public final java.util.List loadedChunks = new java.util.ArrayList();
	public ServerChunkCache(WorldState world, ChunkProvider storage, ChunkGenerator generator) {
		this.world = world;
		this.storage = storage;
		this.generator = generator;
	}
	public boolean chunkExists(int x, int z) {
		return this.chunkMap.containsKey(GridPos.packLong(x, z));
	}
	public Chunk2 provideChunk(int x, int z) {
		Chunk2 chunk = (Chunk2)this.chunkMap.get(GridPos.packLong(x, z));
		return chunk == null ? this.loadChunk(x, z) : chunk;
	}
	public Chunk2 loadChunk(int x, int z) {
		long key = GridPos.packLong(x, z);
		Chunk2 chunk = (Chunk2)this.chunkMap.get(key);
		if (chunk == null) {
			try {
				chunk = this.storage == null ? null : this.storage.loadChunk(this.world, x, z);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (chunk == null) {
				chunk = this.generator.provideChunk(x, z);
			} else {
				chunk.lastSaveTime = this.world.getTotalWorldTime();
			}
			this.chunkMap.put(key, chunk);
			this.loadedChunks.add(chunk);
			chunk.onChunkLoad();
			chunk.populateChunk(this, this, x, z);
		}
		return chunk;
	}
	public void populate(ChunkGenerator generator, int x, int z) {
		Chunk2 chunk = this.provideChunk(x, z);
		if (!chunk.isTerrainPopulated) {
			chunk.isTerrainPopulated = true;
			this.generator.populate(generator, x, z);
			chunk.setChunkModified();
		}
	}
	// writes the chunks that changed, or all that hold anything when saveAll
	public void saveChunks(boolean saveAll) {
		for (int i = 0; this.storage != null && i < this.loadedChunks.size(); ++i) {
			Chunk2 chunk = (Chunk2)this.loadedChunks.get(i);
			if (chunk.needsSaving(saveAll)) {
				chunk.lastSaveTime = this.world.getTotalWorldTime();
				try {
					this.storage.saveChunk(this.world, chunk);
				} catch (SessionLockException e) {
					e.printStackTrace();
					return;
				}
				chunk.isModified = false;
			}
		}
	}
	public String getName() {
		return "ServerChunkCache: " + this.chunkMap.size();
	}
	public BlockPos getNearestStructure(World world, String name, int x, int y, int z) {
		return this.generator.getNearestStructure(world, name, x, y, z);
	}
}
