// Stand-in for the world-gen feature base, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.Random;

public abstract class Feature {
	private final boolean notify;
	public Feature() {
		this(false);
	}
	public Feature(boolean notify) {
		this.notify = notify;
	}
	/**
	 * Returns false here; in the real base class generate is abstract.
	 */
	public boolean generate(World world, Random random, int x, int y, int z) {
		return false;
	}
	public void setScale(double heightScale, double widthScale, double sizeScale) {
	}
	protected void setBlockAndMetadata(World world, int x, int y, int z, int blockId, int metadata) {
		if (this.notify) {
			world.setBlockAndNotify(x, y, z, blockId, metadata);
		} else {
			world.setBlock(x, y, z, blockId, metadata);
		}
	}
}
