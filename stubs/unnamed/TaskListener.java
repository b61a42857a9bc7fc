// Stand-in for the callback for render-worker tasks, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface TaskListener {
}
