// Stand-in for the projectile base, which no file of the tree holds: only the members the tree calls; thrown ones fly from the thrower's eyes along its look and fall by their gravity, pushed ones (with an acceleration) are driven by it, and each hits the first block or entity in its way.
package unnamed;

import java.util.List;

public abstract class ThrowableEntity extends Entity {
	public ThrowableEntity(World world) {
		super(world);
		this.setSize(0.25F, 0.25F);
	}
	public ThrowableEntity(World world, double x, double y, double z) {
		this(world);
		this.setPosition(x, y, z);
	}
	public LivingCreature shooter;
	public double accelerationX;
	public double accelerationY;
	public double accelerationZ;
	private int ticksInAir;
	public ThrowableEntity(World world, LivingCreature shooter) {
			this(world);
			this.shooter = shooter;
			// The projectile starts exactly at the shooter's eyes. The real throwable starts a
			// little below them and to the side.
			this.setLocationAndAngles(shooter.posX, shooter.posY + (double)shooter.getEyeHeight(), shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
			float yaw = this.rotationYaw / 180.0F * (float)Math.PI;
			float pitch = (this.rotationPitch + this.getPitchOffset()) / 180.0F * (float)Math.PI;
			this.setThrowableHeading(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch), this.getVelocity(), 1.0F);
		}
	public ThrowableEntity(World world, LivingCreature shooter, double accelX, double accelY, double accelZ) {
			this(world);
			this.shooter = shooter;
			this.accelerationX = accelX;
			this.accelerationY = accelY;
			this.accelerationZ = accelZ;
		}
	public ThrowableEntity(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
			this(world, x, y, z);
			this.accelerationX = accelX;
			this.accelerationY = accelY;
			this.accelerationZ = accelZ;
		}
	public LivingCreature getThrower() {
			return this.shooter;
		}
	/**
	 * Empty here. In the real projectile base this method is abstract, so each projectile must
	 * define it.
	 */
	protected void onImpact(PathTarget hit) {
		}
	protected float getGravity() {
			return 0.03F;
		}
	protected float getVelocity() {
			return 1.5F;
		}
	protected float getPitchOffset() {
			return 0.0F;
		}
	protected float getMotionFactor() {
			return 0.95F;
		}
	public void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy) {
			double length = Math.sqrt(x * x + y * y + z * z);
			this.motionX = (x / length + this.random.nextGaussian() * 0.0075D * (double)inaccuracy) * (double)velocity;
			this.motionY = (y / length + this.random.nextGaussian() * 0.0075D * (double)inaccuracy) * (double)velocity;
			this.motionZ = (z / length + this.random.nextGaussian() * 0.0075D * (double)inaccuracy) * (double)velocity;
		}
	public void onUpdate() {
		super.onUpdate();
		PathTarget hit = findHit(this, this.shooter, this.ticksInAir >= 5);
		if (hit != null) {
			this.onImpact(hit);
		}
		this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
		if (this.accelerationX != 0.0D || this.accelerationY != 0.0D || this.accelerationZ != 0.0D) {
			this.motionX = (this.motionX + this.accelerationX) * (double)this.getMotionFactor();
			this.motionY = (this.motionY + this.accelerationY) * (double)this.getMotionFactor();
			this.motionZ = (this.motionZ + this.accelerationZ) * (double)this.getMotionFactor();
		} else {
			double drag = this.isInWater() ? 0.8D : 0.99D;
			this.motionX *= drag;
			this.motionY = this.motionY * drag - (double)this.getGravity();
			this.motionZ *= drag;
		}
		++this.ticksInAir;
	}
	// the block in the way of this tick's move, or the nearest entity it crosses on the server (the shooter only once the projectile is clear of it)
	static PathTarget findHit(Entity projectile, Entity shooter, boolean canHitShooter) {
		PathPoint start = projectile.world.getVecPool().obtain(projectile.posX, projectile.posY, projectile.posZ);
		PathPoint end = projectile.world.getVecPool().obtain(projectile.posX + projectile.motionX, projectile.posY + projectile.motionY, projectile.posZ + projectile.motionZ);
		PathTarget hit = projectile.world.rayTraceBlocks(start, end);
		if (hit != null) {
			end = projectile.world.getVecPool().obtain(hit.bounds.xCoord, hit.bounds.yCoord, hit.bounds.zCoord);
		}
		if (!projectile.world.clientSide) {
			List entities = projectile.world.getEntitiesWithinBox(projectile, projectile.boundingBox.addCoord(projectile.motionX, projectile.motionY, projectile.motionZ).expand(1.0D, 1.0D, 1.0D));
			double nearest = Double.MAX_VALUE;
			for (int i = 0; i < entities.size(); ++i) {
				Entity entity = (Entity)entities.get(i);
				if (entity.canBeCollidedWith() && (entity != shooter || canHitShooter)) {
					PathTarget intercept = entity.boundingBox.expand(0.3D, 0.3D, 0.3D).calculateIntercept(start, end);
					if (intercept != null && start.distanceTo(intercept.bounds) < nearest) {
						nearest = start.distanceTo(intercept.bounds);
						hit = new PathTarget(entity);
					}
				}
			}
		}
		return hit;
	}
}
