// Stand-in for the firework rocket, spawn type 76, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityFireworks extends Entity {
	public ItemStack stack;
	public EntityFireworks(World world, double x, double y, double z, ItemStack stack) {
		super(world);
		// No launch motion or flight time is set here, unlike the real rocket.
		this.setPosition(x, y, z);
		this.stack = stack;
	}
}
