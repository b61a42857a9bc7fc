// Stand-in for the region block cache, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChunkCache {
	public World world;
	private int minX;
	private int minY;
	private int minZ;
	private int maxX;
	private int maxY;
	private int maxZ;
	public ChunkCache(World world, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.world = world;
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}
	public int getBlockId(int x, int y, int z) {
		return this.world.getBlockId(x, y, z);
	}
	public TileEntity getBlockEntity(int x, int y, int z) {
		return this.world.getBlockEntity(x, y, z);
	}
	public boolean isRemote() {
		return false;
	}
	public static void flush() {
	}
}
