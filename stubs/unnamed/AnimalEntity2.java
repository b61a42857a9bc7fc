// Stand-in for the wolf, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AnimalEntity2 extends AbstractTameableEntity {
	private boolean sitting;
	private boolean tailStill;
	private float headRollAngle;
	private float shakeAngle;
	public boolean isSitting() {
		return this.sitting;
	}
	public boolean isTailStill() {
		return this.tailStill;
	}
	public float getHeadRollAngle(float partialTicks) {
		return this.headRollAngle;
	}
	public float getShakeAngle(float partialTicks, float offset) {
		return this.shakeAngle;
	}
	public AnimalEntity2(World world) {
			super(world);
		}
	/**
	 * Fixed at 20 here, while the game's wolf has 20 only when tamed and 8 otherwise.
	 */
	public int getMaxHealth() {
			return 20;
		}
	private boolean tempted;
	public void setTempted(boolean tempted) {
			this.tempted = tempted;
		}
}
