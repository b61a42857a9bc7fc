// Stand-in for the snow layer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SnowCoverBlock extends Block {
	public SnowCoverBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.CRAFTED_SNOW);
	}
}
