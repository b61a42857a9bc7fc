// Stand-in for the enchanting container's 1-slot item inventory, which no file of the tree holds: only the members the tree calls.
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
}
