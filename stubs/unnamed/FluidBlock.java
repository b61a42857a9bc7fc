// Stand-in for the liquid block base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class FluidBlock extends Block {
}
