// Stand-in for the pool that hands out bounding boxes, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AxisAlignedBBPool {
	/**
	 * Always a new box here, while the game's pool hands out reused boxes that are overwritten
	 * after each clear.
	 */
	public AxisAlignedBB create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}
	public void clear() {}
}
