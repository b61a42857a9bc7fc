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
	/**
	 * Any player can use the slots from any distance in this stub, unlike the game's furnace and
	 * brewing stand, which refuse a player more than 8 blocks from the block.
	 */
	public boolean isUsableByPlayer(Player player) {
		return true;
	}
	public void openInventory() {
	}
	public void closeInventory() {
	}
	// the slots go with the chunk through the tree's ItemStack, whose own keys are hidden: a stack written so does not come back
	public void writeToNBT(NBTTagCompound tag) {
		super.writeToNBT(tag);
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < this.inventoryContents.length; ++i) {
			if (this.inventoryContents[i] != null) {
				NBTTagCompound item = this.inventoryContents[i].writeToTag(new NBTTagCompound());
				item.setByte("Slot", (byte)i);
				items.appendTag(item);
			}
		}
		tag.setTag("Items", items);
	}
	public void readFromNBT(NBTTagCompound tag) {
		super.readFromNBT(tag);
		NBTTagList items = tag.getTagList("Items");
		for (int i = 0; i < items.tagCount(); ++i) {
			NBTTagCompound item = (NBTTagCompound)items.tagAt(i);
			int slot = item.getByte("Slot") & 255;
			if (slot < this.inventoryContents.length) {
				this.inventoryContents[slot] = ItemStack.loadFromTag(item);
			}
		}
	}
}
