// Stand-in for the creative-inventory slot wrapping a player slot, which no file of the tree holds: it shows the wrapped slot elsewhere and hands everything to it.
package unnamed;

public class CreativeSlot extends Slot {
	final Slot wrapped;
	final CreativeInventoryGui gui;
	public CreativeSlot(CreativeInventoryGui gui, Slot slot, int slotIndex) {
		super(slot.inventory, slotIndex, 0, 0);
		this.gui = gui;
		this.wrapped = slot;
	}
	public void onPickupFromSlot(Player player, ItemStack stack) {
		this.wrapped.onPickupFromSlot(player, stack);
	}
	public boolean isItemValid(ItemStack stack) {
		return this.wrapped.isItemValid(stack);
	}
	public ItemStack getStack() {
		return this.wrapped.getStack();
	}
	public void putStack(ItemStack stack) {
		this.wrapped.putStack(stack);
	}
	public void onSlotChanged() {
		this.wrapped.onSlotChanged();
	}
	public int getSlotStackLimit() {
		return this.wrapped.getSlotStackLimit();
	}
	public ItemStack decrStackSize(int amount) {
		return this.wrapped.decrStackSize(amount);
	}
	public boolean isHere(Inventory inventory, int slot) {
		return this.wrapped.isHere(inventory, slot);
	}
	public int getBackgroundIcon() {
		return this.wrapped.getBackgroundIcon();
	}
}
