package unnamed;

import java.util.Random;

public class TreeFeature2 extends Feature {
    private int trunkData;
    private int leafData;

    public TreeFeature2(int i, int j) {
        trunkData = i;
        leafData = j;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
        int h;
        // move down through air and leaves until the ground is reached
        for(h = world.getBlockId(x, y, z); (h == 0 || h == Block.LeavesBlock.id) && y > 0; h = world.getBlockId(x, y, z)) {
            y--;
        }
        // check that the tree spawns on a dirt or grass block
        if(h == Block.GrassBlock.id || h == Block.DirtBlock.id) {
            y++;
            //trunk
            setBlockAndMetadata(world, x, y, z, Block.LogBlock.id, trunkData);
            for(int l = y; l <= y + 2; l++) {
                int leafHeight = 2 - (l - y);
                for(int blockX = x - leafHeight; blockX <= x + leafHeight; blockX++) {
                    int dx = blockX - x;
                    for(int blockZ = z - leafHeight; blockZ <= z + leafHeight; blockZ++) {
                        int dz = blockZ - z;
                        // spawn leaves, randomly skipping corners and never replacing opaque blocks
                        if((Math.abs(dx) != leafHeight || Math.abs(dz) != leafHeight || random.nextInt(2) != 0) && !Block.FULL_CUBE[world.getBlockId(blockX, l, blockZ)]) {
                            setBlockAndMetadata(world, blockX, l, blockZ, Block.LeavesBlock.id, leafData);
                        }
                    }
                }
            }
        }
        return true;
    }
}
