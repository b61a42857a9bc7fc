// Stand-in for the basic named inventory, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SlotType implements Inventory {
	private String inventoryTitle;
	private int slotsCount;
	private ItemStack[] inventoryContents;
	public SlotType(String title, int slotsCount) {
		this.inventoryTitle = title;
		this.slotsCount = slotsCount;
		this.inventoryContents = new ItemStack[slotsCount];
	}
	public int getSizeInventory() {
		return this.slotsCount;
	}
	public ItemStack getStackInSlot(int slot) {
		return this.inventoryContents[slot];
	}
	public ItemStack decreaseStackSize(int slot, int amount) {
		if (this.inventoryContents[slot] == null) {
			return null;
		}
		if (this.inventoryContents[slot].count <= amount) {
			ItemStack stack = this.inventoryContents[slot];
			this.inventoryContents[slot] = null;
			this.markDirty();
			return stack;
		}
		ItemStack stack = this.inventoryContents[slot].splitStack(amount);
		if (this.inventoryContents[slot].count == 0) {
			this.inventoryContents[slot] = null;
		}
		this.markDirty();
		return stack;
	}
	public ItemStack getStackInSlotOnClosing(int slot) {
		ItemStack stack = this.inventoryContents[slot];
		this.inventoryContents[slot] = null;
		return stack;
	}
	public void setInventorySlotContents(int slot, ItemStack stack) {
		this.inventoryContents[slot] = stack;
		this.markDirty();
	}
	public String getInventoryName() {
		return this.inventoryTitle;
	}
	public int getInventoryStackLimit() {
		return 64;
	}
	/**
	 * Does nothing in this stub, unlike the real basic inventory, which tells its registered
	 * listeners of the change.
	 */
	public void markDirty() {
	}
	public boolean isUsableByPlayer(Player player) {
		return true;
	}
	public void openInventory() {
	}
	public void closeInventory() {
	}
}
