// Stand-in for the world-selection screen, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SinglePlayerScreen extends Screen {
}
