// Stand-in for the water creature base, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class WaterMob extends LivingCreature {
	public WaterMob(World world) {
			super(world);
		}
}
