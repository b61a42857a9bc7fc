// Stand-in for the ice, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FrozenBlock extends Block {
	public FrozenBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.ICE);
	}
}
