// Stand-in for the fence gate 107, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class GateBlock extends Block {
	public GateBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.WOOD);
	}
}
