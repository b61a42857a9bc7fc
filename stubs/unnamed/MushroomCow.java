// Stand-in for the mushroom cow, spawned by the mushroom biome, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MushroomCow extends FarmAnimal {
	public MushroomCow(World world) {
			super(world);
		}
}
