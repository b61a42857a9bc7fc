// Stand-in for the main options screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OptionsScreen extends Screen {
	private final Screen parentScreen;
	private final GameSettings settings;
	public OptionsScreen(Screen parentScreen, GameSettings settings) {
		this.parentScreen = parentScreen;
		this.settings = settings;
	}
}
