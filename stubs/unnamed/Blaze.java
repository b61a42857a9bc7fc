// Stand-in for the mob that snowball-like EntitySmoke hits for 3 damage, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Blaze extends LivingCreature {
	public Blaze(World world) {
			super(world);
		}
	public int getMaxHealth() {
			return 20;
		}
}
