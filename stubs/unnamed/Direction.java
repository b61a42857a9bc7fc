// Stand-in for the horizontal direction table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class Direction {
}
