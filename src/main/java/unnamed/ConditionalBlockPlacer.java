/*
 * Places the block whose id is held in meta at a spot enclosed by stone. Stone must lie directly
 * above and below, and the spot itself must be air or stone. Exactly three horizontal neighbours
 * must be stone and exactly one air. On placement the block's updateTick runs at once, with
 * world.updateFlag set around that call.
 */
package unnamed;

import java.util.Random;

public class ConditionalBlockPlacer extends Feature
{
    private int meta;

    public ConditionalBlockPlacer(int meta)
    {
        this.meta = meta;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z)
    {
        // Returns false only when a vertical or own-cell check fails; once those pass it returns
        // true even if the neighbour counts block placement.
        if (world.getBlockId(x, y + 1, z) != Block.StoneBlock.id)
        {
            return false;
        }
        else if (world.getBlockId(x, y - 1, z) != Block.StoneBlock.id)
        {
            return false;
        }
        else if (world.getBlockId(x, y, z) != 0 && world.getBlockId(x, y, z) != Block.StoneBlock.id)
        {
            return false;
        }
        else
        {
            int stones = 0;

            if (world.getBlockId(x - 1, y, z) == Block.StoneBlock.id)
            {
                ++stones;
            }

            if (world.getBlockId(x + 1, y, z) == Block.StoneBlock.id)
            {
                ++stones;
            }

            if (world.getBlockId(x, y, z - 1) == Block.StoneBlock.id)
            {
                ++stones;
            }

            if (world.getBlockId(x, y, z + 1) == Block.StoneBlock.id)
            {
                ++stones;
            }

            int airs = 0;

            if (world.isAirAt(x - 1, y, z))
            {
                ++airs;
            }

            if (world.isAirAt(x + 1, y, z))
            {
                ++airs;
            }

            if (world.isAirAt(x, y, z - 1))
            {
                ++airs;
            }

            if (world.isAirAt(x, y, z + 1))
            {
                ++airs;
            }

            // Three stone and one air among the four sides, for example stone west, east and north
            // with air south.
            if (stones == 3 && airs == 1)
            {
                // meta is used as the block id both here and as the index into BLOCKS_BY_ID.
                world.setBlockData(x, y, z, meta);
                world.updateFlag = true;
                Block.BLOCKS_BY_ID[meta].updateTick(world, x, y, z, random);
                world.updateFlag = false;
            }

            return true;
        }
    }
}
