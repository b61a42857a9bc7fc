// Stand-in for the zombie pig mob, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PigZombie extends LivingCreature {
	public PigZombie(World world) {
			super(world);
		}
	public int getMaxHealth() {
			return 20;
		}
}
