// Stand-in for the stone slab, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StoneHalfBlock extends HalfBlock {
	public StoneHalfBlock(int id, boolean isDoubleSlab) {
		super(id, isDoubleSlab, Material.ROCK);
	}
}
