// Stand-in for the enchanting-table block 116, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentBlock extends Block {
	public EnchantmentBlock(int id) {
		super(id, Material.ROCK);
	}
}
