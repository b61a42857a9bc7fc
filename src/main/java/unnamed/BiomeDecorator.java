/*
 * Places ores, soil patches, trees, plants, mushrooms and liquid springs into one chunk area of a
 * world. Every position is drawn from one shared Random, so the same seed and call order give the
 * same result. decorate stores the world, random and chunk origin in fields, runs
 * generateDecorations, then clears the world and random; every other method reads those fields and
 * so only works during that call. generateDecorations starts with generateOres and then runs one
 * pass after another, each picking random positions and handing them to a Feature, with the count
 * fields setting how many attempts each pass makes.
 */
package unnamed;

import java.util.Random;

public class BiomeDecorator {
    /**
     * Set only while decorate runs; a non-null value marks a decoration in progress and makes a
     * nested decorate call throw.
     */
    protected World world;
    protected Random random;
    /**
     * Chunk origin in block coordinates; unlike world and random it is not cleared after decorate
     * returns.
     */
    protected int chunkX;
    protected int chunkZ;
    /**
     * Supplies the tree and grass features picked per attempt in generateDecorations.
     */
    protected Biome biome;
    /**
     * Feature instances are built once per decorator and reused for every chunk it decorates.
     */
    protected Feature clayGen = new RingFeature(4);
    protected Feature dirtGen = new DiskFeature(7, Block.DirtBlock.id);
    protected Feature gravelGen = new DiskFeature(6, Block.GravelBlock.id);
    protected Feature coalGen = new BlobGenerator(Block.CoalOreBlock.id, 32);
    protected Feature ironGen = new BlobGenerator(Block.IronOreBlock.id, 32);
    protected Feature goldGen = new BlobGenerator(Block.GoldOreBlock.id, 16);
    protected Feature redstoneGen = new BlobGenerator(Block.RedstoneOreBlock.id, 8);
    protected Feature diamondGen = new BlobGenerator(Block.DiamondOreBlock.id, 8);
    protected Feature lapisGen = new BlobGenerator(Block.LapisOreBlock.id, 7);
    protected Feature silverfishGen = new BlobGenerator(Block.MonsterEggBlock.id, 7);
    protected Feature emeraldGen = new BlobGenerator(Block.EmeraldOreBlock.id, 6);
    protected Feature flowerYellowGen = new BlobFeature(Block.DandelionBlock.id);
    protected Feature flowerRedGen = new BlobFeature(Block.RoseBlock.id);
    protected Feature brownMushroomGen = new BlobFeature(Block.BrownMushroomBlock.id);
    protected Feature redMushroomGen = new BlobFeature(Block.RedMushroomBlock.id);
    protected Feature reedGen = new WorldGenSugarCane();
    protected Feature pumpkinGen = new ColumnFeature();
    protected Feature cactusGen = new WorldGenCactus();
    protected Feature liquidGen = new ScatterFeature2();
    /**
     * Attempt counts per chunk; since each loop runs while its index is below the count, a value
     * of zero or less skips the matching pass entirely.
     */
    protected int liquidAttempts = 0;
    protected int treeCount = 0;
    protected int flowerCount = 2;
    protected int tallGrassCount = 1;
    protected int deadBushCount = 0;
    protected int mushroomCount = 0;
    protected int reedCount = 0;
    protected int cactusCount = 0;
    protected int extraDirtCount = 1;
    protected int dirtCount = 3;
    protected int clayCount = 1;
    protected int pumpkinCount = 0;
    protected int bigMushroomCount = 0;
    /**
     * When false, the 50 water and 20 lava placements at the end of generateDecorations are
     * skipped unless Block.enabled is set.
     */
    public boolean generateBonusFeatures = true;
    /**
     * Message of the exception thrown when decorate is entered while another call is still
     * running; built once in the static block below.
     */
    private static final String errorMessage;

    static {
        // Decodes the XOR-obscured message constant
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch(index % 5) {
                case 0:
                    key = 29;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 90;
                    break;
                default:
                    key = 32;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            ++index;
        }
        // Interned so the constant shares one instance with equal strings in the pool.
        errorMessage = new String(chars).intern();
    }

    public BiomeDecorator(Biome biome) {
        this.biome = biome;
    }

    /**
     * The world field is cleared only after generateDecorations returns normally, so if it throws,
     * the field stays set and each later call on this decorator throws.
     */
    public void decorate(World world, Random random, int chunkX, int chunkZ) {
        if(this.world != null) {
            throw new RuntimeException(errorMessage);
        } else {
            this.world = world;
            this.random = random;
            this.chunkX = chunkX;
            this.chunkZ = chunkZ;
            this.generateDecorations();
            this.world = null;
            this.random = null;
        }
    }

    /**
     * Block.enabled is read once into flag. The draws below use the shared random in a fixed
     * order, so reordering or adding a draw moves every later position for the same seed.
     */
    protected void generateDecorations() {
        boolean flag = Block.enabled;
        this.generateOres();

        int i;
        int j;
        int k;
        for(i = 0; i < this.dirtCount; ++i) {
            // nextInt(16) + 8 puts each position 8 to 23 blocks past the chunk origin, e.g. chunkX
            // 32 gives x in 40..55, unlike generateOres which uses offsets 0 to 15.
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.chunkZ + this.random.nextInt(16) + 8;
            // The y passed is world.getPrecipitationHeight for that column, so the patch starts at
            // that column's height rather than at a random y.
            this.dirtGen.generate(this.world, this.random, j, this.world.getPrecipitationHeight(j, k), k);
            if(flag) {
                break;
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        for(i = 0; i < this.clayCount; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.chunkZ + this.random.nextInt(16) + 8;
            this.clayGen.generate(this.world, this.random, j, this.world.getPrecipitationHeight(j, k), k);
            if(flag) {
                break;
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        for(i = 0; i < this.extraDirtCount; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.chunkZ + this.random.nextInt(16) + 8;
            this.dirtGen.generate(this.world, this.random, j, this.world.getPrecipitationHeight(j, k), k);
            if(flag) {
                break;
            }

            if(flag) {
                i = this.treeCount;
                break;
            }
        }

        i = this.treeCount;
        // The roll is taken whether or not flag is set, so later draws stay aligned. When flag is
        // clear, j is then reset to 0 and reused as the counter running up to i.
        j = this.random.nextInt(10);
        if(!flag) {
            // one extra tree in one of ten chunks
            if(j == 0) {
                ++i;
            }

            j = 0;
        }

        int l;
        for(; j < i; ++j) {
            k = this.chunkX + this.random.nextInt(16) + 8;
            l = this.chunkZ + this.random.nextInt(16) + 8;
            // A fresh feature is picked from the biome for each tree, and its scale is reset to 1
            // before it generates.
            Feature worldgenerator = this.biome.getRandomTreeFeature(this.random);
            worldgenerator.setScale(1.0D, 1.0D, 1.0D);
            worldgenerator.generate(this.world, this.random, k, this.world.getBlockIdAt(k, l), l);
            if(flag) {
                break;
            }

            if(flag) {
                j = 0;
                break;
            }
        }

        for(i = 0; i < this.pumpkinCount; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.chunkZ + this.random.nextInt(16) + 8;
            this.reedGen.generate(this.world, this.random, j, this.world.getBlockIdAt(j, k), k);
            if(flag) {
                break;
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        for(i = 0; i < this.flowerCount; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            // Flower, grass and dead bush positions use a random y from 0 to 127 instead of a
            // column height.
            k = this.random.nextInt(128);
            l = this.chunkZ + this.random.nextInt(16) + 8;
            this.flowerYellowGen.generate(this.world, this.random, j, k, l);
            if(flag) {
                break;
            }

            // Each pass adds a red flower with chance 1 in 4, so the default flowerCount of 2
            // gives on average half a red flower per chunk.
            if(!flag && this.random.nextInt(4) == 0) {
                j = this.chunkX + this.random.nextInt(16) + 8;
                k = this.random.nextInt(128);
                l = this.chunkZ + this.random.nextInt(16) + 8;
                this.flowerRedGen.generate(this.world, this.random, j, k, l);
                if(flag) {
                    i = 0;
                    break;
                }
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        for(i = 0; i < this.tallGrassCount; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.random.nextInt(128);
            l = this.chunkZ + this.random.nextInt(16) + 8;
            this.biome.getRandomGrassFeature(this.random).generate(this.world, this.random, j, k, l);
            if(flag) {
                break;
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        for(i = 0; i < this.deadBushCount; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.random.nextInt(128);
            l = this.chunkZ + this.random.nextInt(16) + 8;
            (new ClusterFeature(Block.DeadBushBlock.id)).generate(this.world, this.random, j, k, l);
            if(flag) {
                break;
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        for(i = 0; i < this.liquidAttempts; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.chunkZ + this.random.nextInt(16) + 8;
            // Start height is random in 0..127 and the loop below lowers it. For example, from 70
            // it reaches 60 when blocks 69 down to 60 read id 0 and block 59 does not. It stops at
            // 0 at the latest.
            l = this.random.nextInt(128);
            if(flag) {
                break;
            }

            // move down until the block below is not empty
            while(l > 0) {
                int blockId = this.world.getBlockId(j, l - 1, k);
                if(flag || blockId != 0) {
                    break;
                }

                --l;
                if(flag) {
                    break;
                }
            }

            this.liquidGen.generate(this.world, this.random, j, l, k);
            if(flag) {
                break;
            }
        }

        // Each pass rolls twice on its own: brown with chance 1 in 4 at the y from getBlockIdAt,
        // red with chance 1 in 8 at a random y.
        for(i = 0; i < this.mushroomCount; ++i) {
            if(this.random.nextInt(4) == 0) {
                j = this.chunkX + this.random.nextInt(16) + 8;
                k = this.chunkZ + this.random.nextInt(16) + 8;
                l = this.world.getBlockIdAt(j, k);
                this.brownMushroomGen.generate(this.world, this.random, j, l, k);
            }

            if(this.random.nextInt(8) == 0) {
                j = this.chunkX + this.random.nextInt(16) + 8;
                k = this.chunkZ + this.random.nextInt(16) + 8;
                l = this.random.nextInt(128);
                this.redMushroomGen.generate(this.world, this.random, j, l, k);
            }
        }

        // These two rolls run once per chunk regardless of mushroomCount, so even a count of 0 can
        // yield mushrooms.
        if(this.random.nextInt(4) == 0) {
            i = this.chunkX + this.random.nextInt(16) + 8;
            j = this.random.nextInt(128);
            k = this.chunkZ + this.random.nextInt(16) + 8;
            this.brownMushroomGen.generate(this.world, this.random, i, j, k);
        }

        if(this.random.nextInt(8) == 0) {
            i = this.chunkX + this.random.nextInt(16) + 8;
            j = this.random.nextInt(128);
            k = this.chunkZ + this.random.nextInt(16) + 8;
            this.redMushroomGen.generate(this.world, this.random, i, j, k);
        }

        for(i = 0; i < this.reedCount; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.chunkZ + this.random.nextInt(16) + 8;
            l = this.random.nextInt(128);
            this.pumpkinGen.generate(this.world, this.random, j, l, k);
            if(flag) {
                break;
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        // Fixed ten attempts, independent of any count field.
        for(i = 0; i < 10; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.random.nextInt(128);
            l = this.chunkZ + this.random.nextInt(16) + 8;
            this.pumpkinGen.generate(this.world, this.random, j, k, l);
            if(flag) {
                break;
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        // Chance 1 in 32 per chunk, only when flag is clear; a new generator is built for the
        // single placement.
        if(!flag && this.random.nextInt(32) == 0) {
            i = this.chunkX + this.random.nextInt(16) + 8;
            j = this.random.nextInt(128);
            k = this.chunkZ + this.random.nextInt(16) + 8;
            (new GrassPatchGenerator()).generate(this.world, this.random, i, j, k);
        }

        for(i = 0; i < this.cactusCount; ++i) {
            j = this.chunkX + this.random.nextInt(16) + 8;
            k = this.random.nextInt(128);
            l = this.chunkZ + this.random.nextInt(16) + 8;
            this.cactusGen.generate(this.world, this.random, j, k, l);
            if(flag) {
                break;
            }

            if(flag) {
                i = 0;
                break;
            }
        }

        if(this.generateBonusFeatures || flag) {
            for(i = 0; i < 50; ++i) {
                j = this.chunkX + this.random.nextInt(16) + 8;
                // The nested draw skews y low: the inner bound is 8..127, so y lies in 0..126 with
                // small values most likely.
                k = this.random.nextInt(this.random.nextInt(120) + 8);
                l = this.chunkZ + this.random.nextInt(16) + 8;
                (new ConditionalBlockPlacer(Block.WaterBlock.id)).generate(this.world, this.random, j, k, l);
                if(flag) {
                    break;
                }

                if(flag) {
                    i = 0;
                    break;
                }
            }

            for(i = 0; i < 20; ++i) {
                j = this.chunkX + this.random.nextInt(16) + 8;
                // Three nested draws skew y lower than the water pass: the innermost bound is
                // 8..119, the middle 8..126, so y lies in 0..125.
                k = this.random.nextInt(this.random.nextInt(this.random.nextInt(112) + 8) + 8);
                l = this.chunkZ + this.random.nextInt(16) + 8;
                (new ConditionalBlockPlacer(Block.LavaBlock.id)).generate(this.world, this.random, j, k, l);
                if(flag) {
                    break;
                }
            }
        }

    }

    /**
     * Places count features at x and z in the chunk's first 16 columns, with y uniform in
     * minY..maxY-1. maxY must exceed minY, or Random.nextInt throws IllegalArgumentException.
     */
    protected void generateOreUniform(int count, Feature worldgenerator, int minY, int maxY) {
        for(int l = 0; l < count; ++l) {
            int x = this.chunkX + this.random.nextInt(16);
            int y = this.random.nextInt(maxY - minY) + minY;
            int z = this.chunkZ + this.random.nextInt(16);
            worldgenerator.generate(this.world, this.random, x, y, z);
        }

    }

    /**
     * Adding two uniform draws gives a triangular y spread from centerY-spread to
     * centerY+spread-2. For example, 16 and 16 give 0..30, most often 15. spread must be positive.
     */
    protected void generateOreTriangular(int count, Feature worldgenerator, int centerY, int spread) {
        for(int l = 0; l < count; ++l) {
            int x = this.chunkX + this.random.nextInt(16);
            int y = this.random.nextInt(spread) + this.random.nextInt(spread) + (centerY - spread);
            int z = this.chunkZ + this.random.nextInt(16);
            worldgenerator.generate(this.world, this.random, x, y, z);
        }

    }

    /**
     * Ores run first in generateDecorations, in this fixed order; e.g. redstone gets 20 attempts
     * at y 0..63 and diamond 2 attempts at y 0..31.
     */
    protected void generateOres() {
        this.generateOreUniform(20, this.coalGen, 0, 128);
        this.generateOreUniform(10, this.ironGen, 0, 128);
        this.generateOreUniform(20, this.goldGen, 0, 128);
        this.generateOreUniform(20, this.redstoneGen, 0, 64);
        this.generateOreUniform(2, this.diamondGen, 0, 32);
        this.generateOreUniform(8, this.lapisGen, 0, 16);
        this.generateOreUniform(1, this.silverfishGen, 0, 16);
        this.generateOreTriangular(1, this.emeraldGen, 16, 16);
    }
}
