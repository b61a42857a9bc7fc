// Stand-in for the slab item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HalfBlockItem extends BlockItem {
	private final HalfBlock singleSlab;
	private final HalfBlock doubleSlab;
	private final boolean isFullBlock;
	public HalfBlockItem(int id, HalfBlock singleSlab, HalfBlock doubleSlab, boolean isFullBlock) {
		super(id);
		this.singleSlab = singleSlab;
		this.doubleSlab = doubleSlab;
		this.isFullBlock = isFullBlock;
	}
}
