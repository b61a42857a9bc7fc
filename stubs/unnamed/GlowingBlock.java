// Stand-in for the glowstone block 89, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GlowingBlock extends Block {
	public GlowingBlock(int id, int textureIndex, Material material) {
		super(id, textureIndex, material);
	}
}
