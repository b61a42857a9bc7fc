// Stand-in for the crash-report detail, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockUpdateCallable implements java.util.concurrent.Callable {
}
