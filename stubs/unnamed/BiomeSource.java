// Stand-in for the world biome provider, which no file of the tree holds: the members the tree calls, answered from the tree's biome layers for the world's seed.
package unnamed;

import java.util.List;

public class BiomeSource {
	protected World world;
	public BiomeSource() {
	}
	// the layers' biome ids at a quarter of the block scale, and block by block
	private BiomeLayer quarterScale;
	private BiomeLayer blockScale;
	public BiomeSource(World world) {
		this.world = world;
		BiomeLayer[] layers = BiomeLayer.createLayers(world.getWorldSeed(), world.getWorldInfo2().getTerrainType());
		this.quarterScale = layers[0];
		this.blockScale = layers[1];
	}
	public Biome getBiome(int x, int z) {
		return this.getBiomes(null, x, z, 1, 1, false)[0];
	}
	public Biome[] loadBiomes(Biome[] biomes, int x, int z, int width, int depth) {
		return toBiomes(biomes, this.quarterScale.getInts(x, z, width, depth), width * depth);
	}
	public Biome[] getBiomes(Biome[] biomes, int x, int z, int width, int depth, boolean useCache) {
		return toBiomes(biomes, this.blockScale.getInts(x, z, width, depth), width * depth);
	}
	private static Biome[] toBiomes(Biome[] biomes, int[] ids, int count) {
		if (biomes == null || biomes.length < count) {
			biomes = new Biome[count];
		}
		for (int i = 0; i < count; ++i) {
			biomes[i] = Biome.biomeList[ids[i]];
		}
		return biomes;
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
	/**
	 * The array is never filled here, whereas the real provider fills each cell with its biome's
	 * rainfall.
	 */
	public float[] getHumidities(float[] humidities, int x, int z, int width, int depth) {
		if (humidities == null || humidities.length < width * depth) {
			humidities = new float[width * depth];
		}
		return humidities;
	}
	/**
	 * Every block of the square is checked here, whereas the real provider samples the square at
	 * quarter scale.
	 */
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
