// Stand-in for the large boss mob tracked, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BossMob extends LivingCreature {
	public BossMob(World world) {
		super(world);
	}
	public int getMaxHealth() {
			return 20;
		}
}
