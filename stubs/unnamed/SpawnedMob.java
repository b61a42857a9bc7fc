// Stand-in for the boss mob summoned by the skull-block pattern in SignBlock, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpawnedMob extends LivingCreature {
	public SpawnedMob(World world) {
		super(world);
	}
	public void initialize() {
	}
	public int getMaxHealth() {
			// The public boss mob has a maximum health of 300.
			return 20;
		}
}
