// Stand-in for the tunnel-system structure generator in TerrainChunkGenerator2, which no file of the tree holds: about one chunk in a hundred starts the tree's tunnel system.
package unnamed;

public class MineshaftGenerator extends ChunkProvider2 {
	protected boolean isFeatureChunk(int chunkX, int chunkZ) {
		return this.random.nextInt(100) == 0;
	}
	protected StructureComponentGroup createStart(int chunkX, int chunkZ) {
		return new StructurePieceStart(this.world, this.random, chunkX, chunkZ);
	}
}
