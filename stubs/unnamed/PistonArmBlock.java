// Stand-in for the piston head/extension block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PistonArmBlock extends Block {
	public PistonArmBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.PISTON);
	}
}
