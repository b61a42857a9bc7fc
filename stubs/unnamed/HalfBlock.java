// Stand-in for the slab block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HalfBlock extends Block {
	protected final boolean isDoubleSlab;
	public HalfBlock(int id, boolean isDoubleSlab, Material material) {
		super(id, material);
		this.isDoubleSlab = isDoubleSlab;
	}
}
