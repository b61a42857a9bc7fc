// Stand-in for the structure generator base, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.Random;

public abstract class ChunkProvider2 extends Carver {
	protected boolean isFeatureChunk(int chunkX, int chunkZ) {
		return false;
	}
	protected StructureComponentGroup createStart(int chunkX, int chunkZ) {
		return null;
	}
	public boolean generateStructures(World world, Random random, int chunkX, int chunkZ) {
		return false;
	}
	public boolean isInsideStructure(int x, int y, int z) {
		return false;
	}
	public BlockPos findNearest(World world, int x, int y, int z) {
		return null;
	}
}
