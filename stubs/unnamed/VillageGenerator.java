// Stand-in for the underground-fortress (stronghold) generator in TerrainChunkGenerator2, which no file of the tree holds: three starts around the origin, placed by the world seed, each built by the tree's StructureStartBuilder.
package unnamed;

public class VillageGenerator extends ChunkProvider2 {
	private int[] positions;
	private void placePositions() {
		if (this.positions == null) {
			java.util.Random random = new java.util.Random(this.world.getWorldSeed());
			this.positions = new int[6];
			double angle = random.nextDouble() * Math.PI * 2.0D;
			for (int i = 0; i < 3; ++i) {
				double distance = 40.0D + random.nextDouble() * 32.0D;
				// Starts stay on these ring points here; the game's stronghold generator moves
				// each one to a nearby allowed biome.
				this.positions[i * 2] = (int)Math.round(Math.cos(angle) * distance);
				this.positions[i * 2 + 1] = (int)Math.round(Math.sin(angle) * distance);
				angle += Math.PI * 2.0D / 3.0D;
			}
		}
	}
	protected boolean isFeatureChunk(int chunkX, int chunkZ) {
		this.placePositions();
		for (int i = 0; i < 6; i += 2) {
			if (this.positions[i] == chunkX && this.positions[i + 1] == chunkZ) {
				return true;
			}
		}
		return false;
	}
	protected StructureComponentGroup createStart(int chunkX, int chunkZ) {
		return new StructureStartBuilder(this.world, this.random, chunkX, chunkZ);
	}
	public BlockPos findNearest(World world, int x, int y, int z) {
		this.world = world;
		this.placePositions();
		BlockPos nearest = null;
		for (int i = 0; i < 6; i += 2) {
			BlockPos pos = new BlockPos((this.positions[i] << 4) + 8, 64, (this.positions[i + 1] << 4) + 8);
			if (nearest == null || pos.getDistanceSquared(x, y, z) < nearest.getDistanceSquared(x, y, z)) {
				nearest = pos;
			}
		}
		return nearest;
	}
}
