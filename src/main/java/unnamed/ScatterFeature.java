package unnamed;

import java.util.Random;

/**
 * Feature that places a chest filled with loot
 */
public class ScatterFeature extends Feature
{
    /**
     * Loot entries to fill the chest with
     */
    private final WeightedLootEntry[] blocks;

    /**
     * Count to scatter
     */
    private final int count;

    /**
     * Constructor with loot entries and count
     * 
     * @param blocks Loot entries to set
     * @param count Count to set
     */
    public ScatterFeature(WeightedLootEntry[] blocks, int count)
    {
        this.blocks = blocks;
        this.count = count;
    }

    @Override
    public boolean generate(World world, Random rand, int x, int y, int z)
    {
        int blockId;

        /*
         * Descend through air and leaves to find the ground
         */
        while (true)
        {
            blockId = world.getBlockId(x, y, z);
            if ((blockId == 0 || blockId == Block.LeavesBlock.id) && y > 1) 
            {
                y--;
            } else
            {
                break;
            }
        }
        
        /*
         * Cancel placing if no ground was found
         */
        if (y < 1)
        {
            return false;
        }
        
        y++;
        
        /*
         * Try up to four positions
         */
        for (int i = 0; i < 4; ++i)
        {
            /*
             * Get random coordinates to place
             */
            int targetX = x + rand.nextInt(4) - rand.nextInt(4);
            int targetY = y + rand.nextInt(3) - rand.nextInt(3);
            int targetZ = z + rand.nextInt(4) - rand.nextInt(4);
            
            /*
             * Check if place on free air above solid ground
             */
            if (world.isAirAt(targetX, targetY, targetZ) && (world.isSolidBlock(targetX, targetY - 1, targetZ)))
            {
                /*
                 * Set block
                 */
                world.setBlockData(targetX, targetY, targetZ, Block.ChestBlock.id);
                
                /*
                 * Place loot
                 */
                ChestBlockEntity chest = (ChestBlockEntity)world.getBlockEntity(targetX, targetY, targetZ);
                if (chest != null)
                {
                    WeightedLootEntry.scatterLoot(rand, blocks, chest, count);
                }
                
                /*
                 * Place torches at the sides
                 */
                if (world.isAirAt(targetX - 1, targetY, targetZ) && (world.isSolidBlock(targetX - 1, targetY - 1, targetZ)))
                {
                	world.setBlockData(targetX - 1, targetY, targetZ, Block.TorchBlock.id);
                }
                if (world.isAirAt(targetX + 1, targetY, targetZ) && (world.isSolidBlock(targetX + 1, targetY - 1, targetZ)))
                {
                	world.setBlockData(targetX + 1, targetY, targetZ, Block.TorchBlock.id);
                }
                if (world.isAirAt(targetX, targetY, targetZ - 1) && (world.isSolidBlock(targetX, targetY - 1, targetZ - 1)))
                {
                	world.setBlockData(targetX, targetY, targetZ - 1, Block.TorchBlock.id);
                }
                if (world.isAirAt(targetX, targetY, targetZ + 1) && (world.isSolidBlock(targetX, targetY - 1, targetZ + 1)))
                {
                	world.setBlockData(targetX, targetY, targetZ + 1, Block.TorchBlock.id);
                }
                
                return true;
            }
        }

        return false;
    }

}
