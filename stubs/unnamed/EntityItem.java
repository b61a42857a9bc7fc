// Stand-in for the dropped item entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityItem extends Entity {
	public int pickupDelay;
	private ItemStack stack;
	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		this.world = world;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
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
}
