/*
 * Builds a round column of leaf blocks on a patch of the configured ground block, then spawns a
 * slime and sets a log just above its top. generate refuses unless the start cell is air, the cell
 * below is ground, and every cell under the disc is ground, so a false return writes nothing.
 */
package unnamed;

import java.util.Random;

public class CanopyFeature extends Feature {
    /**
     * Block id that must lie under the whole disc.
     */
    private int groundBlock;

    public CanopyFeature(int groundBlock) {
        this.groundBlock = groundBlock;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        if (!world.isAirAt(x, y, z)) {
            return false;
        }
        int groundId = world.getBlockId(x, y - 1, z);
        if (groundId != this.groundBlock) {
            return false;
        }
        // Height is 6..37 and radius 1..4; the leaf loop also stops below y 128.
        int h = random.nextInt(32) + 6;
        int w = random.nextInt(4) + 1;
        // every block under the disc must be the ground block
        boolean hollow = true;
        for (int cx = x - w; cx <= x + w && hollow; ++cx) {
            for (int cz = z - w; cz <= z + w && hollow; ++cz) {
                // Disc test with a slack of one: for w 2, offset (2,1) at squared distance 5
                // counts, while (2,2) at 8 does not.
                if ((cx - x) * (cx - x) + (cz - z) * (cz - z) > w * w + 1)
                    continue;
                int below = world.getBlockId(cx, y - 1, cz);
                if (below != this.groundBlock) {
                    hollow = false;
                }
            }
        }
        if (!hollow) {
            return false;
        }
        for (int cy = y; cy < y + h && cy < 128; ++cy) {
            for (int cx = x - w; cx <= x + w; ++cx) {
                for (int cz = z - w; cz <= z + w; ++cz) {
                    if ((cx - x) * (cx - x) + (cz - z) * (cz - z) > w * w + 1)
                        continue;
                    world.setBlockData(cx, cy, cz, Block.LeavesBlock.id);
                }
            }
        }
        Entity slime = new Slime(world);
        slime.setLocationAndAngles((float)x + 0.5f, y + h, (float)z + 0.5f, random.nextFloat() * 360.0f, 0.0f);
        world.spawnEntity(slime);
        world.setBlockData(x, y + h, z, Block.LogBlock.id);
        return true;
    }
}
