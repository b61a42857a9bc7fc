// Stand-in for the item form of a block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockItem extends Item {
	public BlockItem(int id) {
		super(id);
	}
	public boolean canPlaceAt(World world, int x, int y, int z, int side, Player player, ItemStack stack) {
		return true;
	}
}
