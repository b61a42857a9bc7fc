// Stand-in for the single-building structure generator in TerrainChunkGenerator2, which no file of the tree holds: one chunk in each 32x32-chunk cell (chosen by the world seed) of a desert, jungle or swamp gets the tree's BiomeStructureStart; its monsters are the ones the swamp building spawns.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ScatteredFeatureGenerator extends ChunkProvider2 {
	private static final List biomes = Arrays.asList(new Biome[] {Biome.desert, Biome.desertHills, Biome.jungle, Biome.swampland});
	private List monsters = new ArrayList();
	public ScatteredFeatureGenerator() {
		this.monsters.add(new SpawnEntry(ShooterMobEntity.class, 1, 1, 1));
	}
	public List getMonsters() {
		return this.monsters;
	}
	protected boolean isFeatureChunk(int chunkX, int chunkZ) {
		int cellX = (chunkX < 0 ? chunkX - 31 : chunkX) / 32;
		int cellZ = (chunkZ < 0 ? chunkZ - 31 : chunkZ) / 32;
		Random random = this.world.getRandomSeeded(cellX, cellZ, 14357617);
		return chunkX == cellX * 32 + random.nextInt(24) && chunkZ == cellZ * 32 + random.nextInt(24) && biomes.contains(this.world.getChunkProvider().getBiome(chunkX * 16 + 8, chunkZ * 16 + 8));
	}
	protected StructureComponentGroup createStart(int chunkX, int chunkZ) {
		return new BiomeStructureStart(this.world, this.random, chunkX, chunkZ);
	}
}
