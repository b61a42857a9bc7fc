// Stand-in for the crafting output slot, which no file of the tree holds: nothing can be put in it, and taking the result uses up one of each item in the grid.
package unnamed;

public class CraftingResultSlot extends Slot {
	private final Inventory craftMatrix;
	private Player player;
	public CraftingResultSlot(Player player, Inventory craftMatrix, Inventory result, int slotIndex, int xPos, int yPos) {
		super(result, slotIndex, xPos, yPos);
		this.player = player;
		this.craftMatrix = craftMatrix;
	}
	public boolean isItemValid(ItemStack stack) {
		return false;
	}
	public void onPickupFromSlot(Player player, ItemStack stack) {
		stack.onCrafted(player.world, player, stack.count);
		for (int i = 0; i < this.craftMatrix.getSizeInventory(); ++i) {
			if (this.craftMatrix.getStackInSlot(i) != null) {
				// Leaves no container item behind, unlike the game's slot, which returns an empty
				// bucket in the grid, for example.
				this.craftMatrix.decreaseStackSize(i, 1);
			}
		}
	}
}
