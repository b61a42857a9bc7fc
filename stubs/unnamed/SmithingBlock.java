// Stand-in for the anvil block 145, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SmithingBlock extends Block {
	public SmithingBlock(int id) {
		super(id, Material.IRON);
	}
	// used, it opens its anvil screen for the player (the server tells the client)
	public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
		if (!world.clientSide) {
			player.openPanelAt(x, y, z);
		}
		return true;
	}
}
