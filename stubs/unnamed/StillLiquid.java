// Stand-in for the still water/lava block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StillLiquid extends FluidBlock {
}
