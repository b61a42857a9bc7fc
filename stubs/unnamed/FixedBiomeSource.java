// Stand-in for the single-biome source for flat worlds, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FixedBiomeSource extends BiomeSource {
	private final Biome biome;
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
}
