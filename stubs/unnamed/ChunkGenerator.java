// Stand-in for the chunk provider interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ChunkGenerator {
	boolean chunkExists(int x, int z);
	Chunk2 provideChunk(int x, int z);
	void populate(ChunkGenerator generator, int x, int z);
	String getName();
	BlockPos getNearestStructure(World world, String name, int x, int y, int z);
}
