/*
 * Samples a 16 by 16 chunk column of temperatures, humidities and biomes from the generator's
 * provider once, in the constructor, and answers biome lookups from the stored array.
 */
package unnamed;

public class ChunkMapData
{
  public float[] temperatures;
  public float[] humidities;
  public Biome[] biomes;
  public int chunkX;
  public int chunkZ;
  public long seed;
  final BiomeLayerSource generator;

  public ChunkMapData(BiomeLayerSource generator, int x, int z)
  {
    this.generator = generator;
    this.temperatures = new float[256];
    this.humidities = new float[256];
    this.biomes = new Biome[256];
    this.chunkX = x;
    this.chunkZ = z;
    // Shifting chunk coordinates left by four gives the chunk's first block coordinate.
    generator.provider.getTemperatures(this.temperatures, x << 4, z << 4, 16, 16);
    generator.provider.getHumidities(this.humidities, x << 4, z << 4, 16, 16);
    generator.provider.getBiomes(this.biomes, x << 4, z << 4, 16, 16, false);
  }

  public Biome getBiome(int x, int z) {
    // The index is local x plus 16 times local z, so world x 37, z -3 gives 5 + 13 * 16 = 213.
    return this.biomes[((x & 0xF) | (z & 0xF) << 4)];
  }
}
