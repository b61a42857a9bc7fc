// Stand-in for the dispenser screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DispenserScreen extends ContainerScreen {
	public DispenserScreen(PlayerInventory inventory, DispenserBlockEntity dispenser) {
			super(new DispenserContainer(inventory, dispenser));
		}
	protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		}
}
