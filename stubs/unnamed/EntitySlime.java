// Stand-in for the floating mob the entity table names Ghast (drawn with the tree's SpikeModel), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntitySlime extends LivingCreature implements ConfigBase {
	public EntitySlime(World world) {
			super(world);
		}
	public int getMaxHealth() {
			// A fixed 20, unlike the real ghast's 10.
			return 20;
		}
}
