// Stand-in for the spawn-object type 50 entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SmokeCloudEntity extends Entity {
	public SmokeCloudEntity(World world, double x, double y, double z) {
		super(world);
		this.setPosition(x, y, z);
	}
}
