// Stand-in for the biome-choosing layer, which no file of the tree holds: oceans and mushroom islands stay, a cell the snow layer marked cold becomes ice plains, any other land cell one of the warmer land biomes, at random by the layer's seed.
package unnamed;

public class BiomeShoreLayer extends BiomeLayer {
	private final Biome[] landBiomes = {Biome.desert, Biome.forest, Biome.extremeHills, Biome.swampland, Biome.plains, Biome.taiga, Biome.jungle};
	/**
	 * The world type is ignored here, whereas the real layer leaves jungle out of its list for the
	 * 1.1 world type.
	 */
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
				if (value != 0 && value != Biome.mushroomIsland.biomeId && value != Biome.FROZEN_OCEAN.biomeId && value != Biome.icePlains.biomeId) {
					value = this.landBiomes[this.nextInt(this.landBiomes.length)].biomeId;
				}
				output[column + row * width] = value;
			}
		}
		return output;
	}
}
