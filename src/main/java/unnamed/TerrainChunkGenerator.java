/*
 * Builds 16×128×16 chunk block arrays from layered octave noise, then decorates them with
 * features. generateChunk drives the chunk pipeline: it reseeds the shared Random from the chunk
 * coordinates, then calls generateTerrain, generateSurface, the structure carver and the cave
 * carver in that order, then wraps the blocks in a Chunk2 and copies biome ids into it.
 * generateTerrain asks generateNoise for a coarse 5×17×5 density grid and interpolates it into
 * blocks: netherrack where density is positive, still lava below y 32 elsewhere. The noise
 * generators, the Random and the noise buffers are instance state reused from call to call, so one
 * instance should not run two chunks at the same time.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TerrainChunkGenerator implements ChunkGenerator
{
	/**
	 * Shared by noise setup, per-chunk generation and populate, so any extra or missing draw
	 * shifts every later result.
	 */
	private Random random;
	private OctaveNoiseGenerator minNoise;
	private OctaveNoiseGenerator maxNoise;
	private OctaveNoiseGenerator mainNoise;
	private OctaveNoiseGenerator surfaceNoise;
	private OctaveNoiseGenerator depthNoise;
	public OctaveNoiseGenerator scaleNoise;
	public OctaveNoiseGenerator depthRangeNoise;
	private World world;
	/**
	 * Density buffer reused across chunks; generateNoise allocates it only while it is null, so
	 * every call must use the same grid size.
	 */
	private double[] noiseField;
	public CaveGenerator2 caveGenerator = new CaveGenerator2();
	/**
	 * 256 = 16×16, one value per block column of a chunk.
	 */
	private double[] sandNoiseArray = new double[256];
	private double[] gravelNoiseArray = new double[256];
	private double[] depthNoiseArray = new double[256];
	private Carver structureGenerator = new StructureGenerator2();
	double[] mainNoiseArray;
	double[] minNoiseArray;
	double[] maxNoiseArray;
	double[] scaleNoiseArray;
	double[] depthRangeArray;
	private static final String name = decodeName("");

	// Each character is XORed with a repeating five-value key.
	private static String decodeName(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; ++i) {
			int key;
			switch (i % 5) {
				case 0:
					key = 88;
					break;
				case 1:
					key = 116;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 119;
					break;
				default:
					key = 77;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Each noise generator takes its permutations from the same seeded Random in turn, so
	 * reordering these lines changes the terrain of every seed.
	 */
	public TerrainChunkGenerator(World world, long seed) {
		this.world = world;
		this.random = new Random(seed);
		this.minNoise = new OctaveNoiseGenerator(this.random, 16);
		this.maxNoise = new OctaveNoiseGenerator(this.random, 16);
		this.mainNoise = new OctaveNoiseGenerator(this.random, 8);
		this.surfaceNoise = new OctaveNoiseGenerator(this.random, 4);
		this.depthNoise = new OctaveNoiseGenerator(this.random, 4);
		this.scaleNoise = new OctaveNoiseGenerator(this.random, 10);
		this.depthRangeNoise = new OctaveNoiseGenerator(this.random, 16);
	}

	public void generateTerrain(int chunkX, int chunkZ, byte[] blocks) {
		int noiseSize = 4;
		int seaLevel = (64 / 2);
		int sizeX = noiseSize + 1;
		int sizeY = 17;
		int sizeZ = noiseSize + 1;
		// Chunk coordinates times 4 give noise-grid coordinates: each grid cell covers 4 blocks
		// across and 8 blocks up, and the extra sample on each axis (5, 17, 5) gives the far
		// corner of the last cell.
		this.noiseField = generateNoise(this.noiseField, chunkX * noiseSize, 0, chunkZ * noiseSize, sizeX, sizeY, sizeZ);
		for (int cellX = 0; cellX < noiseSize; ++cellX) {
			for (int cellZ = 0; cellZ < noiseSize; ++cellZ) {
				for (int cellY = 0; cellY < 16; ++cellY) {
					double yStep = 0.125D;
					// The grid is stored x-major, then z, then y: index = (x·5 + z)·17 + y. These
					// four values are the bottom corners of the current cell, and the deltas below
					// are their per-block change over 8 vertical steps.
					double density00 = this.noiseField[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
					double density01 = this.noiseField[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
					double density10 = this.noiseField[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 0];
					double density11 = this.noiseField[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 0];
					double delta00 = (this.noiseField[((cellX + 0) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - density00) * yStep;
					double delta01 = (this.noiseField[((cellX + 0) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - density01) * yStep;
					double delta10 = (this.noiseField[((cellX + 1) * sizeZ + cellZ + 0) * sizeY + cellY + 1] - density10) * yStep;
					double delta11 = (this.noiseField[((cellX + 1) * sizeZ + cellZ + 1) * sizeY + cellY + 1] - density11) * yStep;
					for (int subY = 0; subY < 8; ++subY) {
						double xStep = 0.25D;
						double densityZ0 = density00;
						double densityZ1 = density01;
						double deltaZ0 = (density10 - density00) * xStep;
						double deltaZ1 = (density11 - density01) * xStep;
						for (int subX = 0; subX < 4; ++subX) {
							// Addition binds tighter than << and |, so this is x<<11 | z<<7 | y.
							// For example, cellX 2, subX 1, cellZ 3 and cellY 5, subY 3 give 9<<11
							// | 12<<7 | 43 = 20011.
							int index = (subX + cellX * 4 << 11 | 0 + cellZ * 4 << 7 | cellY * 8 + subY) + 0;
							// Adding 128 moves the index one block in z, since y fills the low 7
							// bits.
							int stride = 128;
							double zStep = 0.25D;
							double density = densityZ0;
							double densityStep = (densityZ1 - densityZ0) * zStep;
							for (int subZ = 0; subZ < 4; ++subZ) {
								int blockId = 0;
								// Lava is set first and netherrack second, so solid density wins
								// over lava below y 32.
								if (cellY * 8 + subY < seaLevel) {
									blockId = Block.StillLavaBlock.id;
								}
								if (density > 0.0D) {
									blockId = Block.NetherrackBlock.id;
								}
								blocks[index] = (byte)blockId;
								index += stride;
								density += densityStep;
							}
							// Steps the two z-edge densities one block in x before the next column
							// of four.
							densityZ0 += deltaZ0;
							densityZ1 += deltaZ1;
						}
						density00 += delta00;
						density01 += delta01;
						density10 += delta10;
						density11 += delta11;
					}
				}
			}
		}
	}

	public void generateSurface(int chunkX, int chunkZ, byte[] blocks) {
		int surfaceLevel = 64;
		double scale = 0.03125D;
		// The sand and depth samples span a 16×16 plane with size 1 on the third axis. The gravel
		// sample instead holds the second coordinate at 109 and spans x and z, so each array is
		// read as localX + localZ·16.
		this.sandNoiseArray = this.surfaceNoise.generateNoise3D(this.sandNoiseArray, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, scale, scale, 1.0D);
		this.gravelNoiseArray = this.surfaceNoise.generateNoise3D(this.gravelNoiseArray, chunkX * 16, 109, chunkZ * 16, 16, 1, 16, scale, 1.0D, scale);
		this.depthNoiseArray = this.depthNoise.generateNoise3D(this.depthNoiseArray, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, scale * 2.0D, scale * 2.0D, scale * 2.0D);
		for (int localX = 0; localX < 16; ++localX) {
			for (int localZ = 0; localZ < 16; ++localZ) {
				boolean sand = this.sandNoiseArray[localX + localZ * 16] + this.random.nextDouble() * 0.2D > 0.0D;
				boolean gravel = this.gravelNoiseArray[localX + localZ * 16] + this.random.nextDouble() * 0.2D > 0.0D;
				// A noise value of 0 gives int(3 + up to 0.25) = 3 filler blocks under the top
				// block.
				int depth = (int)(this.depthNoiseArray[localX + localZ * 16] / 3.0D + 3.0D + this.random.nextDouble() * 0.25D);
				// A value of -1 means no solid run has started above this y in the column. Air
				// resets it, so each solid run under air gets its own top layer.
				int remaining = -1;
				byte topBlock = (byte)Block.NetherrackBlock.id;
				byte fillerBlock = (byte)Block.NetherrackBlock.id;
				for (int y = 127; y >= 0; --y) {
					// Column layout here is (localZ·16 + localX)·128 + y.
					int index = (localZ * 16 + localX) * 128 + y;
					// Bedrock is always placed at y 127 and y 0, and with random chance up to 4
					// blocks inward. The second nextInt is drawn only when the first test passes,
					// so the draw sequence depends on y.
					if (y < 127 - this.random.nextInt(5) && y > 0 + this.random.nextInt(5)) {
						byte current = blocks[index];
						if (current == 0) {
							remaining = -1;
						} else if (current == Block.NetherrackBlock.id) {
							if (remaining == -1) {
								// Top and filler values carry over between solid runs in the same
								// column. They are chosen only when depth is zero or less, or when
								// the run starts between y 60 and 65, and sand overrides gravel
								// for the top block.
								if (depth <= 0) {
									topBlock = 0;
									fillerBlock = (byte)Block.NetherrackBlock.id;
								}
								else if (y >= surfaceLevel - 4 && y <= surfaceLevel + 1) {
									topBlock = (byte)Block.NetherrackBlock.id;
									fillerBlock = (byte)Block.NetherrackBlock.id;
									if (gravel) {
										topBlock = (byte)Block.GravelBlock.id;
									}
									if (gravel) {
										fillerBlock = (byte)Block.NetherrackBlock.id;
									}
									if (sand) {
										topBlock = (byte)Block.SoulSandBlock.id;
									}
									if (sand) {
										fillerBlock = (byte)Block.SoulSandBlock.id;
									}
								}
								// A run whose top is air and which starts below y 64 gets lava on
								// top instead.
								if (y < surfaceLevel && topBlock == 0) {
									topBlock = (byte)Block.StillLavaBlock.id;
								}
								remaining = depth;
								// Only the first block of a run at y 63 or above takes the top
								// block; lower run starts use the filler block.
								if (y >= surfaceLevel - 1) {
									blocks[index] = topBlock;
								} else {
									blocks[index] = fillerBlock;
								}
							} else if (remaining > 0) {
								blocks[index] = fillerBlock;
								--remaining;
							}
						}
					} else {
						blocks[index] = (byte)Block.BedrockBlock.id;
					}
				}
			}
		}
	}

	public Chunk2 provideChunk(int chunkX, int chunkZ) {
		return this.generateChunk(chunkX, chunkZ);
	}

	public Chunk2 generateChunk(int chunkX, int chunkZ) {
		// Reseeding from the coordinates makes the same chunk draw the same surface randomness
		// whatever order chunks are generated in.
		this.random.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
		// 32768 = 16·16·128 blocks.
		byte[] blocks = new byte[32768];
		this.generateTerrain(chunkX, chunkZ, blocks);
		this.generateSurface(chunkX, chunkZ, blocks);
		this.structureGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
		this.caveGenerator.generate(this, this.world, chunkX, chunkZ, blocks);
		Chunk2 chunk = new Chunk2(this.world, blocks, chunkX, chunkZ);
		// The loop reads one biome per entry of the chunk's biome array, so the provider must
		// return at least that many biomes for the 16×16 area.
		Biome[] biomes = this.world.getChunkProvider().getBiomes(null, chunkX * 16, chunkZ * 16, 16, 16, true);
		byte[] biomeArray = chunk.getBiomeArray();
		for (int i = 0; i < biomeArray.length; ++i) {
			biomeArray[i] = (byte)biomes[i].biomeId;
		}
		chunk.resetRelightChecks();
		return chunk;
	}

	private double[] generateNoise(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		if (noise == null) {
			noise = new double[sizeX * sizeY * sizeZ];
		}
		double horizontalScale = 684.412D;
		double verticalScale = 2053.236D;
		// The scale and depth-range samples have height 1, giving one value per column, read
		// through columnIndex. The main, min and max samples are full 3D and are read through
		// noiseIndex in the same x, z, y order as the output.
		this.scaleNoiseArray = this.scaleNoise.generateNoise3D(this.scaleNoiseArray, x, y, z, sizeX, 1, sizeZ, 1.0D, 0.0D, 1.0D);
		this.depthRangeArray = this.depthRangeNoise.generateNoise3D(this.depthRangeArray, x, y, z, sizeX, 1, sizeZ, 100.0D, 0.0D, 100.0D);
		this.mainNoiseArray = this.mainNoise.generateNoise3D(this.mainNoiseArray, x, y, z, sizeX, sizeY, sizeZ, horizontalScale / 80.0D, verticalScale / 60.0D, horizontalScale / 80.0D);
		this.minNoiseArray = this.minNoise.generateNoise3D(this.minNoiseArray, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
		this.maxNoiseArray = this.maxNoise.generateNoise3D(this.maxNoiseArray, x, y, z, sizeX, sizeY, sizeZ, horizontalScale, verticalScale, horizontalScale);
		int noiseIndex = 0;
		int columnIndex = 0;
		// Per-height offsets: a cosine wave, pushed down sharply near the bottom and top.
		double[] heightOffsets = new double[sizeY];
		for (int yi = 0; yi < sizeY; ++yi) {
			// With sizeY 17 the cosine goes through three full periods. At yi 0 the falloff is 4,
			// so 4³·10 = 640 is subtracted, giving 2 − 640 = -638. Since offsets are subtracted
			// from density, the bottom and top rows become strongly solid.
			heightOffsets[yi] = Math.cos(yi * 3.141592653589793D * 6.0D / sizeY) * 2.0D;
			double edgeDistance = yi;
			// Rows above the middle (yi > 8 for 17 rows) measure distance from the top row, sizeY
			// − 1, instead of from 0.
			if (yi > sizeY / 2) {
				edgeDistance = sizeY - 1 - yi;
			}
			if (edgeDistance < 4.0D) {
				double falloff = 4.0D - edgeDistance;
				heightOffsets[yi] -= falloff * falloff * falloff * 10.0D;
			}
		}
		for (int xi = 0; xi < sizeX; ++xi)
		{
			for (int zi = 0; zi < sizeZ; ++zi)
			{
				double columnScale = (this.scaleNoiseArray[columnIndex] + 256.0D) / 512.0D;
				if (columnScale > 1.0D) {
					columnScale = 1.0D;
				}
				double bottomLimit = 0.0D;
				double columnDepth = this.depthRangeArray[columnIndex] / 8000.0D;
				if (columnDepth < 0.0D) {
					columnDepth = -columnDepth;
				}
				columnDepth = columnDepth * 3.0D - 3.0D;
				if (columnDepth < 0.0D)
				{
					double halfDepth = columnDepth / 2.0D;
					if (halfDepth < -1.0D) {
						halfDepth = -1.0D;
					}
					columnDepth = halfDepth / 1.4D / 2.0D;
					columnScale = 0.0D;
				}
				else
				{
					if (columnDepth > 1.0D) {
						columnDepth = 1.0D;
					}
					columnDepth /= 6.0D;
				}
				double adjustedScale = columnScale + 0.5D;
				double adjustedDepth = columnDepth * sizeY / 16.0D;
				columnIndex++;
				for (int yi = 0; yi < sizeY; ++yi)
				{
					double density = 0.0D;
					double offset = heightOffsets[yi];
					double minDensity = this.minNoiseArray[noiseIndex] / 512.0D;
					double maxDensity = this.maxNoiseArray[noiseIndex] / 512.0D;
					// A main-noise value of 4 gives blend (0.4 + 1) / 2 = 0.7, so density = min +
					// 0.7·(max − min). A blend outside 0..1 takes min or max unchanged.
					double blend = (this.mainNoiseArray[noiseIndex] / 10.0D + 1.0D) / 2.0D;
					if (blend < 0.0D) {
						density = minDensity;
					} else if (blend > 1.0D) {
						density = maxDensity;
					} else {
						density = minDensity + (maxDensity - minDensity) * blend;
					}
					density -= offset;
					// The top three rows fade toward -10. For 17 rows, yi 14 uses fade 1/3, yi 15
					// uses 2/3, and yi 16 is exactly -10, which keeps the roof open before the top
					// bedrock pass.
					if (yi > sizeY - 4)
					{
						double fade = (yi - (sizeY - 4)) / 3.0F;
						density = density * (1.0D - fade) + -10.0D * fade;
					}
					if (yi < bottomLimit)
					{
						double fade = (bottomLimit - yi) / 4.0D;
						if (fade < 0.0D) {
							fade = 0.0D;
						}
						if (fade > 1.0D) {
							fade = 1.0D;
						}
						density = density * (1.0D - fade) + -10.0D * fade;
					}
					noise[noiseIndex] = density;
					noiseIndex++;
				}
			}
		}
		return noise;
	}

	public boolean chunkExists(int chunkX, int chunkZ) {
		return true;
	}

	/**
	 * Sets GenerationState.populating for the duration of feature placement. The shared Random is
	 * not reseeded here, so placements depend on the draws that came before. The +8 offset centres
	 * each feature in a 16-block square shifted half a chunk from this chunk's corner.
	 */
	public void populate(ChunkGenerator generator, int chunkX, int chunkZ) {
		GenerationState.populating = true;
		int baseX = chunkX * 16;
		int baseZ = chunkZ * 16;
		this.caveGenerator.generateStructures(this.world, this.random, chunkX, chunkZ);
		for (int i = 0; i < 8; ++i) {
			int x = baseX + this.random.nextInt(16) + 8;
			int y = this.random.nextInt(120) + 4;
			int z = baseZ + this.random.nextInt(16) + 8;
			new PlaceBlockFeature(Block.LavaBlock.id).generate(this.world, this.random, x, y, z);
		}
		// The nested nextInt gives 1 to 10 placements, with smaller counts more likely.
		int treeCount = this.random.nextInt(this.random.nextInt(10) + 1) + 1;
		for (int i = 0; i < treeCount; ++i) {
			int x = baseX + this.random.nextInt(16) + 8;
			int y = this.random.nextInt(120) + 4;
			int z = baseZ + this.random.nextInt(16) + 8;
			new FireFeature().generate(this.world, this.random, x, y, z);
		}
		// Same nesting without the +1, giving 0 to 9 placements.
		int surfaceCount = this.random.nextInt(this.random.nextInt(10) + 1);
		for (int i = 0; i < surfaceCount; ++i) {
			int x = baseX + this.random.nextInt(16) + 8;
			int y = this.random.nextInt(120) + 4;
			int z = baseZ + this.random.nextInt(16) + 8;
			new SurfaceFeature().generate(this.world, this.random, x, y, z);
		}
		for (int i = 0; i < 10; ++i) {
			int x = baseX + this.random.nextInt(16) + 8;
			int y = this.random.nextInt(128);
			int z = baseZ + this.random.nextInt(16) + 8;
			new FlowerFeature().generate(this.world, this.random, x, y, z);
		}
		if (random.nextInt(1) == 0) {
			int x = baseX + this.random.nextInt(16) + 8;
			int y = this.random.nextInt(128);
			int z = baseZ + this.random.nextInt(16) + 8;
			new BlobFeature(Block.BrownMushroomBlock.id).generate(this.world, this.random, x, y, z);
		}
		if (random.nextInt(1) == 0) {
			int x = baseX + this.random.nextInt(16) + 8;
			int y = this.random.nextInt(128);
			int z = baseZ + this.random.nextInt(16) + 8;
			new BlobFeature(Block.RedMushroomBlock.id).generate(this.world, this.random, x, y, z);
		}
		GenerationState.populating = false;
	}

	public boolean canSpawn(boolean saveAll, ChunkSaveContext context) {
		return true;
	}

	public boolean isFlat() {
		return false;
	}

	public boolean hasCaves() {
		return true;
	}

	public String getName() {
		return name;
	}

	/**
	 * Monster requests inside a cave-generator structure get that structure's spawn list. All
	 * other requests use the biome at x, z, and a null biome returns null.
	 */
	public List getCreatureSpawns(EntityTypes type, int x, int y, int z)
	{
		if (type == EntityTypes.MONSTER && this.caveGenerator.isInsideStructure(x, y, z)) {
			return this.caveGenerator.getStructureSpawnList();
		}
		Biome biome = this.world.getBiome(x, z);
		if (biome == null) {
			return null;
		}
		return biome.getSpawnableCreatures(type);
	}

	public BlockPos getNearestStructure(World world, String structureName, int x, int y, int z) {
		return null;
	}

	public int getLoadedCount() {
		return 0;
	}

	/**
	 * Reruns the cave generator for this chunk with a null block array.
	 */
	public void recreateStructures(int chunkX, int chunkZ) {
		this.caveGenerator.generate(this, this.world, chunkX, chunkZ, (byte[])null);
	}
}
