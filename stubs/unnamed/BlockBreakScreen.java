// Stand-in for the container screen opened at a block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockBreakScreen extends ContainerScreen {
	public BlockBreakScreen(PlayerInventory inventory, World world, int x, int y, int z) {
			super(new AnvilContainer(inventory, world, x, y, z, inventory.player));
		}
	/**
	 * Nothing is drawn here, whereas the real screen draws its background texture.
	 */
	protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		}
}
