// Stand-in for the texture-pack selection screen opened from TitleScreen button 3, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RealmsScreen extends Screen {
	private final Screen parentScreen;
	public RealmsScreen(Screen parentScreen) {
		this.parentScreen = parentScreen;
	}
}
