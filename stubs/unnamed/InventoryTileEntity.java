// Stand-in for the base of the tile entities that hold item slots (furnace, brewing stand), which no file of the tree holds: the slots the Inventory methods work on.
package unnamed;

public abstract class InventoryTileEntity extends TileEntity implements Inventory {
	private final ItemStack[] inventoryContents;
	protected InventoryTileEntity(int size) {
		this.inventoryContents = new ItemStack[size];
	}
	public int getSizeInventory() {
		return this.inventoryContents.length;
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
			return stack;
		}
		ItemStack stack = this.inventoryContents[slot].splitStack(amount);
		if (this.inventoryContents[slot].count == 0) {
			this.inventoryContents[slot] = null;
		}
		return stack;
	}
	public ItemStack getStackInSlotOnClosing(int slot) {
		ItemStack stack = this.inventoryContents[slot];
		this.inventoryContents[slot] = null;
		return stack;
	}
	public void setInventorySlotContents(int slot, ItemStack stack) {
		this.inventoryContents[slot] = stack;
	}
	public String getInventoryName() {
		return null;
	}
	public int getInventoryStackLimit() {
		return 64;
	}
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
