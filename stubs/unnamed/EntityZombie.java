// Stand-in for the zombie mob, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityZombie extends AbstractMonster {
	private boolean villager;
	private boolean converting;
	/**
	 * Always false here; the real zombie reads watched data.
	 */
	public boolean hasAlternateModel() {
		return this.villager;
	}
	public boolean isShaking() {
		return this.converting;
	}
	public EntityZombie(World world) {
			super(world);
		}
	public int getMaxHealth() {
			return 20;
		}
}
