// Stand-in for the GUI drawing base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Gui {
}
