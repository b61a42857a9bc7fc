// Stand-in for the ender chest tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityPlant extends TileEntity {
	/**
	 * Always true here. The real ender chest also checks the player's distance.
	 */
	public boolean isUsableByPlayer(Player player) {
		return true;
	}
	public void openInventory() {
	}
	public void closeInventory() {
	}
}
