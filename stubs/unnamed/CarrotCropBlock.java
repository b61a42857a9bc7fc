// Stand-in for the carrot crop 141, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CarrotCropBlock extends CropBlock {
	public CarrotCropBlock(int id) {
		super(id, 0);
	}
	// planted from and dropping carrots
	protected int seedItemId() {
		return Item.carrot.itemId;
	}
	protected int cropItemId() {
		return Item.carrot.itemId;
	}
}
