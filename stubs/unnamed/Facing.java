// Stand-in for the six-face offset table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Facing {
}
