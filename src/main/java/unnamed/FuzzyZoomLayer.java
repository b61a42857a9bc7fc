/*
 * Derives border biomes from the parent layer's ids. For each output cell it reads the parent cell
 * at the same coordinates and its four orthogonal neighbours. A mushroom island touching ocean
 * becomes mushroom island shore, and any biome other than ocean, river, swampland or extreme hills
 * that touches ocean becomes beach. Extreme hills not surrounded on all four sides by extreme
 * hills becomes extreme hills edge, and all other cells are copied.
 */
package unnamed;

public class FuzzyZoomLayer extends BiomeLayer {
   public FuzzyZoomLayer(long seed, BiomeLayer parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] getInts(int x, int z, int width, int depth) {
      // the parent area has a one-cell border so every cell has four neighbours
      int parentX = x - 1;
      int parentZ = z - 1;
      // For example, a 16 by 16 request reads an 18 by 18 parent area that starts at (x - 1, z -
      // 1).
      int parentWidth = width + 2;
      int parentDepth = depth + 2;
      int[] parentInts = this.parent.getInts(parentX, parentZ, parentWidth, parentDepth);
      // The output buffer comes from IntCache, sized exactly width * depth and indexed col + row *
      // width.
      int[] result = IntCache.getIntCache(width * depth);

      for(int row = 0; row < depth; ++row) {
         for(int col = 0; col < width; ++col) {
            // The chunk seed is set from each cell's world coordinates before the cell is
            // classified.
            this.setChunkSeed(col + x, row + z);
            // The +1 offsets skip the border: with parentWidth 18, output cell (0, 0) reads parent
            // index 1 + 1 * 18 = 19, which is parent position (x, z).
            int center = parentInts[col + 1 + (row + 1) * parentWidth];
            if(center == Biome.mushroomIsland.biomeId) {
               int north = parentInts[col + 1 + (row + 1 - 1) * parentWidth];
               int east = parentInts[col + 1 + 1 + (row + 1) * parentWidth];
               int west = parentInts[col + 1 - 1 + (row + 1) * parentWidth];
               int south = parentInts[col + 1 + (row + 1 + 1) * parentWidth];
               if(north == Biome.ocean.biomeId || east == Biome.ocean.biomeId || west == Biome.ocean.biomeId || south == Biome.ocean.biomeId) {
                  result[col + row * width] = Biome.mushroomIslandShore.biomeId;
               } else {
                  result[col + row * width] = center;
               }
            } else if(center != Biome.ocean.biomeId && center != Biome.river.biomeId && center != Biome.swampland.biomeId && center != Biome.extremeHills.biomeId) {
               int north = parentInts[col + 1 + (row + 1 - 1) * parentWidth];
               int east = parentInts[col + 1 + 1 + (row + 1) * parentWidth];
               int west = parentInts[col + 1 - 1 + (row + 1) * parentWidth];
               int south = parentInts[col + 1 + (row + 1 + 1) * parentWidth];
               if(north == Biome.ocean.biomeId || east == Biome.ocean.biomeId || west == Biome.ocean.biomeId || south == Biome.ocean.biomeId) {
                  result[col + row * width] = Biome.beach.biomeId;
               } else {
                  result[col + row * width] = center;
               }
            } else if(center == Biome.extremeHills.biomeId) {
               int north = parentInts[col + 1 + (row + 1 - 1) * parentWidth];
               int east = parentInts[col + 1 + 1 + (row + 1) * parentWidth];
               int west = parentInts[col + 1 - 1 + (row + 1) * parentWidth];
               int south = parentInts[col + 1 + (row + 1 + 1) * parentWidth];
               // Unlike the ocean checks, all four neighbours must match here; a single neighbour
               // that is not extreme hills turns the cell into an edge.
               if(north == Biome.extremeHills.biomeId && east == Biome.extremeHills.biomeId && west == Biome.extremeHills.biomeId && south == Biome.extremeHills.biomeId) {
                  result[col + row * width] = center;
               } else {
                  result[col + row * width] = Biome.extremeHillsEdge.biomeId;
               }
            } else {
               // Ocean, river and swampland reach this branch and are copied unchanged.
               result[col + row * width] = center;
            }
         }
      }

      return result;
   }
}
