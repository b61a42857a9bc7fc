// Stand-in for the world biome provider, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;

public class BiomeSource {
	protected World world;
	public BiomeSource() {
	}
	public BiomeSource(World world) {
		this.world = world;
	}
	public Biome getBiome(int x, int z) {
		return null;
	}
	public Biome[] loadBiomes(Biome[] biomes, int x, int z, int width, int depth) {
		if (biomes == null || biomes.length < width * depth) {
			biomes = new Biome[width * depth];
		}
		for (int i = 0; i < width * depth; ++i) {
			biomes[i] = this.getBiome(x + i % width, z + i / width);
		}
		return biomes;
	}
	public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth, boolean useCache) {
		return this.loadBiomes(biomes, x, z, width, depth);
	}
	public float[] getTemperatures(float[] temperatures, int x, int z, int width, int depth) {
		if (temperatures == null || temperatures.length < width * depth) {
			temperatures = new float[width * depth];
		}
		for (int i = 0; i < width * depth; ++i) {
			Biome biome = this.getBiome(x + i % width, z + i / width);
			temperatures[i] = biome == null ? 0.0F : biome.getTemperature();
		}
		return temperatures;
	}
	public float[] getHumidities(float[] humidities, int x, int z, int width, int depth) {
		if (humidities == null || humidities.length < width * depth) {
			humidities = new float[width * depth];
		}
		return humidities;
	}
	public boolean areBiomesViable(int x, int z, int radius, List allowed) {
		for (int bx = x - radius; bx <= x + radius; ++bx) {
			for (int bz = z - radius; bz <= z + radius; ++bz) {
				if (!allowed.contains(this.getBiome(bx, bz))) {
					return false;
				}
			}
		}
		return true;
	}
	public float getTemperatureAtHeight(float temperature, int height) {
		return temperature;
	}
}
