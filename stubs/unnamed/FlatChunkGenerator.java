// Stand-in for the flat-world chunk generator, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FlatChunkGenerator implements ChunkGenerator {
	private final World world;
	private final long seed;
	private final boolean mapFeaturesEnabled;
	private final String generatorOptions;
	public FlatChunkGenerator(World world, long seed, boolean mapFeaturesEnabled, String generatorOptions) {
		this.world = world;
		this.seed = seed;
		this.mapFeaturesEnabled = mapFeaturesEnabled;
		this.generatorOptions = generatorOptions;
	}
	public boolean chunkExists(int x, int z) {
		return true;
	}
	/**
	 * Places no layers from generatorOptions; the real flat generator fills each chunk with its
	 * configured block layers.
	 */
	public Chunk2 provideChunk(int x, int z) {
		return new Chunk2(this.world, x, z);
	}
	public void populate(ChunkGenerator generator, int x, int z) {
	}
	public String getName() {
		return this.getClass().getSimpleName();
	}
	public BlockPos getNearestStructure(World world, String name, int x, int y, int z) {
		return null;
	}
}
