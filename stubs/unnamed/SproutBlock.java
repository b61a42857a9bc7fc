// Stand-in for the sapling block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SproutBlock extends BushBlock {
}
