// Stand-in for the villager that village houses spawn (a creature with a profession number), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class VillagerEntity extends LivingCreature {
	private int profession;
	public VillagerEntity(World world, int profession) {
		super(world);
		this.profession = profession;
	}
	public int getMaxHealth() {
			return 20;
		}
	private Player customer;
	public boolean hasTarget() {
			return this.customer != null;
		}
	public Player getTarget() {
			return this.customer;
		}
}
