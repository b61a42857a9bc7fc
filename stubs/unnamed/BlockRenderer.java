// Stand-in for the block renderer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockRenderer {
	public ChunkCache blockAccess;
	public boolean useTint = true;
	private int overrideTexture = -1;
	private boolean boundsLocked;
	private double minX;
	private double minY;
	private double minZ;
	private double maxX;
	private double maxY;
	private double maxZ;
	public BlockRenderer() {
	}
	public BlockRenderer(ChunkCache blockAccess) {
		this.blockAccess = blockAccess;
	}
	public static boolean renderItemIn3d(int renderType) {
		return false;
	}
	public boolean renderBlock(Block block, int x, int y, int z) {
		return false;
	}
	public void renderBlockAsItem(Block block, int metadata, float brightness) {
	}
	public void begin(int overrideTexture) {
		this.overrideTexture = overrideTexture;
	}
	public void reset() {
		this.overrideTexture = -1;
	}
	public void setRenderBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
		this.boundsLocked = true;
	}
	public void beginQuads() {
		this.boundsLocked = false;
	}
	public static boolean fancyGrass;
}
