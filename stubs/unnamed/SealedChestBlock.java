// Stand-in for the locked-chest block 95, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SealedChestBlock extends Block {
	public SealedChestBlock(int id) {
		super(id, Material.WOOD);
	}
}
