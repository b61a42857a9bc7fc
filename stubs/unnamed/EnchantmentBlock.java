// Stand-in for the enchanting-table block 116, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentBlock extends Block {
	public EnchantmentBlock(int id) {
		super(id, Material.ROCK);
	}
	// used, it opens its enchanting screen for the player (the server tells the client)
	public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
		if (!world.clientSide) {
			player.openMenuAt(x, y, z);
		}
		return true;
	}
}
