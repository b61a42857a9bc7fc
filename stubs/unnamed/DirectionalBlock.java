// Stand-in for the directional block base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class DirectionalBlock extends Block {
	protected DirectionalBlock(int id, int textureIndex, Material material) {
		super(id, textureIndex, material);
	}
	protected DirectionalBlock(int id, Material material) {
		super(id, material);
	}
	public static int getDirection(int meta) {
		return meta & 3;
	}
}
