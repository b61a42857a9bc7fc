// Stand-in for the gravel, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LooseBlock extends FallingBlock {
}
