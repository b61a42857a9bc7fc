// Stand-in for the flying boss mob tracked, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HoveringMob extends LivingCreature {
	public HoveringMob(World world) {
			super(world);
		}
	public int getMaxHealth() {
			return 20;
		}
}
