/*
 * Turns dirt and clay into clay in a disc around a water block, three layers deep.
 */
package unnamed;

import java.util.Random;

public class RingFeature extends Feature {
	private int targetBlock;
	private int radius;

	public RingFeature(int radius) {
		this.targetBlock = Block.ClayBlock.id;
		this.radius = radius;
	}

	@Override
	public boolean generate(World world, Random random, int x, int y, int z) {
		if(world.getTileState(x, y, z) != Material.WATER) {
			return false;
		} else {
			// The disc radius is between 2 and radius - 1. For example, radius 4 gives 2 or 3.
			// nextInt needs radius above 2, or it throws.
			int size = random.nextInt(this.radius - 2) + 2;
			int height = 1;

			for(int blockX = x - size; blockX <= x + size; ++blockX) {
				for(int blockZ = z - size; blockZ <= z + size; ++blockZ) {
					int dx = blockX - x;
					int dz = blockZ - z;
					// Keeps only the cells within the circle of that radius inside the square
					// scan.
					if(dx * dx + dz * dz <= size * size) {
						for(int blockY = y - height; blockY <= y + height; ++blockY) {
							int blockId = world.getBlockId(blockX, blockY, blockZ);
							if(blockId == Block.DirtBlock.id || blockId == Block.ClayBlock.id) {
								world.setBlockData(blockX, blockY, blockZ, this.targetBlock);
							}
						}
					}
				}
			}

			return true;
		}
	}
}
