// Stand-in for the crash-report detail callable for the scaled resolution, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ScaledResolutionCallable implements java.util.concurrent.Callable {
	private final GameRenderer renderer;
	private final ScaledResolution resolution;
	public ScaledResolutionCallable(GameRenderer renderer, ScaledResolution resolution) {
		this.renderer = renderer;
		this.resolution = resolution;
	}
	public Object call() {
		return this.resolution.getScaledWidth() + ", " + this.resolution.getScaledHeight() + ", " + this.resolution.getScaleFactor();
	}
}
