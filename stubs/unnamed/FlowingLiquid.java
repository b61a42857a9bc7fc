// Stand-in for the flowing water/lava block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FlowingLiquid extends FluidBlock {
	public FlowingLiquid(int id, Material material) {
		super(id, material);
	}
}
