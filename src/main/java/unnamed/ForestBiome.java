/*
 * Sets a forest biome's creature spawn entry and decorator counts, and picks a tree feature at
 * random.
 */
package unnamed;

import java.util.Random;

public class ForestBiome extends Biome {
	public ForestBiome(int id) {
		super(id);
		this.creatureSpawns.add(new SpawnEntry(AnimalEntity2.class, 8, 4, 4));
		this.decorator.treeCount = 10;
		this.decorator.tallGrassCount = 1;
	}

	@Override
	public Feature getRandomTreeFeature(Random random) {
		// nextInt(3) is zero one time in three, giving TreeFeature; otherwise it gives
		// TreeGenerator.
		return (Feature) (random.nextInt(3) == 0 ? new TreeFeature()
				: new TreeGenerator(false));
	}
}
