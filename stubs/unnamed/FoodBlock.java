// Stand-in for the cake block 92, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FoodBlock extends Block {
	public FoodBlock(int id, int textureIndex) {
		super(id, textureIndex, Material.CAKE);
	}
}
