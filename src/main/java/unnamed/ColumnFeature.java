/*
 * Makes 20 attempts to grow a short reed column at a random spot near (x, y, z), keeping y fixed.
 * A spot qualifies only if it is air and has water adjacent one level down.
 */
package unnamed;

import java.util.Random;

public class ColumnFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        boolean enabled = Block.enabled;
        int attempt = 0;
        while (attempt < 20) {
            // Each offset is the difference of two values 0..3, so it ranges -3..3 and is most
            // often 0.
            int posX = x + random.nextInt(4) - random.nextInt(4);
            int posY = y;
            int posZ = z + random.nextInt(4) - random.nextInt(4);
            // When Block.enabled is set, the first attempt returns true and nothing is placed.
            if (enabled) {
                return true;
            }

            // The column needs the given material directly beside the block below its base
            if (world.isAirAt(posX, posY, posZ)
                    && (world.getTileState(posX - 1, posY - 1, posZ) == Material.WATER
                    || world.getTileState(posX + 1, posY - 1, posZ) == Material.WATER
                    || world.getTileState(posX, posY - 1, posZ - 1) == Material.WATER
                    || world.getTileState(posX, posY - 1, posZ + 1) == Material.WATER)) {
                // The inner draw gives 1..3, so the outer draw gives 0..2 and height is 2..4;
                // reaching 4 needs both draws to be 2.
                int height = 2 + random.nextInt(random.nextInt(3) + 1);
                for (int offset = 0; offset < height; offset++) {
                    // Each level is checked separately, so a rejected level is skipped while
                    // higher levels are still tried.
                    if (Block.ReedBlock.canBlockStay(world, posX, posY + offset, posZ)) {
                        world.setBlockData(posX, posY + offset, posZ, Block.ReedBlock.id);
                    }
                }
            }

            attempt++;
        }

        // Returns true whether or not anything was placed.
        return true;
    }
}
