// Stand-in for the language screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LanguageScreen extends Screen {
	private final Screen parentScreen;
	private final GameSettings settings;
	public LanguageScreen(Screen parentScreen, GameSettings settings) {
		this.parentScreen = parentScreen;
		this.settings = settings;
	}
}
