// Stand-in for the creeper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityGhast extends AbstractMonster {
	public EntityGhast(World world) {
			super(world);
		}
	public int getMaxHealth() {
			return 20;
		}
	private int attackCounter;
	private int attackState;
	public int getAttackCounter() {
			return this.attackCounter;
		}
	public void setAttackState(int state) {
			this.attackState = state;
		}
}
