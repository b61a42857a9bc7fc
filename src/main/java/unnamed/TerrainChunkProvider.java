/*
 * Builds each chunk's terrain from noise. sampleNoise fills a coarse 3×33×3 density grid.
 * generateTerrain interpolates that grid to a 16×16×128 block array, placing end stone wherever
 * density is positive, and buildSurface then rewrites stone runs from the top of each column down.
 * generateChunk fixes the order: reseed, load biomes, terrain, surface, then wrap the blocks in a
 * Chunk2 with biome ids and a skylight map. Density falls with horizontal distance from the world
 * origin and is forced negative near the top and bottom of the grid. Noise arrays and the biome
 * buffer live in fields and are passed back to their producers on the next call.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TerrainChunkProvider implements ChunkGenerator {

    /**
     * All five noise generators are built from this one instance in sequence, so if they draw from
     * it, their construction order is part of what a given world seed produces.
     */
    private Random random;
    private OctaveNoiseGenerator lowerNoise;
    private OctaveNoiseGenerator upperNoise;
    private OctaveNoiseGenerator mainNoise;
    public OctaveNoiseGenerator surfaceNoise;
    public OctaveNoiseGenerator depthNoise;
    private World world;
    /**
     * Holds 3×33×3 = 297 densities laid out as ((x * 3) + z) * 33 + y; allocated by sampleNoise on
     * first use and reused afterwards.
     */
    private double[] noiseBuffer;
    private Biome[] biomeBuffer;
    double[] mainNoiseValues;
    double[] lowerNoiseValues;
    double[] upperNoiseValues;
    double[] surfaceNoiseValues;
    double[] depthNoiseValues;
    int[][] heightCache = new int[32][32];

    public TerrainChunkProvider(World world, long l) {
        this.world = world;
        random = new Random(l);
        lowerNoise = new OctaveNoiseGenerator(random, 16);
        upperNoise = new OctaveNoiseGenerator(random, 16);
        mainNoise = new OctaveNoiseGenerator(random, 8);
        surfaceNoise = new OctaveNoiseGenerator(random, 10);
        depthNoise = new OctaveNoiseGenerator(random, 16);
    }

    public void generateTerrain(int i, int j, byte[] aba, Biome[] aBiomeGen) {
        int dungeonChance = 2;
        int k = dungeonChance + 1;
        byte byte0 = 33;
        int byte1 = dungeonChance + 1;
        // Each horizontal grid cell spans 8 blocks, so a chunk covers two cells and the grid
        // origin is the chunk coordinate times 2; three samples per axis include both chunk edges.
        noiseBuffer = sampleNoise(noiseBuffer, i * dungeonChance, 0, j * dungeonChance, k, byte0, byte1);
        for(int cx = 0; cx < dungeonChance; cx++) {
            for(int cz = 0; cz < dungeonChance; cz++) {
                for(int l2 = 0; l2 < 32; l2++) {
                    double d = 0.25D;
                    // d1..d4 are the four bottom corner densities of the current cell; d5..d8 are
                    // their per-block vertical steps, a quarter of the difference because each of
                    // the 32 vertical cells spans 4 blocks (32 × 4 = 128).
                    double d1 = noiseBuffer[((cx + 0) * byte1 + (cz + 0)) * byte0 + (l2 + 0)];
                    double d2 = noiseBuffer[((cx + 0) * byte1 + (cz + 1)) * byte0 + (l2 + 0)];
                    double d3 = noiseBuffer[((cx + 1) * byte1 + (cz + 0)) * byte0 + (l2 + 0)];
                    double d4 = noiseBuffer[((cx + 1) * byte1 + (cz + 1)) * byte0 + (l2 + 0)];
                    double d5 = (noiseBuffer[((cx + 0) * byte1 + (cz + 0)) * byte0 + (l2 + 1)] - d1) * d;
                    double d6 = (noiseBuffer[((cx + 0) * byte1 + (cz + 1)) * byte0 + (l2 + 1)] - d2) * d;
                    double d7 = (noiseBuffer[((cx + 1) * byte1 + (cz + 0)) * byte0 + (l2 + 1)] - d3) * d;
                    double d8 = (noiseBuffer[((cx + 1) * byte1 + (cz + 1)) * byte0 + (l2 + 1)] - d4) * d;
                    for(int j3 = 0; j3 < 4; j3++) {
                        double d9 = 0.125D;
                        double d10 = d1;
                        double d11 = d2;
                        double d12 = (d3 - d1) * d9;
                        double d13 = (d4 - d2) * d9;
                        for(int k3 = 0; k3 < 8; k3++) {
                            // The index is x << 11 | z << 7 | y, i.e. x * 2048 + z * 128 + y; for
                            // cx=1, k3=2, cz=0, l2=10, j3=3 it is x=10, y=43, giving 20523.
                            int l3 = k3 + cx * 8 << 11 | 0 + cz * 8 << 7 | l2 * 4 + j3;
                            short short1 = 128;
                            double d14 = 0.125D;
                            double d16 = d10;
                            double d17 = (d11 - d10) * d14;
                            for(int j4 = 0; j4 < 8; j4++) {
                                int edge = 0;
                                // Positive density yields end stone and anything else leaves 0, so
                                // the sign of the interpolated value alone decides solid versus
                                // empty.
                                if(d16 > 0.0D) {
                                    edge = Block.EndStoneBlock.id;
                                }
                                aba[l3] = (byte)edge;
                                // Adding 128 moves one block along z within the same x and y.
                                l3 += short1;
                                d16 += d17;
                            }

                            d10 += d12;
                            d11 += d13;
                        }

                        d1 += d5;
                        d2 += d6;
                        d3 += d7;
                        d4 += d8;
                    }

                }

            }

        }

    }

    /**
     * Walks each column from y=127 downward using the same x * 2048 + z * 128 + y layout, with l
     * as x and k as z. j1 == -1 marks that no stone run has started since the last empty block.
     * Only blocks equal to StoneBlock.id are rewritten; other non-empty ids are passed over
     * without changing j1.
     */
    public void buildSurface(int i, int j, byte[] aba, Biome[] aBiomeGen) {
        for(int k = 0; k < 16; k++) {
            for(int l = 0; l < 16; l++) {
                int i1 = 1;
                int j1 = -1;
                byte byte0 = (byte)Block.EndStoneBlock.id;
                byte byte1 = (byte)Block.EndStoneBlock.id;
                for(int k1 = 127; k1 >= 0; k1--) {
                    int l1 = (l * 16 + k) * 128 + k1;
                    byte byte2 = aba[l1];
                    if(byte2 == 0) {
                        j1 = -1;
                        continue;
                    }
                    if(byte2 != Block.StoneBlock.id) {
                        continue;
                    }
                    // The first stone block under empty space takes byte0 and starts a count of i1
                    // further blocks that receive byte1.
                    if(j1 == -1) {
                        if(i1 <= 0) {
                            byte0 = 0;
                            byte1 = (byte)Block.EndStoneBlock.id;
                        }
                        j1 = i1;
                        if(k1 >= 0) {
                            aba[l1] = byte0;
                        } else {
                            aba[l1] = byte1;
                        }
                        continue;
                    }
                    if(j1 > 0) {
                        j1--;
                        aba[l1] = byte1;
                    }
                }

            }

        }

    }

    public Chunk2 provideChunk(int i, int j) {
        return generateChunk(i, j);
    }

    public Chunk2 generateChunk(int i, int j) {
        // The seed depends only on the chunk coordinates, so any later draws from random during
        // this chunk are the same each time that chunk is generated.
        random.setSeed((long)i * 0x4f9939f508L + (long)j * 0x1ef1565bd5L);
        byte[] aba = new byte[32768];
        biomeBuffer = world.getChunkProvider().loadBiomes(biomeBuffer, i * 16, j * 16, 16, 16);
        generateTerrain(i, j, aba, biomeBuffer);
        buildSurface(i, j, aba, biomeBuffer);
        Chunk2 chunk = new Chunk2(world, aba, i, j);
        byte[] aBiome = chunk.getBiomeArray();
        // Assumes biomeBuffer holds at least as many entries as the chunk's biome array; each
        // entry is narrowed to a byte id.
        for(int i1 = 0; i1 < aBiome.length; i1++) {
            aBiome[i1] = (byte)biomeBuffer[i1].biomeId;
        }

        // Runs last because skylight depends on the final block contents.
        chunk.generateSkylightMap();
        return chunk;
    }

    /**
     * i, j, k are the grid origin and l, i1, j1 the sample counts along x, y, z. Output runs x
     * outermost, then z, then y, matching the indexing in generateTerrain.
     */
    private double[] sampleNoise(double[] ad, int i, int j, int k, int l, int i1, int j1) {
        if(ad == null) {
            ad = new double[l * i1 * j1];
        }
        double ad1[] = ad;
        double d = 684.412D;
        double d1 = 684.412D;
        // The 2D results hold one value per (x, z) column and are read through columnIndex, while
        // the 3D results are read through k1.
        surfaceNoiseValues = surfaceNoise.generateNoise2D(surfaceNoiseValues, i, k, l, j1, 1.121D, 1.121D, 0.5D);
        depthNoiseValues = depthNoise.generateNoise2D(depthNoiseValues, i, k, l, j1, 200D, 200D, 0.5D);
        double d2 = d * 2D;
        // The main noise uses a coarser scale (1368.824 / 80 across, 684.412 / 160 vertically) and
        // acts as a selector between the lower and upper noise.
        mainNoiseValues = mainNoise.generateNoise3D(mainNoiseValues, i, j, k, l, i1, j1, d2 / 80D, d1 / 160D, d2 / 80D);
        lowerNoiseValues = lowerNoise.generateNoise3D(lowerNoiseValues, i, j, k, l, i1, j1, d2, d1, d2);
        upperNoiseValues = upperNoise.generateNoise3D(upperNoiseValues, i, j, k, l, i1, j1, d2, d1, d2);
        int k1 = 0;
        int columnIndex = 0;
        for(int l1 = 0; l1 < l; l1++) {
            for(int i2 = 0; i2 < j1; i2++) {
                // d4 is capped at 1, later floored at 0 and then raised by 0.5, so it always ends
                // in [0.5, 1.5].
                double d4 = (surfaceNoiseValues[columnIndex] + 256D) / 512D;
                if(d4 > 1.0D) {
                    d4 = 1.0D;
                }
                double d5 = depthNoiseValues[columnIndex] / 8000D;
                if(d5 < 0.0D) {
                    d5 = -d5 * 0.3D;
                }
                d5 = d5 * 3D - 2D;
                // height offset falling with distance from the origin, clamped to [-100, 80]
                float fx = (float)(l1 + i) / 1.0F;
                float fz = (float)(i2 + k) / 1.0F;
                // Distance is in grid cells of 8 blocks: at cell distance 5 the offset is 100 − 40
                // = 60, at the origin 100 is cut to 80, and from distance 25 onward it is −100.
                float f2 = 100.0F - MathHelper.sqrtFloat(fx * fx + fz * fz) * 8.0F;
                if(f2 > 80.0F) {
                    f2 = 80.0F;
                }
                if(f2 < -100.0F) {
                    f2 = -100.0F;
                }
                if(d5 > 1.0D) {
                    d5 = 1.0D;
                }
                d5 /= 8D;
                d5 = 0.0D;
                if(d4 < 0.0D) {
                    d4 = 0.0D;
                }
                d4 += 0.5D;
                d5 = (d5 * (double)i1) / 16D;
                columnIndex++;
                double d6 = (double)i1 / 2D;
                for(int j2 = 0; j2 < i1; j2++) {
                    double d7 = 0.0D;
                    double d8 = (((double)j2 - d6) * 8D) / d4;
                    if(d8 < 0.0D) {
                        d8 *= -1D;
                    }
                    double d10 = lowerNoiseValues[k1] / 512D;
                    double d12 = upperNoiseValues[k1] / 512D;
                    // The selector maps main noise n to (n / 10 + 1) / 2. At n = 0 it is 0.5,
                    // giving the midpoint of lower and upper; below 0 only the lower value is
                    // used, and above 1 only the upper.
                    double d14 = (mainNoiseValues[k1] / 10D + 1.0D) / 2D;
                    if (d14 < 0.0D)
                    {
                        d7 = d10;
                    }
                    else
                    {
                        d7 = (d14 > 1.0D) ? d12 : (d10 + (d12 - d10) * d14);
                    }

                    d7 = d7 - 8D + f2;
                    // For i1 = 33 the fade starts above j2 = 14. At j2 = 32 the weight is 18 / 64
                    // ≈ 0.28 toward −3000, which pushes the top rows strongly negative.
                    if(j2 > i1 / 2 - 2) {
                        double d15 = (float)(j2 - (i1 / 2 - 2)) / 64F;
                        if(d15 < 0.0D) {
                            d15 = 0.0D;
                        }
                        if(d15 > 1.0D) {
                            d15 = 1.0D;
                        }
                        d7 = d7 * (1.0D - d15) + -3000D * d15;
                    }
                    byte byte0 = 8;
                    // Below row 8 the density is pulled toward −30 with weight (8 − j2) / 7. At j2
                    // = 1 the weight is exactly 1, so the value becomes −30.
                    if(j2 < byte0) {
                        double d16 = (float)(byte0 - j2) / ((float)byte0 - 1.0F);
                        d7 = d7 * (1.0D - d16) + -30D * d16;
                    }
                    ad1[k1] = d7;
                    k1++;
                }
            }
        }

        return ad1;
    }

    /**
     * Every coordinate is reported present, so chunks are produced on demand by provideChunk.
     */
    public boolean chunkExists(int i, int j) {
        return true;
    }

    /**
     * The biome is taken at block (x + 16, z + 16), one chunk further along both axes from this
     * chunk's corner. GenerationState.populating is true only while decorate runs.
     */
    public void populate(ChunkGenerator chunkProvider, int i, int j) {
        GenerationState.populating = true;
        int x = i * 16;
        int z = j * 16;
        world.getBiome(x + 16, z + 16).decorate(world, world.random, x, z);
        GenerationState.populating = false;

    }

    public boolean shouldSaveChunk(boolean flag, ChunkSaveContext t) {
        return true;
    }

    public boolean isPersistent() {
        return false;
    }

    public boolean isLoadable() {
        return true;
    }

    private static final String name;
    /**
     * Yields null when the world has no biome at that column; y is not used.
     */
    public List getSpawnList(EntityTypes creatureType, int x, int y, int z) {
        Biome biome = world.getBiome(x, z);
        return biome == null ? null : biome.getSpawnableCreatures(creatureType);
    }

    public BlockPos getNearestStructure(World worldIn, String name2, int x, int y, int z) {
        return null;
    }

    public void onChunkLoad(int chunkX, int chunkZ) {}

    public int getSeaLevel() {
        return 0;
    }

    /**
     * Builds name once at class load by XOR-ing each character of a literal with a key that cycles
     * through five values by position, then interns the result.
     */
    static
    {
        String dec = new String("".toCharArray());
        char vec[] = dec.toCharArray();
        int b = 0;
        while(b < vec.length)
        {
            {
                vec[b] = (char)(vec[b] ^ (((b % 5) == 0) ? (98) : (((b % 5) == 1) ? (117) :  (((b % 5) == 2) ? (23) : (((b % 5) == 3) ? (4) : (118))))));
                ++b;
            }
            if(b >= vec.length)
                break;
        }
        name = new String(vec).intern();
    }

    public String getName()
    {
        return TerrainChunkProvider.name;
    }
}
