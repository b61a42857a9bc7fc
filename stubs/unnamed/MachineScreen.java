// Stand-in for the screen of a MachineTileEntity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MachineScreen extends ContainerScreen {
	protected void drawBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
	}
	private final MachineTileEntity machine;
	public MachineScreen(PlayerInventory inventory, MachineTileEntity machine) {
			super(null);
			this.machine = machine;
		}
}
