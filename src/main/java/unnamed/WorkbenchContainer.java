/*
 * Crafting table container laid out as slot 0 for the result, 1 to 9 for the 3 by 3 grid, 10 to 36
 * for the main inventory and 37 to 45 for the hotbar. Any grid change recomputes the result
 * through RecipeBuilder. Closing on the server drops the grid contents to the player. Use is
 * allowed only while the block is still a crafting table and the player is within 8 blocks.
 * getStackInSlot moves stacks between these ranges.
 */
package unnamed;

public class WorkbenchContainer extends SlotContainer {

	public ItemSlotArray craftMatrix = new ItemSlotArray(this, 3, 3);
	public Inventory craftResult = new SingleSlotInventory();
	private World world;
	private int posX;
	private int posY;
	private int posZ;

	public WorkbenchContainer(PlayerInventory inventory, World world, int x, int y, int z) {
		boolean enabled = Block.enabled;
		this.world = world;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		// Added first so it gets index 0, which getStackInSlot relies on.
		this.addSlot(new CraftingResultSlot(inventory.player, this.craftMatrix, this.craftResult, 0, 124, 35));

		int row;
		int column;

		for(row = 0; row < 3; ++row) {
			if(enabled) {
				break;
			}

			for(column = 0; column < 3; ++column) {
				// Grid index is column plus row times 3, drawn on an 18 pixel grid from 30, 17.
				// Row 1, column 2 is index 5 at 66, 35.
				this.addSlot(new Slot(this.craftMatrix, column + row * 3, 30 + column * 18, 17 + row * 18));
			}
		}

		for(row = 0; row < 3; ++row) {
			if(enabled) {
				break;
			}

			for(column = 0; column < 9; ++column) {
				// The +9 skips the hotbar, which takes inventory indices 0 to 8, so row 1, column
				// 0 is inventory index 18.
				this.addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}

		for(row = 0; row < 9; ++row) {
			this.addSlot(new Slot(inventory, row, 8 + row * 18, 142));
			if(enabled) {
				return;
			}
		}

		// Fills the result slot for whatever the grid holds at open.
		this.onCraftMatrixChanged(this.craftMatrix);
	}

	@Override
	public void onCraftMatrixChanged(Inventory inventory) {
		this.craftResult.setInventorySlotContents(0, RecipeBuilder.getInstance().findMatchingRecipe(this.craftMatrix, this.world));
	}

	@Override
	public void returnHeldStack(Player player) {
		super.returnHeldStack(player);
		if(!this.world.clientSide) {
			// Each non-null stack taken from the nine grid slots is dropped to the player, so
			// items are not lost on close.
			for(int i = 0; i < 9; ++i) {
				ItemStack stack = this.craftMatrix.getStackInSlotOnClosing(i);
				if(stack != null) {
					player.dropItem(stack);
				}
			}
		}

	}

	@Override
	public boolean canInteractWith(Player player) {
		// Compares squared distance to the block centre with 64, that is 8 blocks, and fails at
		// once if the block is no longer a crafting table.
		return this.world.getBlockId(this.posX, this.posY, this.posZ) != Block.CraftingTableBlock.id ? false : !(player.getDistanceSq(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D) > 64.0D);
	}

	@Override
	public ItemStack getStackInSlot(Player player, int index) {
		ItemStack result = null;
		Slot slot = (Slot)this.slots.get(index);
		if(slot != null && slot.getHasStack()) {
			ItemStack stack = slot.getStack();
			result = stack.copy();
			// The result goes into slots 10 to 45 with the reverse flag set, then onStackChanged
			// gets the moved stack and the copy taken before the move. Range ends are exclusive,
			// matching the slot layout.
			if(index == 0) {
				if(!this.mergeItemStack(stack, 10, 46, true)) {
					return null;
				}

				slot.onStackChanged(stack, result);
			} else if(index >= 10 && index < 37) {
				if(!this.mergeItemStack(stack, 37, 46, false)) {
					return null;
				}
			} else if(index >= 37 && index < 46) {
				if(!this.mergeItemStack(stack, 10, 37, false)) {
					return null;
				}
			} else if(!this.mergeItemStack(stack, 10, 46, false)) {
				return null;
			}

			// A fully moved stack leaves the slot empty; otherwise the slot is told it changed.
			if(stack.count == 0) {
				slot.putStack(null);
			} else {
				slot.onSlotChanged();
			}

			// Equal counts mean nothing moved, so null is returned instead of the copy.
			if(stack.count == result.count) {
				return null;
			}

			slot.onPickupFromSlot(player, stack);
		}

		return result;
	}
}
