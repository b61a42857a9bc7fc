// Stand-in for the single-biome source for flat worlds and the other dimensions, which no file of the tree holds: only the members the tree calls, every column the one biome.
package unnamed;

public class FixedBiomeSource extends BiomeSource {
	private final Biome biome;
	/**
	 * Never read here; the real single-biome source fills its temperature and rainfall arrays from
	 * these values.
	 */
	private final float temperature;
	private final float humidity;
	public FixedBiomeSource(Biome biome, float temperature, float humidity) {
		this.biome = biome;
		this.temperature = temperature;
		this.humidity = humidity;
	}
	public Biome getBiome(int x, int z) {
		return this.biome;
	}
	public Biome[] loadBiomes(Biome[] biomes, int x, int z, int width, int depth) {
		return this.getBiomes(biomes, x, z, width, depth, false);
	}
	public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth, boolean useCache) {
		if (biomes == null || biomes.length < width * depth) {
			biomes = new Biome[width * depth];
		}
		java.util.Arrays.fill(biomes, 0, width * depth, this.biome);
		return biomes;
	}
}
