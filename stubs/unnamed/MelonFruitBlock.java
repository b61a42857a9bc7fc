// Stand-in for the melon block 103, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MelonFruitBlock extends Block {
	public MelonFruitBlock(int id) {
		super(id, Material.PUMPKIN);
	}
}
