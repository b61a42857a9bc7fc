// Stand-in for the liquid block base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class FluidBlock extends Block {
	public static float getHeightPercent(int metadata) {
		if (metadata >= 8) {
			metadata = 0;
		}
		return (float)(metadata + 1) / 9.0F;
	}
	protected FluidBlock(int id, Material material) {
		super(id, material);
	}
	// nothing that moves is stopped by a liquid
	public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
		return null;
	}
}
