// Stand-in for the log block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TrunkBlock extends Block {
}
