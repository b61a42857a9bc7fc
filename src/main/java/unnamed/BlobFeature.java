/*
 * Scatters single blocks of one type around a point: 64 random tries land within 7 blocks
 * horizontally and 3 vertically, and a try places the block only on air the block accepts, and
 * below y 127 in the hell dimension; it returns true regardless.
 */
package unnamed;

import java.util.Random;

public class BlobFeature extends Feature {
    private int blockId;

    public BlobFeature(int i) {
        this.blockId = i;
    }

    @Override
    public boolean generate(World world, Random Random, int i, int j, int k) {
        for (int l = 0; l < 64; ++l) {
            int i1 = i + Random.nextInt(8) - Random.nextInt(8);
            int j1 = j + Random.nextInt(4) - Random.nextInt(4);
            int k1 = k + Random.nextInt(8) - Random.nextInt(8);

            if (world.isAirAt(i1, j1, k1) && (!world.dimension.isHellWorld || j1 < 127) && Block.BLOCKS_BY_ID[this.blockId].canBlockStay(world, i1, j1, k1)) {
                world.setBlockData(i1, j1, k1, this.blockId);
            }
        }

        return true;
    }
}
