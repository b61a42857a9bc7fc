// Stand-in for the single-item slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class FuelSlot extends Slot {
	final SlotContainer container;
	public FuelSlot(SlotContainer container, Inventory inventory, int slotIndex, int xPos, int yPos) {
		super(inventory, slotIndex, xPos, yPos);
		this.container = container;
	}
}
