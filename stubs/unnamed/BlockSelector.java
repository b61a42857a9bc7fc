// Stand-in for the random block chooser for structure fills, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.Random;

public abstract class BlockSelector {
	protected int selectedBlockId;
	protected int selectedBlockMetadata;
	/**
	 * A no-op here, whereas the method is abstract in the real class.
	 */
	public void selectBlocks(Random random, int x, int y, int z, boolean edge) {
	}
	public int getSelectedBlockId() {
		return this.selectedBlockId;
	}
	public int getSelectedBlockMetadata() {
		return this.selectedBlockMetadata;
	}
}
