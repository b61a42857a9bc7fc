/*
 * A small bush block that spreads on random ticks and can be grown into a huge mushroom feature.
 * Each tick has a 1 in 25 chance to spread, which stops if five or more of the same block lie in a
 * 9x9x3 box. Otherwise a short random walk picks a spot, and a copy is placed there if
 * canBlockStay accepts it. canBlockStay accepts mycelium below at any light, or full-cube ground
 * below when the light level is under 13.
 */
package unnamed;

import java.util.Random;

public class BlockMushroom extends BushBlock {
    protected BlockMushroom(int id, int texture) {
        super(id, texture);
        float size = 0.2F;
        // size 0.2 gives bounds from 0.3 to 0.7 horizontally and a height of 0.4.
        this.setBlockBounds(0.5F - size, 0.0F, 0.5F - size, 0.5F + size, size * 2.0F, 0.5F + size);
        this.setTickRandomly(true);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random rand) {
		boolean enabled = Block.enabled;
        int chance = rand.nextInt(25);
        if(enabled) {
            // with the flag set only a single block is probed
            world.isAirAt(x - chance, z - chance, z + rand.nextInt(3) - 1);
            return;
        }

        if(chance == 0) {
            byte size = 4;
            int max = 5;

            // The box holds 243 positions, the mushroom's own included, and the fifth match
            // returns.
            for(int x2 = x - size; x2 <= x + size; ++x2) {
                for(int z2 = z - size; z2 <= z + size; ++z2) {
                    for(int y2 = y - 1; y2 <= y + 1; ++y2) {
                        if(world.getBlockId(x2, y2, z2) == this.id) {
                            --max;
                            if(max <= 0) {
                                return;
                            }
                        }
                    }
                }
            }

            // X and Z shift by -1..1, and Y by nextInt(2) - nextInt(2), which is also -1..1.
            int x2 = x + rand.nextInt(3) - 1;
            int y2 = y + rand.nextInt(2) - rand.nextInt(2);
            int z2 = z + rand.nextInt(3) - 1;

            // Each valid candidate becomes the new walk origin, and a fresh candidate is rolled
            // from that origin. The one left after four rounds is checked again below before
            // placing.
            for(int attempt = 0; attempt < 4; ++attempt) {
                if(world.isAirAt(x2, y2, z2) && this.canBlockStay(world, x2, y2, z2)) {
                    x = x2;
                    y = y2;
                    z = z2;
                }

                x2 = x + rand.nextInt(3) - 1;
                y2 = y + rand.nextInt(2) - rand.nextInt(2);
                z2 = z + rand.nextInt(3) - 1;
            }

            if(world.isAirAt(x2, y2, z2) && this.canBlockStay(world, x2, y2, z2)) {
                world.setBlockIdAndNotify(x2, y2, z2, this.id);
            }
        }
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return super.canPlaceBlockAt(world, x, y, z) && this.canBlockStay(world, x, y, z);
    }

    @Override
    protected boolean isValidGround(int blockId) {
        return Block.FULL_CUBE[blockId];
    }

    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        // Outside 0..255 the method returns false without reading any blocks.
        if(y >= 0 && y < 256) {
            int below = world.getBlockId(x, y - 1, z);
            return below == Block.MyceliumBlock.id || world.getLightValue(x, y, z) < 13 && this.isValidGround(below);
        } else {
            return false;
        }
    }

    public boolean growMushroom(World world, int x, int y, int z, Random rand) {
        int metadata = world.getBlockMetadata(x, y, z);
        // The block is cleared so the feature can generate through its spot, and it is restored
        // with its old metadata if generation fails.
        world.setBlockIdAndNotify(x, y, z, 0);
        Feature feature = null;
        if(this.id == Block.BrownMushroomBlock.id) {
            // Argument 0 is used for the brown id and 1 for the red one. Any other id leaves
            // feature null, so the block is simply put back.
            feature = new HugeMushroomFeature(0);
        } else if(this.id == Block.RedMushroomBlock.id) {
            feature = new HugeMushroomFeature(1);
        }

        if(feature != null && feature.generate(world, rand, x, y, z)) {
            return true;
        } else {
            world.setBlock(x, y, z, this.id, metadata);
            return false;
        }
    }
}
