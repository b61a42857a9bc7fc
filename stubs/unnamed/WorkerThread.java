// Stand-in for the thread type RenderConfig finds among all threads to set its priority, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorkerThread extends Thread {
}
