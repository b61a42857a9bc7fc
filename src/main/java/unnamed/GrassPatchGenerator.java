/*
 * Scatters tall grass around a point with 64 random tries, placing a plant only where the cell is
 * air, grass lies directly below and the tall-grass block can stay.
 */
package unnamed;

import java.util.Random;

public class GrassPatchGenerator extends Feature {
    public GrassPatchGenerator() {
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        boolean enabled = Block.enabled;

        for (int i = 0; i < 64; ++i) {
            // Subtracting two nextInt(8) draws gives x and z offsets from -7 to +7, weighted
            // toward 0. The y offset spans -3 to +3 in the same way.
            int posX = x + random.nextInt(8) - random.nextInt(8);
            int posY = y + random.nextInt(4) - random.nextInt(4);
            int posZ = z + random.nextInt(8) - random.nextInt(8);
            if (enabled) {
                break;
            }

            if (world.isAirAt(posX, posY, posZ)
                    && world.getBlockId(posX, posY - 1, posZ) == Block.GrassBlock.id
                    && Block.TallGrassBlock.canBlockStay(world, posX, posY, posZ)) {
                // Each placed plant gets a random metadata from 0 to 3.
                world.setBlock(posX, posY, posZ, Block.TallGrassBlock.id, random.nextInt(4));
            }
        }

        return true;
    }
}
