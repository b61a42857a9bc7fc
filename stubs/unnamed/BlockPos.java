// Stand-in for an integer block position, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockPos {
}
