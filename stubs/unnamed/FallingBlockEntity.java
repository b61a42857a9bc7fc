// Stand-in for the falling block entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FallingBlockEntity extends Entity {
	public int blockId;
	public int metadata;
	public FallingBlockEntity(World world, double x, double y, double z, int blockId, int metadata) {
		super(world);
		this.setPosition(x, y, z);
		this.blockId = blockId;
		this.metadata = metadata;
	}
	public FallingBlockEntity(World world, double x, double y, double z, int blockId) {
		this(world, x, y, z, blockId, 0);
	}
}
