// Stand-in for the queued file-IO task of BackgroundWorker, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface BackgroundTask {
	boolean isActive();
}
