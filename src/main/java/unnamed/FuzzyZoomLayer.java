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
      int parentWidth = width + 2;
      int parentDepth = depth + 2;
      int[] parentInts = this.parent.getInts(parentX, parentZ, parentWidth, parentDepth);
      int[] result = IntCache.getIntArray(width * depth);

      for(int row = 0; row < depth; ++row) {
         for(int col = 0; col < width; ++col) {
            this.initChunkSeed(col + x, row + z);
            int center = parentInts[col + 1 + (row + 1) * parentWidth];
            if(center == Biome.mushroomIsland.id) {
               int north = parentInts[col + 1 + (row + 1 - 1) * parentWidth];
               int east = parentInts[col + 1 + 1 + (row + 1) * parentWidth];
               int west = parentInts[col + 1 - 1 + (row + 1) * parentWidth];
               int south = parentInts[col + 1 + (row + 1 + 1) * parentWidth];
               if(north == Biome.ocean.id || east == Biome.ocean.id || west == Biome.ocean.id || south == Biome.ocean.id) {
                  result[col + row * width] = Biome.mushroomIslandShore.id;
               } else {
                  result[col + row * width] = center;
               }
            } else if(center != Biome.ocean.id && center != Biome.river.id && center != Biome.swampland.id && center != Biome.extremeHills.id) {
               int north = parentInts[col + 1 + (row + 1 - 1) * parentWidth];
               int east = parentInts[col + 1 + 1 + (row + 1) * parentWidth];
               int west = parentInts[col + 1 - 1 + (row + 1) * parentWidth];
               int south = parentInts[col + 1 + (row + 1 + 1) * parentWidth];
               if(north == Biome.ocean.id || east == Biome.ocean.id || west == Biome.ocean.id || south == Biome.ocean.id) {
                  result[col + row * width] = Biome.beach.id;
               } else {
                  result[col + row * width] = center;
               }
            } else if(center == Biome.extremeHills.id) {
               int north = parentInts[col + 1 + (row + 1 - 1) * parentWidth];
               int east = parentInts[col + 1 + 1 + (row + 1) * parentWidth];
               int west = parentInts[col + 1 - 1 + (row + 1) * parentWidth];
               int south = parentInts[col + 1 + (row + 1 + 1) * parentWidth];
               if(north == Biome.extremeHills.id && east == Biome.extremeHills.id && west == Biome.extremeHills.id && south == Biome.extremeHills.id) {
                  result[col + row * width] = center;
               } else {
                  result[col + row * width] = Biome.extremeHillsEdge.id;
               }
            } else {
               result[col + row * width] = center;
            }
         }
      }

      return result;
   }
}
