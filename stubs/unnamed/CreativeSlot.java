// Stand-in for the creative-inventory slot wrapping a player slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CreativeSlot extends Slot {
	final Slot wrapped;
	final CreativeInventoryGui gui;
	public CreativeSlot(CreativeInventoryGui gui, Slot slot, int slotIndex) {
		super(slot.inventory, slotIndex, 0, 0);
		this.gui = gui;
		this.wrapped = slot;
	}
}
