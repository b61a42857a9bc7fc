// Stand-in for the game's pause menu (Minecraft.displayPauseMenu), which no file of the tree holds: back to the game, or save and quit to the title screen.
package unnamed;

public class PauseScreen extends Screen {
	public void onInit() {
		this.buttons.add(new MenuButton(4, this.width / 2 - 100, this.height / 4 + 24, "Back to Game"));
		this.buttons.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 48, "Save and Quit to Title"));
	}
	protected void onButtonClicked(MenuButton button) {
		if (button.slot == 4) {
			this.mc.displayGuiScreen(null);
		} else if (button.slot == 1) {
			this.mc.setWorld(null);
			this.mc.displayGuiScreen(new TitleScreen());
		}
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
