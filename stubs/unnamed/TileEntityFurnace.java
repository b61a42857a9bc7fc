// Stand-in for the furnace tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityFurnace extends TileEntity implements Inventory {
	private ItemStack[] inventoryContents = new ItemStack[3];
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
	public int burnTime;
	public int cookTime;
	public int itemBurnTime;
	public int getBurnTime() {
		return this.burnTime;
	}
	public void setBurnTime(int burnTime) {
		this.burnTime = burnTime;
	}
	public int getCookTime() {
		return this.cookTime;
	}
	public void setCookTime(int cookTime) {
		this.cookTime = cookTime;
	}
	public int getCurrentBurnTime() {
		return this.itemBurnTime;
	}
	public void setCurrentBurnTime(int itemBurnTime) {
		this.itemBurnTime = itemBurnTime;
	}
	public static boolean isItemFuel(ItemStack stack) {
		return false;
	}
}
