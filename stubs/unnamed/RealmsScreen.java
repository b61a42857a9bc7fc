// Stand-in for the texture-pack selection screen opened from TitleScreen button 3, which no file of the tree holds: the tree's pack list (ItemListSlot) of the packs found now, and Done.
package unnamed;

public class RealmsScreen extends Screen {
	private final Screen parentScreen;
	ItemListSlot packList;
	public RealmsScreen(Screen parentScreen) {
		this.parentScreen = parentScreen;
	}
	public void onInit() {
		this.mc.resourcePacks.updateAvailablePacks();
		this.packList = new ItemListSlot(this);
		// Only Done here; the game's screen also opens the texture-packs folder.
		this.buttons.add(new MenuButton(200, this.width / 2 - 100, this.height - 48, "Done"));
	}
	protected void onButtonClicked(MenuButton button) {
		if (button.slot == 200) {
			this.mc.displayGuiScreen(this.parentScreen);
		}
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.packList.drawScreen(mouseX, mouseY, partialTicks);
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
