// Stand-in for the enchanting container's input slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantInputSlot extends Slot {
	final EnchantingContainer container;
	public EnchantInputSlot(EnchantingContainer container, Inventory inventory, int slotIndex, int xPos, int yPos) {
		super(inventory, slotIndex, xPos, yPos);
		this.container = container;
	}
}
