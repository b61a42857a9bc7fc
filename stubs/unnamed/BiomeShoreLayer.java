// Stand-in for the biome-choosing layer, which no file of the tree holds: it gives each land cell one of the land biomes, at random by the layer's seed.
package unnamed;

public class BiomeShoreLayer extends BiomeLayer {
	private final Biome[] landBiomes = {Biome.desert, Biome.forest, Biome.extremeHills, Biome.swampland, Biome.plains, Biome.taiga, Biome.jungle, Biome.icePlains};
	public BiomeShoreLayer(long seed, BiomeLayer parent, Properties2 worldType) {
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
				output[column + row * width] = value == 0 || value == Biome.mushroomIsland.biomeId ? value : this.landBiomes[this.nextInt(this.landBiomes.length)].biomeId;
			}
		}
		return output;
	}
}
