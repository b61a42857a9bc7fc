// Stand-in for the arrow entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityArrow extends Entity {
	public Entity shooter;
	public EntityArrow(World world, double x, double y, double z) {
		super(world);
		this.setPosition(x, y, z);
	}
	public int pickupState;
	private double damage;
	private int knockbackStrength;
	private boolean critical;
	public EntityArrow(World world, LivingCreature shooter, float velocity) {
		super(world);
		this.shooter = shooter;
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
}
