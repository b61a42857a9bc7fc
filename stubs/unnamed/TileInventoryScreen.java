// Stand-in for the brewing-stand screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileInventoryScreen extends ContainerScreen {
	protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
	}
	public TileInventoryScreen(PlayerInventory inventory, TileEntityInventory tileInventory) {
			super(new FurnaceContainer2(inventory, tileInventory));
		}
}
