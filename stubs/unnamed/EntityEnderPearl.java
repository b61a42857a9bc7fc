// Stand-in for the thrown ender pearl, spawn type 65, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityEnderPearl extends ThrowableEntity {
	public EntityEnderPearl(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
}
