// Stand-in for the smoothing layer of the biome layers, which no file of the tree holds: a cell between two equal neighbours (west and east, or north and south) takes their value.
package unnamed;

public class RiverLayer extends BiomeLayer {
	public RiverLayer(long seed, BiomeLayer parent) {
		super(seed);
		this.parent = parent;
	}
	public int[] getInts(int x, int z, int width, int depth) {
		int[] input = this.parent.getInts(x - 1, z - 1, width + 2, depth + 2);
		int[] output = IntCache.getIntCache(width * depth);
		for (int row = 0; row < depth; ++row) {
			for (int column = 0; column < width; ++column) {
				int west = input[column + (row + 1) * (width + 2)];
				int east = input[column + 2 + (row + 1) * (width + 2)];
				int north = input[column + 1 + row * (width + 2)];
				int south = input[column + 1 + (row + 2) * (width + 2)];
				int value = input[column + 1 + (row + 1) * (width + 2)];
				this.setChunkSeed(column + x, row + z);
				if (west == east && north == south) {
					value = this.nextInt(2) == 0 ? west : north;
				} else if (west == east) {
					value = west;
				} else if (north == south) {
					value = north;
				}
				output[column + row * width] = value;
			}
		}
		return output;
	}
}
