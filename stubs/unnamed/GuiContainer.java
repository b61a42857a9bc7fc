// Stand-in for the furnace screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GuiContainer extends ContainerScreen {
	/**
	 * Draws no background, burn flame or progress arrow, unlike the real furnace screen.
	 */
	protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
	}
	public GuiContainer(PlayerInventory inventory, TileEntityFurnace furnace) {
			super(new FurnaceContainer(inventory, furnace));
		}
}
