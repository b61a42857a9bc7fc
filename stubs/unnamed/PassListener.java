// Stand-in for the callback of ChunkDisplayList.rebuild, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface PassListener {
	void passFinished(WorkerListener tracker);
}
