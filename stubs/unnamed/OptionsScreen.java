// Stand-in for the main options screen, which no file of the tree holds: buttons opening the tree's options list (OptionsScreen2) and usage-statistics settings (PlayerListScreen), and Done.
package unnamed;

public class OptionsScreen extends Screen {
	private final Screen parentScreen;
	private final GameSettings settings;
	public OptionsScreen(Screen parentScreen, GameSettings settings) {
		this.parentScreen = parentScreen;
		this.settings = settings;
	}
	public void onInit() {
		this.buttons.add(new MenuButton(1, this.width / 2 - 100, this.height / 6 + 48, "Options..."));
		this.buttons.add(new MenuButton(2, this.width / 2 - 100, this.height / 6 + 72, "Usage Statistics..."));
		this.buttons.add(new MenuButton(200, this.width / 2 - 100, this.height / 6 + 168, "Done"));
	}
	protected void onButtonClicked(MenuButton button) {
		if (button.slot == 1) {
			this.mc.displayGuiScreen(new OptionsScreen2(this, this.settings));
		} else if (button.slot == 2) {
			this.mc.displayGuiScreen(new PlayerListScreen(this, this.settings));
		} else if (button.slot == 200) {
			this.settings.saveOptions();
			this.mc.displayGuiScreen(this.parentScreen);
		}
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
