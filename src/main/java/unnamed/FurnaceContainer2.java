/*
 * Container for a four-slot tile inventory plus the player's 36 inventory slots, which also syncs
 * one progress value to listeners. Container slots 0 to 2 are AchievementSlots, 3 is the fuel
 * FilteredSlot, 4 to 30 are the main player inventory (indices 9 to 35) and 31 to 39 the hotbar
 * (indices 0 to 8). detectAndSendChanges pushes the tile's progress as property 0 when it has
 * changed, and updateProgressBar writes it back on the receiving side. getStackInSlot moves a
 * clicked stack between these regions.
 */
package unnamed;

public class FurnaceContainer2 extends SlotContainer {
    private TileEntityInventory furnace;
    private final Slot fuelSlot;
    private int lastBurnTime = 0;

    public FurnaceContainer2(PlayerInventory playerInventory, TileEntityInventory tileEntityInventory) {
        this.furnace = tileEntityInventory;
        this.addSlot((Slot)(new AchievementSlot(playerInventory.player, tileEntityInventory, 0, 56, 46)));
        this.addSlot((Slot)(new AchievementSlot(playerInventory.player, tileEntityInventory, 1, 79, 53)));
        this.addSlot((Slot)(new AchievementSlot(playerInventory.player, tileEntityInventory, 2, 102, 46)));
        this.fuelSlot = this.addSlot((Slot)(new FilteredSlot(this, tileEntityInventory, 3, 79, 17)));

        int i;
        for(i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                // Example: row i = 1, column j = 2 maps to inventory index 20, drawn at (44, 102).
                // Rows and columns are 18 pixels apart.
                this.addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for(i = 0; i < 9; ++i) {
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }

    }

    @Override
    public void addListener(InventoryListener containerListener) {
        super.addListener(containerListener);
        // A new listener gets the current progress at once, without waiting for a change.
        containerListener.setMeta(this, 0, this.furnace.getProgress());
    }

    @Override
    public void detectAndSendChanges() {
        super.detectAndSendChanges();

        for(int i = 0; i < this.listeners.size(); ++i) {
            InventoryListener listener = (InventoryListener)this.listeners.get(i);
            // Compared with the value stored on the previous call. That value is updated only
            // after the loop, so every listener sees the same change.
            if (this.lastBurnTime != this.furnace.getProgress()) {
                listener.setMeta(this, 0, this.furnace.getProgress());
            }
        }

        this.lastBurnTime = this.furnace.getProgress();
    }

    @Override
    public void updateProgressBar(int id, int value) {
        if (id == 0) {
            this.furnace.setProgress(value);
        }

    }

    @Override
    public boolean canInteractWith(Player player) {
        return this.furnace.isUsableByPlayer(player);
    }

    @Override
    public ItemStack getStackInSlot(Player player, int slot) {
        ItemStack result = null;
        Slot slotObject = (Slot)this.slots.get(slot);
        if (slotObject != null && slotObject.getHasStack()) {
            ItemStack currentItem = slotObject.getStack();
            result = currentItem.copy();
            // Stacks leaving the tile slots go to player slots 4 up to 40 with the last flag set.
            // The ranges 0–3, 3–4, 4–31 and 31–40 cover all 40 slots, so the upper bound is
            // exclusive.
            if (slot >= 0 && slot <= 2) {
                if (!this.mergeItemStack(currentItem, 4, 40, true)) {
                    return null;
                }

                slotObject.onStackChanged(currentItem, result);
            } else if (slot == 3) {
                if (!this.mergeItemStack(currentItem, 4, 40, true)) {
                    return null;
                }

                slotObject.onStackChanged(currentItem, result);
            } else if (!this.fuelSlot.getHasStack() && this.fuelSlot.isItemValid(currentItem)) {
                if (!this.mergeItemStack(currentItem, 3, 4, false)) {
                    return null;
                }
            } else if (AchievementSlot.isAcceptedItem(result)) {
                if (!this.mergeItemStack(currentItem, 0, 3, false)) {
                    return null;
                }
            } else if (slot >= 4 && slot < 31) {
                if (!this.mergeItemStack(currentItem, 31, 40, false)) {
                    return null;
                }
            } else if (slot >= 31 && slot < 40) {
                if (!this.mergeItemStack(currentItem, 4, 31, false)) {
                    return null;
                }
            } else if (!this.mergeItemStack(currentItem, 4, 40, false)) {
                return null;
            }

            if (currentItem.count == 0) {
                slotObject.putStack((ItemStack)null);
            } else {
                slotObject.onSlotChanged();
            }

            // An unchanged count means nothing moved, and null reports that no transfer happened.
            if (currentItem.count == result.count) {
                return null;
            }

            slotObject.onPickupFromSlot(player, currentItem);
        }

        return result;
    }
}
