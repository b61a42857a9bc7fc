// Stand-in for the sand, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FallingBlock extends Block {
}
