// Stand-in for the render worker pause hook, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface WorkerListener {
	void start();
	void stop();
}
