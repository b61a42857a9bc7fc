// Stand-in for the language screen, which no file of the tree holds: a button for each language there is (the language files are absent, so the default alone), and Done.
package unnamed;

public class LanguageScreen extends Screen {
	private final Screen parentScreen;
	private final GameSettings settings;
	public LanguageScreen(Screen parentScreen, GameSettings settings) {
		this.parentScreen = parentScreen;
		this.settings = settings;
	}
	public void onInit() {
		java.util.List languages = Translator.getInstance().getLanguages();
		for (int i = 0; i < languages.size(); ++i) {
			this.buttons.add(new MenuButton(i, this.width / 2 - 100, 32 + i * 24, (String)languages.get(i)));
		}
		this.buttons.add(new MenuButton(200, this.width / 2 - 100, this.height - 38, "Done"));
	}
	/**
	 * Any button, a language's too, only returns here; the real screen also switches the language.
	 */
	protected void onButtonClicked(MenuButton button) {
		this.mc.displayGuiScreen(this.parentScreen);
	}
	public void drawButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderBackground();
		super.drawButtons(mouseX, mouseY, partialTicks);
	}
}
