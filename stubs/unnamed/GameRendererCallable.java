// Stand-in for the crash-report detail callable for the screen being drawn, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GameRendererCallable implements java.util.concurrent.Callable {
	private final GameRenderer renderer;
	public GameRendererCallable(GameRenderer renderer) {
		this.renderer = renderer;
	}
	public Object call() {
		return String.valueOf(this.renderer);
	}
}
