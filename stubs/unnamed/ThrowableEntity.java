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
}
