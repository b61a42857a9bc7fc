// Stand-in for the anvil block item, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SmithingItem extends BlockItem {
	public SmithingItem(Block block) {
		super(block.id - 256);
	}
}
