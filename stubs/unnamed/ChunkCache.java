// Stand-in for the region block cache and the open region files, which no file of the tree holds: only the members the tree calls.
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
		// Reads the world directly and ignores the bounds. The game's cache reads only the chunks
		// it took in range, and gives 0 outside them.
		return this.world.getBlockId(x, y, z);
	}
	public TileEntity getBlockEntity(int x, int y, int z) {
		return this.world.getBlockEntity(x, y, z);
	}
	public boolean isRemote() {
		return false;
	}
	private static final java.util.Map regions = new java.util.HashMap();
	// the region file (r.<x>.<z>.mca under region/) that holds a chunk, opened once
	public static synchronized RegionFile getRegion(java.io.File worldDir, int chunkX, int chunkZ) {
		java.io.File dir = new java.io.File(worldDir, "region");
		java.io.File file = new java.io.File(dir, "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mca");
		RegionFile region = (RegionFile)regions.get(file);
		if (region == null) {
			dir.mkdirs();
			region = new RegionFile(file);
			regions.put(file, region);
		}
		return region;
	}
	public static synchronized void flush() {
		for (Object region : regions.values()) {
			try {
				((RegionFile)region).close();
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		regions.clear();
	}
}
