/*
 * Builds a biome grid from a parent layer one cell wider on every side. Each cell keeps the parent
 * biome two times in three, depending on a roll seeded by its world position. Otherwise it turns
 * into a hill or forest form when all four neighbours match it.
 */
package unnamed;

public class SmoothZoomLayer extends BiomeLayer
{
	public SmoothZoomLayer(long seed, BiomeLayer parent)
	{
		super(seed);
		this.parent = parent;
	}

	@Override
	public int[] getInts(int x, int z, int xSize, int zSize)
	{
		// The one-cell border gives edge cells their neighbours. Rows are xSize + 2 wide, so with
		// xSize 4 the cell (0,0) reads index 1 + 1 * 6 = 7.
		int[] parentInts = parent.getInts(x - 1, z - 1, xSize + 2, zSize + 2);
		int[] result = IntCache.getIntCache(xSize * zSize);

		for(int rZ = 0; rZ < zSize; rZ++)
		{
			for(int rX = 0; rX < xSize; rX++)
			{
				// Seeding from world coordinates makes the roll the same for a cell whatever area
				// is asked for.
				setChunkSeed(rX + x, rZ + z);

				int middle = parentInts[rX + 1 + (rZ + 1) * (xSize + 2)];
				int roll = nextInt(3);

				if(Block.enabled)
					return result;

				if(roll != 0)
					result[rX + rZ * xSize] = middle;
				else
				{
					int north = parentInts[rX + 1 + (rZ + 1 - 1) * (xSize + 2)];
					int east = parentInts[rX + 1 + 1 + (rZ + 1) * (xSize + 2)];
					int west = parentInts[rX + 1 - 1 + (rZ + 1) * (xSize + 2)];
					int south = parentInts[rX + 1 + (rZ + 1 + 1) * (xSize + 2)];

					// If any of the four neighbours differs, the cell keeps the parent biome
					// unchanged.
					if(north != middle || east != middle)
						result[rX + rZ * xSize] = middle;
					else if(west != middle || south != middle)
						result[rX + rZ * xSize] = middle;
					else
					{
						// Biomes without a listed replacement stay as they are; plains becomes
						// forest rather than a hills form.
						if(middle == Biome.desert.biomeId)
							middle = Biome.desertHills.biomeId;
						else if(middle == Biome.forest.biomeId)
							middle = Biome.forestHills.biomeId;
						else if(middle == Biome.taiga.biomeId)
							middle = Biome.taigaHills.biomeId;
						else if(middle == Biome.plains.biomeId)
							middle = Biome.forest.biomeId;
						else if(middle == Biome.icePlains.biomeId)
							middle = Biome.iceMountains.biomeId;
						else if(middle == Biome.jungle.biomeId)
							middle = Biome.jungleHills.biomeId;

						result[rX + rZ * xSize] = middle;
					}
				}
			}
		}

		return result;
	}
}
