// Stand-in for the breakable, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BreakableBlock extends Block {
	/**
	 * Unused here, whereas the real block culls faces with it.
	 */
	private boolean renderInside;
	protected BreakableBlock(int id, int textureIndex, Material material, boolean renderInside) {
		super(id, textureIndex, material);
		this.renderInside = renderInside;
	}
}
