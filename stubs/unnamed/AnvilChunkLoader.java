// Stand-in for the region-file chunk loader, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AnvilChunkLoader implements ChunkProvider {
	private final java.io.File chunkSaveLocation;
	public AnvilChunkLoader(java.io.File chunkSaveLocation) {
		this.chunkSaveLocation = chunkSaveLocation;
	}
	public Chunk2 loadChunk(World world, int chunkX, int chunkZ) throws java.io.IOException {
		return null;
	}
	public void saveChunk(World world, Chunk2 chunk) throws SessionLockException {
	}
	public void saveChunkData(World world, Chunk2 chunk) {
	}
	public void saveExtra() {
	}
	public void tick() {
	}
}
