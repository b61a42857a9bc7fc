// Stand-in for the crash-report detail callable for the screen being drawn, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GameRendererCallable implements java.util.concurrent.Callable {
}
