/*
 * Builds the player's own inventory screen: a 2x2 crafting grid with its result slot, four armor
 * slots, 27 main slots and 9 hotbar slots. Every grid change recomputes the result slot from the
 * recipe lookup. returnHeldStack hands grid items back to the player. getStackInSlot moves a
 * clicked stack between these slot ranges.
 */
package unnamed;

public class InventoryMenu extends SlotContainer
{
    public ItemSlotArray craftMatrix = new ItemSlotArray(this, 2, 2);

    /** the actual slot that the result is put in */
    public Inventory craftResult = new SingleSlotInventory();
    public boolean isActive = false;
    private final Player player;

    public InventoryMenu(PlayerInventory playerInventory, boolean isActive, Player player)
    {
        this.isActive = isActive;
        this.player = player;
        // The add order fixes slot indexes: 0 result, 1-4 grid, 5-8 armor, 9-35 main inventory,
        // 36-44 hotbar. getStackInSlot relies on these numbers.
        this.addSlot(new CraftingResultSlot(playerInventory.player, this.craftMatrix, this.craftResult, 0, 144, 36));

        int row;
        int column;

        for (row = 0; row < 2; ++row)
        {
            for (column = 0; column < 2; ++column)
            {
                // Grid index is column + row*2, so row 1 column 0 is grid index 2, drawn at (88,
                // 44).
                this.addSlot(new Slot(this.craftMatrix, column + row * 2, 88 + column * 18, 26 + row * 18));
            }
        }

        for (row = 0; row < 4; ++row)
        {
            // Armor slots count down from the last player inventory index, so row 0 (menu slot 5)
            // takes the highest index.
            this.addSlot(new ArmorSlot(this, playerInventory, playerInventory.getSizeInventory() - 1 - row, 8, 8 + row * 18, row));
        }

        for (row = 0; row < 3; ++row)
        {
            for (column = 0; column < 9; ++column)
            {
                // Main rows skip the first nine inventory indexes, which the hotbar uses: row 0
                // column 0 is inventory index 9, drawn at (8, 84).
                this.addSlot(new Slot(playerInventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (row = 0; row < 9; ++row)
        {
            this.addSlot(new Slot(playerInventory, row, 8 + row * 18, 142));
        }

        // Fills the result slot once, so it matches whatever the grid holds when the menu opens.
        this.onCraftMatrixChanged(this.craftMatrix);
    }

    @Override
    public void onCraftMatrixChanged(Inventory inventory)
    {
        this.craftResult.setInventorySlotContents(0, RecipeBuilder.getInstance().findMatchingRecipe(this.craftMatrix, this.player.world));
    }

    @Override
    public void returnHeldStack(Player player)
    {
        super.returnHeldStack(player);

        for (int i = 0; i < 4; ++i)
        {
            // Each non-null grid stack is dropped for the player, and the result slot is cleared
            // afterwards.
            ItemStack stack = this.craftMatrix.getStackInSlotOnClosing(i);

            if (stack != null)
            {
                player.dropItem(stack);
            }
        }

        this.craftResult.setInventorySlotContents(0, null);
    }

    @Override
    public boolean canInteractWith(Player player)
    {
        return true;
    }

    /**
     * Moves the stack in the clicked slot into another slot range. Returns a copy of the stack as
     * it was before the move, or null when the merge failed or moved nothing.
     */
    @Override
    public ItemStack getStackInSlot(Player player, int index)
    {
        ItemStack copy = null;
        Slot slot = (Slot)this.slots.get(index);

        if (Block.enabled || slot != null && slot.getHasStack())
        {
            ItemStack stack = slot.getStack();
            copy = stack.copy();
            boolean hasItems;

            if (Block.enabled)
            {
                hasItems = index >= 9 || this.mergeItemStack(stack, 9, 45, false);
            }
            else
            {
                // Routing by source slot: the result slot and the grid go to 9-44. An armor item
                // goes to its armor slot 5 + armorType if that slot is empty. Main goes to hotbar,
                // hotbar goes to main, and anything else goes to 9-44.
                if (index == 0)
                {
                    if (!this.mergeItemStack(stack, 9, 45, true))
                    {
                        return null;
                    }

                    slot.onStackChanged(stack, copy);
                }
                else if (index >= 1 && index < 9)
                {
                    if (!this.mergeItemStack(stack, 9, 45, false))
                    {
                        return null;
                    }
                }
                else if (copy.getItem() instanceof ItemArmor && !((Slot)this.slots.get(5 + ((ItemArmor)copy.getItem()).armorType)).getHasStack())
                {
                    int armorIndex = 5 + ((ItemArmor)copy.getItem()).armorType;

                    if (!this.mergeItemStack(stack, armorIndex, armorIndex + 1, false))
                    {
                        return null;
                    }
                }
                else if (index >= 9 && index < 36)
                {
                    if (!this.mergeItemStack(stack, 36, 45, false))
                    {
                        return null;
                    }
                }
                else if (index >= 36 && index < 45)
                {
                    if (!this.mergeItemStack(stack, 9, 36, false))
                    {
                        return null;
                    }
                }
                else if (!this.mergeItemStack(stack, 9, 45, false))
                {
                    return null;
                }

                // A fully merged stack has count 0, so the source slot is cleared below; otherwise
                // the slot is only marked changed.
                hasItems = stack.count != 0;
            }

            if (!hasItems)
            {
                slot.putStack((ItemStack)null);

                if (Block.enabled)
                {
                    slot.onSlotChanged();
                }
            }
            else
            {
                slot.onSlotChanged();
            }

            // Equal counts mean the merge moved nothing, so null is returned instead of the copy.
            if (stack.count == copy.count)
            {
                return null;
            }

            slot.onPickupFromSlot(player, stack);
        }

        return copy;
    }
}
