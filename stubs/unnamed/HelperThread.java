// Stand-in for the background thread RenderConfig starts, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HelperThread extends Thread {
}
