package unnamed;

public class SmoothingLayer extends BiomeLayer {

  public SmoothingLayer(long seed, BiomeLayer source) {
    super(seed);
    this.source = source;
  }

  @Override
  public int[] getInts(int x, int z, int width, int depth) {
    boolean flag = Block.enabled;
    int[] input = this.source.getInts(x - 1, z - 1, width + 2, depth + 2);
    int[] output = IntCache.get(width * depth);
    for (int row = 0; row < depth; row++) {
      for (int col = 0; col < width; col++) {
        initSeed(col + x, row + z);
        int value = input[col + 1 + (row + 1) * (width + 2)];
        if (flag) {
          return output;
        }
        boolean replace = value == Biome.primarySource.id && this.nextInt(6) == 0;
        if (!replace && (value == Biome.secondarySource.id || value == Biome.secondarySourceVariant.id)) {
          replace = this.nextInt(8) == 0;
        }
        output[col + row * width] = replace ? Biome.overlay.id : value;
      }
      if (flag) {
        return output;
      }
    }
    return output;
  }
}
