// Stand-in for the static block selector instance of the stronghold registry, which no file of the tree holds: only the members the tree calls; the walls of a fill are stone bricks, the inside air.
package unnamed;

import java.util.Random;

public class RegistryLock extends BlockSelector {
	public void selectBlocks(Random random, int x, int y, int z, boolean edge) {
		// The game also mixes in cracked, mossy and silverfish bricks.
		this.selectedBlockId = edge ? Block.StoneBrickBlock.id : 0;
	}
}
