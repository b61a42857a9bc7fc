// Stand-in for the TNT, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ExplosiveBlock extends Block {
	public ExplosiveBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.TNT);
	}
}
