// Stand-in for the world provider of dimension -1 despite the name, which no file of the tree holds: only the members the tree calls; no sky, one biome (the table's id 8) and the tree's TerrainChunkGenerator.
package unnamed;

public class OverworldProvider extends WorldProvider {
	public OverworldProvider() {
		this.dimensionId = -1;
		this.hasNoSky = true;
		this.isHellWorld = true;
	}
	protected void registerWorldChunkManager() {
		this.chunkManager = new FixedBiomeSource(Biome.biomeList[8], 1.0F, 0.0F);
	}
	public ChunkGenerator createChunkProvider() {
		return new TerrainChunkGenerator(this.world, this.world.getWorldSeed());
	}
	public String getDimensionName() {
		// Gives the class's own name here; the game's dimension -1 provider answers "Nether".
		return this.getClass().getSimpleName();
	}
}
