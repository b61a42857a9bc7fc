/*
 * Builds 16x16x128 chunk block arrays from seeded noise and then decorates them. generateChunkData
 * reseeds the shared Random from the chunk coordinates and fills a coarse density lattice in
 * generateNoise, blending biome height and volatility. generateTerrain interpolates that lattice
 * into stone, water and air, buildSurface lays biome top and filler blocks, and then the carvers
 * run, followed by the structure generators when features are enabled. populate later reseeds the
 * same Random from the world seed and chunk coordinates to place structures, lakes, plants,
 * decoration, entities, ice and snow. The biomes field and noise buffers are reused between calls,
 * so generateTerrain must run before biomes is overwritten with the fine grid.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TerrainChunkGenerator2 implements ChunkGenerator {
   /**
    * Shared by every step and reseeded per chunk in both generateChunkData and populate, so the
    * order of draws within each decides the output.
    */
   private Random random;
   private OctaveNoiseGenerator minNoise;
   private OctaveNoiseGenerator maxNoise;
   private OctaveNoiseGenerator mainNoise;
   private OctaveNoiseGenerator surfaceNoise;
   public OctaveNoiseGenerator depthNoise;
   public OctaveNoiseGenerator scaleNoise;
   public OctaveNoiseGenerator detailNoise;
   private World world;
   private final boolean generateFeatures;

   // Terrain shape maps hold raw noise values.
   private double[] densityField;
   /**
    * One surface-noise value per column, read as [x + z * 16] in buildSurface.
    */
   private double[] surfaceDepthMap = new double[256];

   // Feature generators (ravines, caves, structures).
   private Carver ravineGen = new CaveCarver2();
   private VillageGenerator villageGen = new VillageGenerator();
   private VillageStructure strongholdGen = new VillageStructure();
   private MineshaftGenerator mineshaftGen = new MineshaftGenerator();
   private ScatteredFeatureGenerator scatteredGen = new ScatteredFeatureGenerator();
   private Carver caveGen = new RavineCarver();

   /**
    * Holds the 10x10 coarse grid from loadBiomes while generateTerrain runs, then the 16x16 grid
    * from getBiomes once generateChunkData replaces it.
    */
   private Biome[] biomes;

   // Noise weight maps blended for terrain elevation.
   double[] humidityMap;
   double[] roughnessMap;
   double[] heightNoise;
   double[] shapeNoise;
   double[] elevationMap;
   /**
    * 5x5 distance weights indexed [dx + 2 + (dz + 2) * 5], built in generateNoise.
    */
   float[] biomeKernel;
   int[][] neighbourCache = new int[32][32];

   // Obfuscated string constants, decoded once at class load.
   private static final String[] STRINGS;

   static {
      // Each character is XORed with a key that cycles through five values by position, and the
      // result is interned; getNearestStructure reads STRINGS[0] and getName reads STRINGS[1].
      String[] encoded = new String[]{"", ""};
      String[] decoded = new String[encoded.length];
      for (int n = 0; n < encoded.length; ++n) {
         char[] chars = encoded[n].toCharArray();
         for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
               case 0:
                  key = 53;
                  break;
               case 1:
                  key = 33;
                  break;
               case 2:
                  key = 82;
                  break;
               case 3:
                  key = 114;
                  break;
               default:
                  key = 2;
                  break;
            }
            chars[i] = (char)(chars[i] ^ key);
         }
         decoded[n] = new String(chars).intern();
      }
      STRINGS = decoded;
   }

   /**
    * All seven noise generators are handed the same Random, seeded once here, in this fixed order.
    */
   public TerrainChunkGenerator2(World world, long seed, boolean generateFeatures) {
      this.world = world;
      this.generateFeatures = generateFeatures;
      this.random = new Random(seed);
      this.minNoise = new OctaveNoiseGenerator(this.random, 16);
      this.maxNoise = new OctaveNoiseGenerator(this.random, 16);
      this.mainNoise = new OctaveNoiseGenerator(this.random, 8);
      this.surfaceNoise = new OctaveNoiseGenerator(this.random, 4);
      this.depthNoise = new OctaveNoiseGenerator(this.random, 10);
      this.scaleNoise = new OctaveNoiseGenerator(this.random, 16);
      this.detailNoise = new OctaveNoiseGenerator(this.random, 8);
   }

   /**
    * Fills one chunk by trilinear interpolation of the density lattice: each of the 4 x 16 x 4
    * cells spans 4 blocks in x, 8 in y and 4 in z. The biome grid loaded here starts 2 cells
    * before the chunk and is 10x10, giving the 2-cell margin on each side that the 5x5 blend in
    * generateNoise reads.
    */
   public void generateTerrain(int chunkX, int chunkZ, byte[] blocks) {
      byte horizontalSections = 4;
      byte seaLevel = 63;
      int xPointCount = horizontalSections + 1;
      byte yPointCount = 17;
      int zPointCount = horizontalSections + 1;
      this.biomes = this.world.getChunkProvider().loadBiomes(this.biomes, chunkX * 4 - 2, chunkZ * 4 - 2, xPointCount + 5, zPointCount + 5);

      // The origin is in cell units of 4 blocks, so neighbouring chunks sample the same lattice
      // points along their shared edge.
      this.densityField = this.generateNoise(this.densityField, chunkX * horizontalSections, 0, chunkZ * horizontalSections, xPointCount, yPointCount, zPointCount);

      for(int x = 0; x < horizontalSections; ++x) {
         for(int z = 0; z < horizontalSections; ++z) {
            for(int y = 0; y < 16; ++y) {
               double deltaStep = 0.125D;
               // Bottom-face corners of the current cell: d12 at (x, z), d13 at (x, z+1), d14 at
               // (x+1, z), d15 at (x+1, z+1).
               double d12 = this.densityField[((x + 0) * zPointCount + z + 0) * yPointCount + y + 0];
               double d13 = this.densityField[((x + 0) * zPointCount + z + 1) * yPointCount + y + 0];
               double d14 = this.densityField[((x + 1) * zPointCount + z + 0) * yPointCount + y + 0];
               double d15 = this.densityField[((x + 1) * zPointCount + z + 1) * yPointCount + y + 0];
               // Per-block vertical step for each corner, one eighth of the difference to the
               // sample above because a cell is 8 blocks tall.
               double deltaV1 = (this.densityField[((x + 0) * zPointCount + z + 0) * yPointCount + y + 1] - d12) * deltaStep;
               double deltaV2 = (this.densityField[((x + 0) * zPointCount + z + 1) * yPointCount + y + 1] - d13) * deltaStep;
               double deltaV3 = (this.densityField[((x + 1) * zPointCount + z + 0) * yPointCount + y + 1] - d14) * deltaStep;
               double deltaV4 = (this.densityField[((x + 1) * zPointCount + z + 1) * yPointCount + y + 1] - d15) * deltaStep;

               for(int sub1 = 0; sub1 < 8; ++sub1) {
                  double deltaU1 = 0.25D;
                  double u1 = d12;
                  double u2 = d13;
                  // u1 moves from d12 toward d14 and u2 from d13 toward d15 in quarter steps along
                  // x.
                  double deltaU2 = (d14 - d12) * deltaU1;
                  double deltaU3 = (d15 - d13) * deltaU1;

                  for(int sub2 = 0; sub2 < 4; ++sub2) {
                     // Bits 11 and up hold block x, bits 7 to 10 block z and the low 7 bits block
                     // y, so each step of 128 moves one block in z; subtracting first lets the
                     // pre-increment below land on z * 4.
                     int blockIndex = sub2 + x * 4 << 11 | 0 + z * 4 << 7 | y * 8 + sub1;
                     short sectionHeight = 128;
                     blockIndex -= sectionHeight;
                     double deltaW = 0.25D;
                     double zeroU2 = u1;
                     double deltaU5 = (u2 - u1) * deltaW;
                     // Starting one step back makes the first pre-increment yield exactly u1.
                     double initialW = zeroU2 - deltaU5;

                     for(int sub3 = 0; sub3 < 4; ++sub3) {
                        // Positive density is stone; otherwise blocks below y 63 become still
                        // water and the rest air. Example: 0.4 gives stone, -0.2 at y 50 gives
                        // water, -0.2 at y 70 gives air.
                        if ((initialW += deltaU5) > 0.0D) {
                           blocks[blockIndex += sectionHeight] = (byte) Block.StoneBlock.id;
                        } else if (y * 8 + sub1 < seaLevel) {
                           blocks[blockIndex += sectionHeight] = (byte) Block.StillWaterBlock.id;
                        } else {
                           blocks[blockIndex += sectionHeight] = 0;
                        }
                     }

                     u1 += deltaU2;
                     u2 += deltaU3;
                  }

                  // Raise all four corners one block before the next sub-level.
                  d12 += deltaV1;
                  d13 += deltaV2;
                  d14 += deltaV3;
                  d15 += deltaV4;
               }
            }
         }
      }
   }

   /**
    * Walks each column from y 127 down, turning the first stone under air into the top block and
    * the next surfaceDepth stone blocks into filler. Air resets the counter, so every overhang or
    * cave ceiling starts a new surface layer, and currentTop and currentFiller carry over between
    * layers of one column.
    */
   public void buildSurface(int chunkX, int chunkZ, byte[] blocks, Biome[] biomes) {
      byte seaLevel = 63;
      double noiseScale = 0.03125D;
      this.surfaceDepthMap = this.surfaceNoise.generateNoise3D(this.surfaceDepthMap, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D);

      for(int x = 0; x < 16; ++x) {
         for(int z = 0; z < 16; ++z) {
            Biome biome = biomes[z + x * 16];
            float temperature = biome.getTemperature();
            // Example: noise 0 gives 3.0 to 3.25, truncated to 3; noise of -9 or below gives 0 or
            // less, which selects an air top over bare stone.
            int surfaceDepth = (int)(this.surfaceDepthMap[x + z * 16] / 3.0D + 3.0D + this.random.nextDouble() * 0.25D);
            int remaining = -1;
            byte currentTop = biome.topBlock;
            byte currentFiller = biome.fillerBlock;

            for(int y = 127; y >= 0; --y) {
               int columnIndex = (z * 16 + x) * 128 + y;
               // nextInt(5) returns 0 to 4, so y 0 is always bedrock and y 1 to 4 become bedrock
               // with odds falling from 4 in 5 to 1 in 5.
               if (y <= 0 + this.random.nextInt(5)) {
                  blocks[columnIndex] = (byte) Block.BedrockBlock.id;
               } else {
                  byte existing = blocks[columnIndex];
                  if (existing == 0) {
                     remaining = -1;
                  } else if (existing == Block.StoneBlock.id) {
                     if (remaining == -1) {
                        if (surfaceDepth <= 0) {
                           currentTop = 0;
                           currentFiller = (byte) Block.StoneBlock.id;
                        } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                           currentTop = biome.topBlock;
                           currentFiller = biome.fillerBlock;
                        }

                        // An air top below sea level becomes ice when the biome temperature is
                        // under 0.15, and water otherwise.
                        if (y < seaLevel && currentTop == 0) {
                           if (temperature < 0.15F) {
                              currentTop = (byte) Block.IceBlock.id;
                           } else {
                              currentTop = (byte) Block.StillWaterBlock.id;
                           }
                        }

                        remaining = surfaceDepth;
                        if (y >= seaLevel - 1) {
                           blocks[columnIndex] = currentTop;
                        } else {
                           blocks[columnIndex] = currentFiller;
                        }
                     } else if (remaining > 0) {
                        --remaining;
                        blocks[columnIndex] = currentFiller;
                        // When sand filler runs out, 0 to 3 further layers of sandstone follow.
                        if (remaining == 0 && currentFiller == Block.SandBlock.id) {
                           remaining = this.random.nextInt(4);
                           currentFiller = (byte) Block.SandstoneBlock.id;
                        }
                     }
                  }
               }
            }
         }
      }

   }

   public Chunk2 provideChunk(int x, int z) {
      return this.generateChunkData(x, z);
   }

   /**
    * The seed depends only on the chunk coordinates, so surface depth and bedrock repeat exactly
    * whenever the chunk is regenerated.
    */
   public Chunk2 generateChunkData(int chunkX, int chunkZ) {
      this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
      // 16 x 16 x 128 = 32768 blocks.
      byte[] blocks = new byte[32768];
      this.generateTerrain(chunkX, chunkZ, blocks);
      // Must follow generateTerrain, which read the coarse 10x10 grid from this same field.
      this.biomes = this.world.getChunkProvider().getBiomes(this.biomes, chunkX * 16, chunkZ * 16, 16, 16, true);
      this.buildSurface(chunkX, chunkZ, blocks, this.biomes);
      // Carvers run whether or not features are enabled.
      this.ravineGen.generate(this, this.world, chunkX, chunkZ, blocks);
      this.caveGen.generate(this, this.world, chunkX, chunkZ, blocks);
      if (this.generateFeatures) {
         this.mineshaftGen.generate(this, this.world, chunkX, chunkZ, blocks);
         this.strongholdGen.generate(this, this.world, chunkX, chunkZ, blocks);
         this.villageGen.generate(this, this.world, chunkX, chunkZ, blocks);
         this.scatteredGen.generate(this, this.world, chunkX, chunkZ, blocks);
      }

      Chunk2 chunk = new Chunk2(this.world, blocks, chunkX, chunkZ);
      byte[] biomeArray = chunk.getBiomeArray();

      for(int i = 0; i < biomeArray.length; ++i) {
         biomeArray[i] = (byte)this.biomes[i].biomeId;
      }

      chunk.generateSkylightMap();
      return chunk;
   }

   /**
    * Produces sizeX x sizeY x sizeZ densities in x, z, y order, matching the index generateTerrain
    * reads. Per column it blends biome height and volatility over a 5x5 neighbourhood and adds a
    * 2D elevation offset; per vertical sample it interpolates between two 3D fields using a third,
    * then subtracts a falloff that grows with distance from the blended midpoint.
    */
   private double[] generateNoise(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
      if (!Block.enabled && noise == null) {
         noise = new double[sizeX * sizeY * sizeZ];
      }

      // With Block.enabled set the kernel is rebuilt on every call; otherwise it is built once.
      if (!Block.enabled && this.biomeKernel == null || Block.enabled) {
         this.biomeKernel = new float[25];

         for(int dx = -2; dx <= 2; ++dx) {
            for(int dz = -2; dz <= 2; ++dz) {
               // The centre gets 10 / sqrt(0.2), about 22.4; a corner at (2, 2) gets 10 /
               // sqrt(8.2), about 3.5.
               float weight = 10.0F / MathHelper.sqrtFloat((float)(dx * dx + dz * dz) + 0.2F);
               this.biomeKernel[dx + 2 + (dz + 2) * 5] = weight;
            }
         }
      }

      double s3dMain = 684.412D;
      double s3dVert = 684.412D;
      this.shapeNoise = this.depthNoise.generateNoise2D(this.shapeNoise, x, z, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
      this.elevationMap = this.scaleNoise.generateNoise2D(this.elevationMap, x, z, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
      // Selector field, sampled at a finer scale (684.412 / 80 horizontally, / 160 vertically)
      // than the two fields it chooses between.
      this.humidityMap = this.mainNoise.generateNoise3D(this.humidityMap, x, y, z, sizeX, sizeY, sizeZ, s3dMain / 80.0D, s3dVert / 160.0D, s3dMain / 80.0D);
      this.roughnessMap = this.minNoise.generateNoise3D(this.roughnessMap, x, y, z, sizeX, sizeY, sizeZ, s3dMain, s3dVert, s3dMain);
      this.heightNoise = this.maxNoise.generateNoise3D(this.heightNoise, x, y, z, sizeX, sizeY, sizeZ, s3dMain, s3dVert, s3dMain);

      int biomeCounter = 0;
      int columnIndex = 0;
      int i = 0;

      for(int xIndex = 0; xIndex < sizeX; ++xIndex) {
         for(int zIndex = 0; zIndex < sizeZ; ++zIndex) {
            float aggregateSpreadWeight = 0.0F;
            float aggregateHeightWeight = 0.0F;
            float totalWeight = 0.0F;
            byte bubble = 2;
            // The biome grid is sizeX + 5 wide and offset by 2, so +2 lands on this column's
            // centre and offsets of ±2 stay inside it.
            Biome baseBiome = this.biomes[xIndex + bubble + (zIndex + bubble) * (sizeX + 5)];

            for(int subX = -bubble; subX <= bubble; ++subX) {
               for(int subZ = -bubble; subZ <= bubble; ++subZ) {
                  Biome subBiome = this.biomes[xIndex + subX + bubble + (zIndex + subZ + bubble) * (sizeX + 5)];
                  // Higher biomes get less weight through the divisor, and neighbours higher than
                  // the centre are halved again, so low ground spreads into high ground more than
                  // the reverse.
                  float weightSample = this.biomeKernel[subX + bubble + (subZ + bubble) * 5] / (subBiome.height + 2.0F);
                  if (subBiome.height > baseBiome.height) {
                     weightSample /= 2.0F;
                  }

                  aggregateSpreadWeight += subBiome.volatility * weightSample;
                  aggregateHeightWeight += subBiome.height * weightSample;
                  totalWeight += weightSample;
               }
            }

            aggregateSpreadWeight /= totalWeight;
            aggregateHeightWeight /= totalWeight;
            // Example: uniform neighbours of height 0.1 and volatility 0.3 give a spread of 0.37
            // and a height weight of (0.4 - 1) / 8 = -0.075.
            aggregateSpreadWeight = aggregateSpreadWeight * 0.9F + 0.1F;
            aggregateHeightWeight = (aggregateHeightWeight * 4.0F - 1.0F) / 8.0F;
            // Maps to about -0.357..0 or 0..0.125: 8000 gives 1, stays 1 after *3-2, then /8 =
            // 0.125; 0 gives -2, halved to -1, then /1.4 and /2 to -0.357.
            double heightOffset = this.elevationMap[columnIndex] / 8000.0D;
            if (heightOffset < 0.0D) {
               heightOffset = -heightOffset * 0.3D;
            }

            heightOffset = heightOffset * 3.0D - 2.0D;
            if (heightOffset < 0.0D) {
               heightOffset /= 2.0D;
               if (heightOffset < -1.0D) {
                  heightOffset = -1.0D;
               }

               heightOffset /= 1.4D;
               heightOffset /= 2.0D;
            } else {
               if (heightOffset > 1.0D) {
                  heightOffset = 1.0D;
               }

               heightOffset /= 8.0D;
            }

            ++columnIndex;

            for(int depth = 0; depth < sizeY; ++depth) {
               double midpoint = aggregateHeightWeight;
               double spreadWeight = aggregateSpreadWeight;
               midpoint += heightOffset * 0.2D;
               // With sizeY 17 this is 8.5 + m * 4.25; the example above with offset 0.125 gives m
               // = -0.05 and a midpoint near 8.29.
               midpoint = (double)sizeY / 2.0D + midpoint * (double)sizeY / 16.0D * 4.0D;
               // The 128 factors cancel, leaving 12 per sample of distance divided by spread;
               // below the midpoint sigma is negative and quadrupled, so subtracting it makes low
               // samples strongly solid.
               double sigma = ((double)depth - midpoint) * 12.0D * 128.0D / 128.0D / spreadWeight;
               if (sigma < 0.0D) {
                  sigma *= 4.0D;
               }

               double heightVal = this.roughnessMap[biomeCounter] / 512.0D;
               double roughnessVal = this.heightNoise[biomeCounter] / 512.0D;
               // Maps the selector to about 0..1; outside that range one field is taken outright.
               double humidityVal = (this.humidityMap[biomeCounter] / 10.0D + 1.0D) / 2.0D;
               double finalNoiseVal;
               if (humidityVal < 0.0D) {
                  finalNoiseVal = heightVal;
               } else if (humidityVal > 1.0D) {
                  finalNoiseVal = roughnessVal;
               } else {
                  finalNoiseVal = heightVal + (roughnessVal - heightVal) * humidityVal;
               }

               finalNoiseVal -= sigma;
               // The top three samples are pulled toward -10 with ramps 1/3, 2/3 and 1 for sizeY
               // 17, so the highest sample is exactly -10.
               if (depth > sizeY - 4) {
                  double ramp = (double)((float)(depth - (sizeY - 4)) / 3.0F);
                  finalNoiseVal = finalNoiseVal * (1.0D - ramp) + -10.0D * ramp;
               }

               noise[biomeCounter] = finalNoiseVal;
               ++biomeCounter;
            }
         }
      }

      return noise;
   }

   public boolean chunkExists(int x, int z) {
      return true;
   }

   /**
    * Decorates a generated chunk with GenerationState.populating set for the whole call. Every
    * placement depends on the exact sequence of Random draws, so adding, removing or reordering a
    * call shifts everything after it.
    */
   public void populate(ChunkGenerator blockAccess, int chunkX, int chunkZ) {
      GenerationState.populating = true;
      int blockX = chunkX * 16;
      int blockZ = chunkZ * 16;
      Biome biome = this.world.getBiome(blockX + 16, blockZ + 16);
      this.random.setSeed(this.world.getWorldSeed());
      // Dividing by 2, multiplying back and adding 1 makes each multiplier odd.
      long xScale = this.random.nextLong() / 2L * 2L + 1L;
      long zScale = this.random.nextLong() / 2L * 2L + 1L;
      // The sum is formed before the XOR, since + binds tighter than ^.
      this.random.setSeed((long)chunkX * xScale + (long)chunkZ * zScale ^ this.world.getWorldSeed());
      boolean hasStructure = false;
      if (this.generateFeatures) {
         this.mineshaftGen.generateStructures(this.world, this.random, chunkX, chunkZ);
         hasStructure = this.strongholdGen.generateStructures(this.world, this.random, chunkX, chunkZ);
         this.villageGen.generateStructures(this.world, this.random, chunkX, chunkZ);
         this.scatteredGen.generateStructures(this.world, this.random, chunkX, chunkZ);
      }

      // Only the strongholdGen result gates the lakes; a water lake is attempted in 1 of 4 chunks.
      if (!hasStructure && this.random.nextInt(4) == 0) {
         int xLocal = blockX + this.random.nextInt(16) + 8;
         int yLocal = this.random.nextInt(128);
         int zLocal = blockZ + this.random.nextInt(16) + 8;
         (new LakeFeature(Block.StillWaterBlock.id)).generate(this.world, this.random, xLocal, yLocal, zLocal);
      }

      if (!hasStructure && this.random.nextInt(8) == 0) {
         int xLocal = blockX + this.random.nextInt(16) + 8;
         // The nested bound of 8 to 127 biases heights low; lava above y 63 also needs a 1 in 10
         // draw.
         int yLocal = this.random.nextInt(this.random.nextInt(120) + 8);
         int zLocal = blockZ + this.random.nextInt(16) + 8;
         if (yLocal < 63 || this.random.nextInt(10) == 0) {
            (new LakeFeature(Block.StillLavaBlock.id)).generate(this.world, this.random, xLocal, yLocal, zLocal);
         }
      }

      // Eight plant attempts at random positions; the result is ignored.
      for(int feature = 0; feature < 8; ++feature) {
         int xLocal = blockX + this.random.nextInt(16) + 8;
         int yLocal = this.random.nextInt(128);
         int zLocal = blockZ + this.random.nextInt(16) + 8;
         if ((new PlantFeature()).generate(this.world, this.random, xLocal, yLocal, zLocal)) {
         }
      }

      biome.decorate(this.world, this.random, blockX, blockZ);
      SpawnHelper.scatterEntities(this.world, biome, blockX + 8, blockZ + 8, 16, 16, this.random);
      // The freeze pass uses the same half-chunk shift as the placements above.
      blockX += 8;
      blockZ += 8;

      for(int localX = 0; localX < 16; ++localX) {
         for(int localZ = 0; localZ < 16; ++localZ) {
            int surfaceY = this.world.getBlockIdAt(blockX + localX, blockZ + localZ);
            // Ice goes one below surfaceY and snow at surfaceY, each only when the world check
            // allows it.
            if (this.world.canSnowAtWithTemp(localX + blockX, surfaceY - 1, localZ + blockZ)) {
               this.world.setBlockData(localX + blockX, surfaceY - 1, localZ + blockZ, Block.IceBlock.id);
            }

            if (this.world.canSnowLayerAt(localX + blockX, surfaceY, localZ + blockZ)) {
               this.world.setBlockData(localX + blockX, surfaceY, localZ + blockZ, Block.SnowBlock.id);
            }
         }
      }

      GenerationState.populating = false;
   }

   public boolean shouldSave(boolean save, ChunkSaveContext context) {
      return true;
   }

   public boolean isPeaceful() {
      return false;
   }

   public boolean hasCustomMobs() {
      return true;
   }

   public String getName() {
      return STRINGS[1];
   }

   public List getPossibleCreatures(EntityTypes creatureType, int x, int y, int z) {
      Biome biome = this.world.getBiome(x, z);
      if (biome == null) {
         return null;
      } else {
         // Monsters inside a scattered structure in swampland come from that structure; otherwise
         // the biome list is used.
         return biome == Biome.swampland && creatureType == EntityTypes.MONSTER && this.scatteredGen.isInsideStructure(x, y, z) ? this.scatteredGen.getMonsters() : biome.getSpawnableCreatures(creatureType);
      }
   }

   public BlockPos getNearestStructure(World world, String structureName, int x, int y, int z) {
      // Answers only when the name equals STRINGS[0] and villageGen exists; every other case
      // yields null.
      return STRINGS[0].equals(structureName) && this.villageGen != null ? this.villageGen.findNearest(world, x, y, z) : null;
   }

   public int getSeaLevel() {
      return 0;
   }

   /**
    * Repeats only the four structure generators, passing null instead of a block array; terrain,
    * surface and carvers are not rerun.
    */
   public void recreateStructures(int chunkX, int chunkZ) {
      if (this.generateFeatures) {
         this.mineshaftGen.generate(this, this.world, chunkX, chunkZ, null);
         this.strongholdGen.generate(this, this.world, chunkX, chunkZ, null);
         this.villageGen.generate(this, this.world, chunkX, chunkZ, null);
         this.scatteredGen.generate(this, this.world, chunkX, chunkZ, null);
      }
   }
}
