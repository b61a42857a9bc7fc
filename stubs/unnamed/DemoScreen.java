// Stand-in for the demo-mode notice screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DemoScreen extends Screen {
}
