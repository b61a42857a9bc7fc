// Stand-in for the world-selection screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SinglePlayerScreen extends Screen {
	private final Screen parentScreen;
	public SinglePlayerScreen(Screen parentScreen) {
		this.parentScreen = parentScreen;
	}
	public static YesNoScreen createConfirmScreen(Screen parent, String worldName, int id) {
		return new YesNoScreen(parent, worldName, null, id);
	}
}
