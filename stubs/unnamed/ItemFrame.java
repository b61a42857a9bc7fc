// Stand-in for the item frame entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemFrame extends CarrierEntity {
	private ItemStack displayedItem;
	private int itemRotation;
	public ItemStack getDisplayedItem() {
		return this.displayedItem;
	}
	public int getItemRotation() {
		return this.itemRotation;
	}
	public ItemFrame(World world) {
		super(world);
	}
}
