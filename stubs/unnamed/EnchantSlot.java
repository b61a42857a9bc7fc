// Stand-in for the enchanting container's 1-slot item inventory, which no file of the tree holds: a change of its item tells the container.
package unnamed;

public class EnchantSlot extends SlotType {
	final EnchantingContainer container;
	public EnchantSlot(EnchantingContainer container, String title, int slotsCount) {
		super(title, slotsCount);
		this.container = container;
	}
	public int getInventoryStackLimit() {
		return 1;
	}
	public void markDirty() {
		super.markDirty();
		this.container.onCraftMatrixChanged(this);
	}
}
