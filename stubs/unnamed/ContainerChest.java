// Stand-in for the chest container, which no file of the tree holds: the chest's rows of slots above the player's inventory and hotbar, shift-clicks moving stacks between the two.
package unnamed;

public class ContainerChest extends SlotContainer {
	private Inventory inventory;
	public Inventory getInventory() {
		return this.inventory;
	}
	private final Inventory playerInventory;
	private final Inventory chestInventory;
	public ContainerChest(Inventory playerInventory, Inventory chestInventory) {
		this.playerInventory = playerInventory;
		this.chestInventory = chestInventory;
		this.inventory = chestInventory;
		chestInventory.openInventory();
		int rows = chestInventory.getSizeInventory() / 9;
		int offset = (rows - 4) * 18;
		for (int row = 0; row < rows; ++row) {
			for (int column = 0; column < 9; ++column) {
				this.addSlot(new Slot(chestInventory, column + row * 9, 8 + column * 18, 18 + row * 18));
			}
		}
		for (int row = 0; row < 3; ++row) {
			for (int column = 0; column < 9; ++column) {
				this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + offset));
			}
		}
		for (int column = 0; column < 9; ++column) {
			this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 161 + offset));
		}
	}
	public boolean canInteractWith(Player player) {
		return this.chestInventory.isUsableByPlayer(player);
	}
	// a shift-click: a stack in the chest goes to the player's slots (hotbar first), one of the player's into the chest
	public ItemStack getStackInSlot(Player player, int index) {
		Slot slot = (Slot)this.slots.get(index);
		if (slot == null || !slot.getHasStack()) {
			return null;
		}
		ItemStack stack = slot.getStack();
		ItemStack result = stack.copy();
		int chestSlots = this.chestInventory.getSizeInventory();
		if (index < chestSlots ? !this.mergeItemStack(stack, chestSlots, this.slots.size(), true) : !this.mergeItemStack(stack, 0, chestSlots, false)) {
			return null;
		}
		if (stack.count == 0) {
			slot.putStack(null);
		} else {
			slot.onSlotChanged();
		}
		return result;
	}
	public void returnHeldStack(Player player) {
		super.returnHeldStack(player);
		this.chestInventory.closeInventory();
	}
}
