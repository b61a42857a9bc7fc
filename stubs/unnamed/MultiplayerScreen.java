// Stand-in for the server list screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MultiplayerScreen extends Screen {
	private final Screen parentScreen;
	public MultiplayerScreen(Screen parentScreen) {
		this.parentScreen = parentScreen;
	}
}
