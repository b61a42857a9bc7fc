/*
 * Implements a stem that stands only on farmland and grows through metadata stages 0 to 7 on
 * random ticks. At stage 7 it places a fruit block on one free horizontal side. updateTick drives
 * growth with a roll weighted by getGrowthChance, which scores the farmland under and around the
 * stem. getFruitDirection later reports the fruit's side with the same 0 to 3 numbering. The stage
 * also sets the rendered height and tint, and breaking the stem rolls up to three seed drops
 * chosen by the fruit block.
 */
package unnamed;

import java.util.Random;

public class StemBlock extends BushBlock {

    /**
     * Block placed beside the stem at full growth; compared by id when growing and by reference
     * when choosing seeds.
     */
    private Block fruitBlock;

    protected StemBlock(int id, Block fruitBlock) {
        super(id, 111);
        this.fruitBlock = fruitBlock;
        // Random ticking is what calls updateTick, so without it the stem never grows.
        this.setTickRandomly(true);
        float f = 0.125F;
        // A centred stem 0.25 wide and 0.25 tall, the same as the stage 0 height from
        // setBlockBoundsBasedOnState.
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
        this.setSoundGroup((CreativeTab)null);
    }

    @Override
    protected boolean isValidGround(int blockId) {
        return blockId == Block.FarmlandBlock.id;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        super.updateTick(world, x, y, z, random);

        // Growth needs a light level of 9 or more at the block above the stem.
        if (world.getLightValue(x, y + 1, z) >= 9) {
            float growthChance = this.getGrowthChance(world, x, y, z);
            // A higher chance gives a smaller bound: chance 10 gives nextInt(3), about one tick in
            // three, and chance 4 gives nextInt(7).
            if (random.nextInt((int)(25.0F / growthChance) + 1) == 0) {
                int stage = world.getBlockMetadata(x, y, z);

                // Stages advance by one per successful roll, so going from 0 to 7 takes seven
                // successes.
                if (stage < 7) {
                    ++stage;
                    world.setBlockMetadataWithNotify(x, y, z, stage);
                } else {
                    // At stage 7, no new fruit is added while one already sits on any of the four
                    // sides.
                    if (world.getBlockId(x - 1, y, z) == this.fruitBlock.id) {
                        return;
                    }

                    if (world.getBlockId(x + 1, y, z) == this.fruitBlock.id) {
                        return;
                    }

                    if (world.getBlockId(x, y, z - 1) == this.fruitBlock.id) {
                        return;
                    }

                    if (world.getBlockId(x, y, z + 1) == this.fruitBlock.id) {
                        return;
                    }

                    // Directions 0 to 3 mean -x, +x, -z and +z, the numbering getFruitDirection
                    // returns.
                    int direction = random.nextInt(4);
                    int fruitX = x;
                    int fruitZ = z;
                    if (direction == 0) {
                        --fruitX;
                    }

                    if (direction == 1) {
                        ++fruitX;
                    }

                    if (direction == 2) {
                        --fruitZ;
                    }

                    if (direction == 3) {
                        ++fruitZ;
                    }

                    int groundId = world.getBlockId(fruitX, y - 1, fruitZ);
                    // The fruit goes only into air (id 0) above farmland, grass or dirt; otherwise
                    // the roll is spent and a later tick tries a new random side.
                    if (world.getBlockId(fruitX, y, fruitZ) == 0 && (groundId == Block.FarmlandBlock.id || groundId == Block.GrassBlock.id || groundId == Block.DirtBlock.id)) {
                        world.setBlockIdAndNotify(fruitX, y, fruitZ, this.fruitBlock .id);
                    }
                }
            }
        }

    }

    public void setFullGrown(World world, int x, int y, int z) {
        // Jumps straight to stage 7; a fruit still appears only on a later successful tick.
        world.setBlockMetadataWithNotify(x, y, z, 7);
    }
    
    private float getGrowthChance(World world, int x, int y, int z) {
        // Starting at 1 keeps the chance above zero, so 25 / chance stays finite.
        float chance = 1.0F;
        int northId = world.getBlockId(x, y, z - 1);
        int southId = world.getBlockId(x, y, z + 1);
        int westId = world.getBlockId(x - 1, y, z);
        int eastId = world.getBlockId(x + 1, y, z);
        int northWestId = world.getBlockId(x - 1, y, z - 1);
        int northEastId = world.getBlockId(x + 1, y, z - 1);
        int southEastId = world.getBlockId(x + 1, y, z + 1);
        int southWestId = world.getBlockId(x - 1, y, z + 1);
        // The flags record whether another stem of this same block sits along x, along z or on a
        // diagonal.
        boolean stemAlongX = westId == this.id || eastId == this.id;
        boolean stemAlongZ = northId == this.id || southId == this.id;
        boolean stemDiagonal = northWestId == this.id || northEastId == this.id || southEastId == this.id || southWestId == this.id;

        for(int groundX = x - 1; groundX <= x + 1; ++groundX) {
            for(int groundZ = z - 1; groundZ <= z + 1; ++groundZ) {
                int groundId = world.getBlockId(groundX, y - 1, groundZ);
                float bonus = 0.0F;
                // Farmland scores 1, or 3 when its metadata is above 0; any other ground scores 0.
                if (groundId == Block.FarmlandBlock .id) {
                    bonus = 1.0F;
                    if (world.getBlockMetadata(groundX, y - 1, groundZ) > 0) {
                        bonus = 3.0F;
                    }
                }

                // The eight blocks around the centre count a quarter, so moist farmland under all
                // nine gives 1 + 3 + 8 * 0.75 = 10.
                if (groundX != x || groundZ != z) {
                    bonus /= 4.0F;
                }
                chance += bonus;
            }
        }
        // neighbouring stems slow growth down
        if (stemDiagonal || stemAlongX && stemAlongZ)
            chance /= 2.0F;
        // Any diagonal stem, or stems on both axes, halve the chance, while a straight row along
        // one axis does not; e.g. 10 becomes 5, giving nextInt(6).
        return chance;
    }
    
    @Override
    public int getRenderColor(int metadata) {
        // Packs 0xRRGGBB from the stage: stage 0 gives pure green 0x00FF00, and stage 7 gives red
        // 224, green 199 and blue 28.
        int red = metadata * 32;
        int green = 255 - metadata * 8;
        int blue = metadata * 4;
        return red << 16 | green << 8 | blue;
    }
    
    @Override
    public int colorMultiplier(BlockAccess world, int x, int y, int z) {
        return this.getRenderColor(world.getBlockData(x, y, z));
    }
    
    @Override
    public int getTexture(int side, int metadata) {
        return this.lightValue;
    }

    @Override
    public void setBlockBoundsForItemRender() {
        float f = 0.125F;
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
    }
    
    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z) {
        // Height grows 2/16 per stage: stage 0 is 0.125 tall and stage 7 reaches 1.0.
        this.maxY = (double)((float)(2 * world.getBlockData(x, y, z) + 2) / 16.0F);
        float f = 0.125F;
        this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, (float)this.maxY, 0.5F + f);
    }
    
    @Override
    public int getRenderType() {
        return 19;
    }
    
    public int getFruitDirection(BlockAccess world, int x, int y, int z) {
        // Below stage 7 no fruit is reported; sides are checked -x, +x, -z, +z, the first match
        // wins, and -1 means none.
        if (world.getBlockData(x, y, z) < 7) {
            return -1;
        } else if (world.getBlockId(x - 1, y, z) == this.fruitBlock .id) {
            return 0;
        } else if (world.getBlockId(x + 1, y, z) == this.fruitBlock .id) {
            return 1;
        } else if (world.getBlockId(x, y, z - 1) == this.fruitBlock .id) {
            return 2;
        } else {
            return world.getBlockId(x, y, z + 1) == this.fruitBlock .id ? 3 : -1;
        }
    }
    
    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int bonus) {
        super.dropBlockAsItemWithChance(world, x, y, z, metadata, chance, bonus);
        // Seed drops happen only when world.clientSide is false.
        if (!world.clientSide) {
            Item seedItem = null;
            if (this.fruitBlock== Block.PumpkinBlock) {
                seedItem = Item.pumpkinSeeds;
            }

            if (this.fruitBlock== Block.MelonBlock) {
                seedItem = Item.melonSeeds;
            }

            for(int i = 0; i < 3; ++i) {
                // nextInt(15) yields 0 to 14, so each of the three tries succeeds with chance
                // (metadata + 1) / 15, e.g. 8/15 at stage 7 and 1/15 at stage 0.
                if (world.random.nextInt(15) <= metadata) {
                    this.dropItemStack(world, x, y, z, new ItemStack(seedItem));
                }
            }

        }
    }
    
    @Override
    public int idDropped(int metadata, Random random, int bonus) {
        return -1;
    }
    
    @Override
    public int quantityDropped(Random random) {
        return 1;
    }
    
    @Override
    public int idPicked(World world, int x, int y, int z) {
        // Picking gives the seed item id matching the fruit block, or 0 for any other fruit.
        if (this.fruitBlock== Block.PumpkinBlock) {
            return Item.pumpkinSeeds.itemId;
        } else {
            return this.fruitBlock== Block.MelonBlock ? Item.melonSeeds.itemId : 0;
        }
    }
}
