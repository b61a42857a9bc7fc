// Stand-in for the game's pause menu (Minecraft.displayPauseMenu), which no file of the tree holds: back to the game, save and quit to the title screen, open to LAN, achievements and statistics.
package unnamed;

public class PauseScreen extends Screen {
	public void onInit() {
		this.buttons.add(new MenuButton(4, this.width / 2 - 100, this.height / 4 + 24, "Back to Game"));
		this.buttons.add(new MenuButton(1, this.width / 2 - 100, this.height / 4 + 48, "Save and Quit to Title"));
		MenuButton lan = new MenuButton(7, this.width / 2 - 100, this.height / 4 + 72, "Open to LAN");
		lan.enabled = this.mc.getWorldProvider() != null && !this.mc.getWorldProvider().isPublished();
		this.buttons.add(lan);
		this.buttons.add(new MenuButton(5, this.width / 2 - 100, this.height / 4 + 96, 98, 20, "Achievements"));
		this.buttons.add(new MenuButton(6, this.width / 2 + 2, this.height / 4 + 96, 98, 20, "Statistics"));
	}
	protected void onButtonClicked(MenuButton button) {
		if (button.slot == 4) {
			this.mc.displayGuiScreen(null);
		} else if (button.slot == 1) {
			this.mc.setWorld(null);
			this.mc.displayGuiScreen(new TitleScreen());
		} else if (button.slot == 5) {
			this.mc.displayGuiScreen(new MapScreen(this.mc.stats));
		} else if (button.slot == 6) {
			this.mc.displayGuiScreen(new StatsScreen(this, this.mc.stats));
		} else if (button.slot == 7) {
			// Sharing starts at once here, in the current game mode with cheats off; the game's
			// button opens a screen where the player first picks the mode and whether cheats are
			// allowed.
			String port = this.mc.getWorldProvider().shareToLAN(this.mc.getWorldProvider().getGameType(), false);
			this.mc.displayGuiScreen(null);
			if (port != null) {
				this.mc.ingameGui.getChatGui().printChat("Open to LAN on port " + port);
			}
		}
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
