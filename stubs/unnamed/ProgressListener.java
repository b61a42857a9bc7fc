// Stand-in for the progress callback, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ProgressListener {
}
