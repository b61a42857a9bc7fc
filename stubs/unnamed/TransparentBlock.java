// Stand-in for the leaves base with an inherited boolean field, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TransparentBlock extends Block {
	protected boolean opaque;
	protected TransparentBlock(int id, int textureIndex, Material material, boolean opaque) {
		super(id, textureIndex, material);
		this.opaque = opaque;
	}
}
