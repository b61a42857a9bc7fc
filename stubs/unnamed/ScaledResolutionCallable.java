// Stand-in for the crash-report detail callable for the scaled resolution, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ScaledResolutionCallable implements java.util.concurrent.Callable {
}
