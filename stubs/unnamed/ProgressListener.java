// Stand-in for the progress callback, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface ProgressListener {
	void setProgress(int progress);
	default void setStatus(ResourcePack pack) {
	}
	default void finish() {
	}
}
