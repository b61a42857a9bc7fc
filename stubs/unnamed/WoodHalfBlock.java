// Stand-in for the wooden slab, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WoodHalfBlock extends HalfBlock {
	public WoodHalfBlock(int id, boolean isDoubleSlab) {
		super(id, isDoubleSlab, Material.WOOD);
	}
}
