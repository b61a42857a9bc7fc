// Stand-in for the only monster of the end-stone biome, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BiomeCreature extends LivingCreature {
	public BiomeCreature(World world) {
			super(world);
		}
	public int getMaxHealth() {
			return 20;
		}
}
