// Stand-in for the stone block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RockBlock extends Block {
	public RockBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.ROCK);
	}
}
