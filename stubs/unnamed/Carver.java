// Stand-in for the cave/ravine carver base, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.Random;

public class Carver {
	protected int range = 8;
	protected Random random = new Random();
	protected World world;
	public void generate(ChunkGenerator provider, World world, int chunkX, int chunkZ, byte[] data) {
		this.world = world;
		for (int x = chunkX - this.range; x <= chunkX + this.range; ++x) {
			for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z) {
				this.generate(world, x, z, chunkX, chunkZ, data);
			}
		}
	}
	protected void generate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, byte[] data) {
	}
}
