// Stand-in for the dropped item entity, which no file of the tree holds: only the members the tree calls; it falls to the ground and lasts five minutes.
package unnamed;

public class EntityItem extends Entity {
	public int pickupDelay;
	private ItemStack stack;
	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		super(world);
		this.setSize(0.25F, 0.25F);
		this.setPosition(x, y, z);
		this.stack = stack;
	}
	public EntityItem(World world, double x, double y, double z) {
		super(world);
		this.setPosition(x, y, z);
	}
	public ItemStack getEntityItem() {
		return this.stack;
	}
	public int age;
	public float hoverStart;
	// it falls and slides to rest, and is gone after five minutes
	public void onUpdate() {
		super.onUpdate();
		this.motionY -= 0.04D;
		this.moveEntity(this.motionX, this.motionY, this.motionZ);
		double friction = this.onGround ? 0.5D : 0.98D;
		this.motionX *= friction;
		this.motionY *= 0.98D;
		this.motionZ *= friction;
		if (++this.age >= 6000) {
			this.setDead();
		}
	}
}
