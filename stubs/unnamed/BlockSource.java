// Stand-in for a block position in a world for dispensing, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockSource implements VolumeBounds {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	public BlockSource(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public World getWorld() {
		return this.world;
	}
	public double getX() {
		return (double)this.x + 0.5D;
	}
	public double getY() {
		return (double)this.y + 0.5D;
	}
	public double getZ() {
		return (double)this.z + 0.5D;
	}
	public int getWidth() {
		return this.x;
	}
	public int getHeight() {
		return this.y;
	}
	public int getDepth() {
		return this.z;
	}
	public int getLightLevel() {
		return this.world.getBlockMetadata(this.x, this.y, this.z);
	}
	public TileEntity getBlockState() {
		return this.world.getBlockEntity(this.x, this.y, this.z);
	}
}
