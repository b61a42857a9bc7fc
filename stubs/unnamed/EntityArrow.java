// Stand-in for the arrow entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityArrow extends Entity {
	public Entity shooter;
	public EntityArrow(World world, double x, double y, double z) {
		super(world);
		this.setPosition(x, y, z);
	}
}
