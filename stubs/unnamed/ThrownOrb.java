// Stand-in for the minecart entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ThrownOrb extends Entity {
	public int power;
	public ThrownOrb(World world, double x, double y, double z, int power) {
		super(world);
		this.setPosition(x, y, z);
		this.power = power;
	}
	private int shakeTime;
	private int shakeDecay;
	private int rotationFactor = 1;
	public int getShakeTime() {
		return this.shakeTime;
	}
	public int getShakeDecay() {
		return this.shakeDecay;
	}
	public int getRotationFactor() {
		return this.rotationFactor;
	}
	/**
	 * Always null here. A real cart gives null only when it is off its rails.
	 */
	public PathPoint getPosition(double x, double y, double z) {
		return null;
	}
	public PathPoint getPositionOffset(double x, double y, double z, double offset) {
		return null;
	}
}
