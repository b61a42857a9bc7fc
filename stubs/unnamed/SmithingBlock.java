// Stand-in for the anvil block 145, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SmithingBlock extends Block {
	public SmithingBlock(int id) {
		super(id, Material.IRON);
	}
}
