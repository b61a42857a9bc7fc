/*
 * Crop block that sits on farmland and grows through metadata stages 0 to 7 on random ticks while
 * the light above is at least 9. growthChance scores the surrounding farmland and neighbouring
 * crops, and updateTick turns that score into a per-tick chance of advancing one stage. At stage 7
 * the block drops the crop item and rolls for extra seeds; earlier stages drop a seed.
 */
package unnamed;

import java.util.Random;

public class CropBlock extends BushBlock {

    protected CropBlock(int id, int textureStart) {
        super(id, textureStart);
        lightValue = textureStart;
        setTickRandomly(true);
        float var3 = 0.5F;
        setBlockBounds(0.5F - var3, 0.0F, 0.5F - var3, 0.5F + var3, 0.25F, 0.5F + var3);
        setSoundGroup(null);
        setHardness(0.0F);
        setStepSound(Block.GRAVEL_SOUND);
        disableStats();
        setFullSize();
    }

    @Override
    protected boolean isValidGround(int blockId) {
        return blockId == Block.FarmlandBlock.id;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random rand) {
        super.updateTick(world, x, y, z, rand);
        if (world.getLightValue(x, y + 1, z) >= 9) {
            int meta = world.getBlockMetadata(x, y, z);
            // Odds are 1 in (int)(25 / score) + 1: the best score of 10 gives 2.5, truncated to 2,
            // so 1 in 3; a score of 2 gives 12 + 1, so 1 in 13.
            if (meta < 7 && rand.nextInt((int) (25.0F / growthChance(world, x, y, z)) + 1) == 0) {
                ++meta;
                world.setBlockMetadataWithNotify(x, y, z, meta);
            }
        }
    }

    public void setFullyGrown(World world, int x, int y, int z) {
        world.setBlockMetadataWithNotify(x, y, z, 7);
    }

    private float growthChance(World world, int x, int y, int z) {
        float chance = 1.0F;
        int nDir = world.getBlockId(x, y, z - 1);
        int sDir = world.getBlockId(x, y, z + 1);
        int wDir = world.getBlockId(x - 1, y, z);
        int eDir = world.getBlockId(x + 1, y, z);
        int swDir = world.getBlockId(x - 1, y, z - 1);
        int seDir = world.getBlockId(x + 1, y, z - 1);
        int neDir = world.getBlockId(x + 1, y, z + 1);
        int nwDir = world.getBlockId(x - 1, y, z + 1);
        boolean nWest = wDir == this.id || eDir == this.id;
        boolean nNorth = nDir == this.id || sDir == this.id;
        boolean nDiagonal = swDir == this.id || seDir == this.id || neDir == this.id || nwDir == this.id;

        // Scores the 3x3 blocks under the crop and its neighbours: farmland adds 1, or 3 when
        // moist, and any cell other than the centre adds a quarter of that, so all-moist soil
        // gives 1 + 3 + 8 × 0.75 = 10.
        for (int lx = x - 1; lx <= x + 1; ++lx) {
            for (int lz = z - 1; lz <= z + 1; ++lz) {
                int soil = world.getBlockId(lx, y - 1, lz);
                float multiplier = 0.0F;
                if (soil == Block.FarmlandBlock.id) {
                    int moisture = world.getBlockMetadata(lx, y - 1, lz);
                    multiplier = 1.0F;

                    if (moisture > 0) {
                        multiplier = 3.0F;
                    }

                    if (lx != x || lz != z) {
                        multiplier /= 4.0F;
                    }
                }

                chance += multiplier;
            }
        }

        // && binds tighter than ||, so the score halves when any diagonal holds this crop, or when
        // both an east-west and a north-south neighbour do.
        if (nDiagonal || nWest && nNorth) {
            chance /= 2.0F;
        }

        return chance;
    }

    @Override
    public int getTexture(int side, int metadata) {
        if (metadata < 0) {
            metadata = 7;
        }

        return this.lightValue + metadata;
    }

    @Override
    public int getRenderType() {
        return 6;
    }

    protected int seedItemId() {
        return Item.seeds.itemId;
    }

    protected int cropItemId() {
        return Item.wheat.itemId;
    }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune) {
        // The parent drop gets fortune 0; fortune is used only for the seed rolls below.
        super.dropBlockAsItemWithChance(world, x, y, z, metadata, chance, 0);
        if (!world.clientSide) {
            if (metadata >= 7) {
                int rolls = 3 + fortune;
                for (int roll = 0; roll < rolls; ++roll) {
                    // At stage 7 each roll succeeds on 8 of the 15 values 0 to 14, so 3 + fortune
                    // rolls give that many independent 8/15 seed chances.
                    if (world.random.nextInt(15) <= metadata) {
                        this.dropItemStack(world, x, y, z, new ItemStack(this.seedItemId(), 1, 0));
                    }
                }
            }
        }
    }

    @Override
    public int idDropped(int metadata, Random rand, int fortune) {
        return metadata == 7 ? this.cropItemId() : this.seedItemId();
    }

    @Override
    public int quantityDropped(Random rand) {
        return 1;
    }

    @Override
    public int idPicked(World world, int x, int y, int z) {
        return this.seedItemId();
    }
}
