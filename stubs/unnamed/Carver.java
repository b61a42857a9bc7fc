// Stand-in for the cave/ravine carver base, which no file of the tree holds: each chunk within range of the one being generated is visited with the random seeded from the world seed and that chunk, so the same seed carves the same world.
package unnamed;

import java.util.Random;

public class Carver {
	protected int range = 8;
	protected Random random = new Random();
	protected World world;
	public void generate(ChunkGenerator provider, World world, int chunkX, int chunkZ, byte[] data) {
		this.world = world;
		this.random.setSeed(world.getWorldSeed());
		long xScale = this.random.nextLong() / 2L * 2L + 1L;
		long zScale = this.random.nextLong() / 2L * 2L + 1L;
		for (int x = chunkX - this.range; x <= chunkX + this.range; ++x) {
			for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z) {
				this.random.setSeed((long)x * xScale + (long)z * zScale ^ world.getWorldSeed());
				this.generate(world, x, z, chunkX, chunkZ, data);
			}
		}
	}
	protected void generate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, byte[] data) {
	}
}
