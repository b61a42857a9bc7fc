/*
 * A biome layer that swaps some parent cells for an overlay biome: primary-source cells switch
 * with chance 1/6, and secondary-source or variant cells with chance 1/8.
 */
package unnamed;

public class SmoothingLayer extends BiomeLayer {

  public SmoothingLayer(long seed, BiomeLayer source) {
    super(seed);
    this.parent = source;
  }

  @Override
  public int[] getInts(int x, int z, int width, int depth) {
    boolean flag = Block.enabled;
    // The parent is read with a one-cell border, so cell (col,row) sits at input index
    // col+1+(row+1)*(width+2); with width 4, cell (0,0) is index 7.
    int[] input = this.parent.getInts(x - 1, z - 1, width + 2, depth + 2);
    int[] output = IntCache.getIntCache(width * depth);
    for (int row = 0; row < depth; row++) {
      for (int col = 0; col < width; col++) {
        // Seeding per cell ties each random draw to world coordinates, so the same cell gives the
        // same result whatever region is requested.
        setChunkSeed(col + x, row + z);
        int value = input[col + 1 + (row + 1) * (width + 2)];
        if (flag) {
          return output;
        }
        boolean replace = value == Biome.primarySource.biomeId && this.nextInt(6) == 0;
        if (!replace && (value == Biome.secondarySource.biomeId || value == Biome.secondarySourceVariant.biomeId)) {
          replace = this.nextInt(8) == 0;
        }
        output[col + row * width] = replace ? Biome.overlay.biomeId : value;
      }
      if (flag) {
        return output;
      }
    }
    return output;
  }
}
