// Stand-in for the arrow entity, which no file of the tree holds: only the members the tree calls; it flies from the shooter's eyes along its look, falls, and hurts the first entity in its way by its speed and damage, or sticks where it hits a block.
package unnamed;

public class EntityArrow extends Entity {
	public Entity shooter;
	public EntityArrow(World world, double x, double y, double z) {
		super(world);
		this.setSize(0.5F, 0.5F);
		this.setPosition(x, y, z);
	}
	public int pickupState;
	private double damage = 2.0D;
	private int knockbackStrength;
	private boolean critical;
	private int ticksInAir;
	private boolean inGround;
	public EntityArrow(World world, LivingCreature shooter, float velocity) {
		this(world, shooter.posX, shooter.posY + (double)shooter.getEyeHeight(), shooter.posZ);
		this.shooter = shooter;
		float yaw = shooter.rotationYaw / 180.0F * (float)Math.PI;
		float pitch = shooter.rotationPitch / 180.0F * (float)Math.PI;
		// No random spread is added here, and pickupState stays 0 even when a player shoots; the
		// real arrow gets both.
		this.motionX = -Math.sin(yaw) * Math.cos(pitch) * (double)velocity * 1.5D;
		this.motionY = -Math.sin(pitch) * (double)velocity * 1.5D;
		this.motionZ = Math.cos(yaw) * Math.cos(pitch) * (double)velocity * 1.5D;
	}
	public void setCritical(boolean critical) {
		this.critical = critical;
	}
	public boolean isCritical() {
		return this.critical;
	}
	public double getDamage() {
		return this.damage;
	}
	public void setDamage(double damage) {
		this.damage = damage;
	}
	public void setKnockbackStrength(int knockbackStrength) {
		this.knockbackStrength = knockbackStrength;
	}
	public void onUpdate() {
		super.onUpdate();
		if (this.inGround) {
			if (++this.ticksInAir > 1200) {
				this.setDead();
			}
			return;
		}
		PathTarget hit = ThrowableEntity.findHit(this, this.shooter, ++this.ticksInAir >= 5);
		if (hit != null && hit.entity != null) {
			double speed = Math.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
			int amount = (int)Math.ceil(speed * this.damage) + (this.critical ? this.random.nextInt((int)Math.ceil(speed * this.damage) / 2 + 2) : 0);
			// An arrow whose hit does no damage flies on here, while the real arrow bounces back;
			// a burning arrow also sets nothing alight here.
			if (hit.entity.attackEntityFrom(DamageSource.thrown(this, this.shooter == null ? this : this.shooter), amount)) {
				if (this.knockbackStrength > 0 && speed > 0.0D) {
					hit.entity.addVelocity(this.motionX * (double)this.knockbackStrength * 0.6D / speed, 0.1D, this.motionZ * (double)this.knockbackStrength * 0.6D / speed);
				}
				this.setDead();
			}
		} else if (hit != null) {
			this.setPosition(hit.bounds.xCoord, hit.bounds.yCoord, hit.bounds.zCoord);
			this.motionX = this.motionY = this.motionZ = 0.0D;
			this.inGround = true;
			this.ticksInAir = 0;
			return;
		}
		this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
		double drag = this.isInWater() ? 0.8D : 0.99D;
		this.motionX *= drag;
		this.motionY = this.motionY * drag - 0.05D;
		this.motionZ *= drag;
	}
}
