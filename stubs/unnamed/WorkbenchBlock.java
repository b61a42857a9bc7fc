// Stand-in for the crafting table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorkbenchBlock extends Block {
	public WorkbenchBlock(int id) {
		super(id, Material.WOOD);
	}
	// used, it opens its crafting grid for the player (the server tells the client)
	public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {
		if (!world.clientSide) {
			player.openScreenAt(x, y, z);
		}
		return true;
	}
}
