// Stand-in for the projectile base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class ThrowableEntity extends Entity {
	public ThrowableEntity(World world) {
		super(world);
	}
	public ThrowableEntity(World world, double x, double y, double z) {
		super(world);
		this.setPosition(x, y, z);
	}
	public LivingCreature shooter;
	public double accelerationX;
	public double accelerationY;
	public double accelerationZ;
	public ThrowableEntity(World world, LivingCreature shooter) {
			super(world);
			this.shooter = shooter;
		}
	public ThrowableEntity(World world, LivingCreature shooter, double accelX, double accelY, double accelZ) {
			super(world);
			this.shooter = shooter;
			this.accelerationX = accelX;
			this.accelerationY = accelY;
			this.accelerationZ = accelZ;
		}
	public ThrowableEntity(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
			super(world);
			this.setPosition(x, y, z);
			this.accelerationX = accelX;
			this.accelerationY = accelY;
			this.accelerationZ = accelZ;
		}
	public LivingCreature getThrower() {
			return this.shooter;
		}
	protected void onImpact(PathTarget hit) {
		}
	protected float getGravity() {
			return 0.0F;
		}
	protected float getVelocity() {
			return 0.0F;
		}
	protected float getPitchOffset() {
			return 0.0F;
		}
	protected float getMotionFactor() {
			return 0.0F;
		}
	public void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy) {
		}
}
