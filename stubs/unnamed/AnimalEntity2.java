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
}
