// Stand-in for the world provider of dimension 1, which no file of the tree holds: only the members the tree calls; no sky, one biome (the table's id 9) and the tree's TerrainChunkProvider.
package unnamed;

public class EndProvider extends WorldProvider {
	public EndProvider() {
		this.dimensionId = 1;
		this.hasNoSky = true;
	}
	protected void registerWorldChunkManager() {
		this.chunkManager = new FixedBiomeSource(Biome.biomeList[9], 0.5F, 0.0F);
	}
	public ChunkGenerator createChunkProvider() {
		return new TerrainChunkProvider(this.world, this.world.getWorldSeed());
	}
	public String getDimensionName() {
		// Gives the class's simple name here, while the real provider gives the dimension's
		// display name.
		return this.getClass().getSimpleName();
	}
}
