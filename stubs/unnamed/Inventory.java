// Stand-in for the inventory interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface Inventory {
	int getSizeInventory();
	ItemStack getStackInSlot(int slot);
	ItemStack decreaseStackSize(int slot, int amount);
	ItemStack getStackInSlotOnClosing(int slot);
	void setInventorySlotContents(int slot, ItemStack stack);
	String getInventoryName();
	int getInventoryStackLimit();
	void markDirty();
	boolean isUsableByPlayer(Player player);
	void openInventory();
	void closeInventory();
}
