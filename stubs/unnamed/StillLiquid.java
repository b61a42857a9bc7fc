// Stand-in for the still water/lava block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class StillLiquid extends FluidBlock {
	public StillLiquid(int id, Material material) {
		super(id, material);
	}
}
