// Stand-in for the slime mob, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntitySlime extends LivingCreature {
	public EntitySlime(World world) {
			super(world);
		}
	public int getMaxHealth() {
			return 20;
		}
}
