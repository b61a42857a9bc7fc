// Stand-in for the mouse smoothing filter, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Smoother {
}
