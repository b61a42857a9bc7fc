// Stand-in for the two chest inventories joined, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DoubleInventory implements Inventory {
	private final String name;
	private final Inventory first;
	private final Inventory second;
	public DoubleInventory(String name, Inventory first, Inventory second) {
		this.name = name;
		this.first = first;
		this.second = second;
	}
	public boolean contains(Inventory inventory) {
		return this.first == inventory || this.second == inventory;
	}
	public int getSizeInventory() {
		return this.first.getSizeInventory() + this.second.getSizeInventory();
	}
	public String getInventoryName() {
		return this.name;
	}
	public ItemStack getStackInSlot(int slot) {
		return slot >= this.first.getSizeInventory() ? this.second.getStackInSlot(slot - this.first.getSizeInventory()) : this.first.getStackInSlot(slot);
	}
	public ItemStack decreaseStackSize(int slot, int amount) {
		return slot >= this.first.getSizeInventory() ? this.second.decreaseStackSize(slot - this.first.getSizeInventory(), amount) : this.first.decreaseStackSize(slot, amount);
	}
	public ItemStack getStackInSlotOnClosing(int slot) {
		return slot >= this.first.getSizeInventory() ? this.second.getStackInSlotOnClosing(slot - this.first.getSizeInventory()) : this.first.getStackInSlotOnClosing(slot);
	}
	public void setInventorySlotContents(int slot, ItemStack stack) {
		if (slot >= this.first.getSizeInventory()) {
			this.second.setInventorySlotContents(slot - this.first.getSizeInventory(), stack);
		} else {
			this.first.setInventorySlotContents(slot, stack);
		}
	}
	public int getInventoryStackLimit() {
		return this.first.getInventoryStackLimit();
	}
	public void markDirty() {
		this.first.markDirty();
		this.second.markDirty();
	}
	public boolean isUsableByPlayer(Player player) {
		return this.first.isUsableByPlayer(player) && this.second.isUsableByPlayer(player);
	}
	public void openInventory() {
		this.first.openInventory();
		this.second.openInventory();
	}
	public void closeInventory() {
		this.first.closeInventory();
		this.second.closeInventory();
	}
}
