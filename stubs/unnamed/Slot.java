// Stand-in for a container slot, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * Each slot reads and writes one index of its inventory; putting a stack in or picking one up
 * marks that inventory dirty.
 */
public class Slot {
	private final int slotIndex;
	public final Inventory inventory;
	public int slotNumber;
	public int xPos;
	public int yPos;
	public Slot(Inventory inventory, int slotIndex, int xPos, int yPos) {
		this.inventory = inventory;
		this.slotIndex = slotIndex;
		this.xPos = xPos;
		this.yPos = yPos;
	}
	public void onStackChanged(ItemStack newStack, ItemStack oldStack) {
	}
	public void onPickupFromSlot(Player player, ItemStack stack) {
		this.onSlotChanged();
	}
	public boolean isItemValid(ItemStack stack) {
		return true;
	}
	public ItemStack getStack() {
		return this.inventory.getStackInSlot(this.slotIndex);
	}
	public boolean getHasStack() {
		return this.getStack() != null;
	}
	public void putStack(ItemStack stack) {
		this.inventory.setInventorySlotContents(this.slotIndex, stack);
		this.onSlotChanged();
	}
	public void onSlotChanged() {
		this.inventory.markDirty();
	}
	public int getSlotStackLimit() {
		return this.inventory.getInventoryStackLimit();
	}
	public ItemStack decrStackSize(int amount) {
		return this.inventory.decreaseStackSize(this.slotIndex, amount);
	}
	public boolean isHere(Inventory inventory, int slot) {
		return inventory == this.inventory && slot == this.slotIndex;
	}
	public boolean canTakeStack(Player player) {
		return true;
	}
	protected int backgroundIcon = -1;
	public int getBackgroundIcon() {
		return this.backgroundIcon;
	}
}
