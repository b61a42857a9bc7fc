// Stand-in for the snow layer of the biome layers, which no file of the tree holds: it marks some land cells cold (the ice plains id), which the island layers after it and the biome-choosing layer read.
package unnamed;

public class RiverInitLayer extends BiomeLayer {
	public RiverInitLayer(long seed, BiomeLayer parent) {
		super(seed);
		this.parent = parent;
	}
	public int[] getInts(int x, int z, int width, int depth) {
		int[] input = this.parent.getInts(x, z, width, depth);
		int[] output = IntCache.getIntCache(width * depth);
		for (int row = 0; row < depth; ++row) {
			for (int column = 0; column < width; ++column) {
				this.setChunkSeed(column + x, row + z);
				int value = input[column + row * width];
				output[column + row * width] = value != 0 && this.nextInt(5) == 0 ? Biome.icePlains.biomeId : value;
			}
		}
		return output;
	}
}
