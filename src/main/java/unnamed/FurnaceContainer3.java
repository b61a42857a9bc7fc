/*
 * A container screen for a furnace tile with one fuel slot plus the 36 player inventory slots, and
 * shift-click style transfers between them. The constructor fixes the slot order: container index
 * 0 is the fuel slot, 1 to 27 are the main inventory, and 28 to 36 are the hotbar. Cook and burn
 * values are read once at construction and sent to each new listener under ids 0 to 2.
 * updateProgressBar writes values back to the tile under the same ids.
 */
package unnamed;

public class FurnaceContainer3 extends SlotContainer {

    private TileEntityFurnace tileEntity;
    private final FuelSlot fuelSlot;
    /**
     * These three values are a snapshot taken in the constructor and are not refreshed by any code
     * in this class.
     */
    private int cookTime;
    private int burnTime;
    private int currentItemBurnTime;

    public FurnaceContainer3(PlayerInventory inventory, TileEntityFurnace tile) {
        tileEntity = tile;
        // The fuel slot is container index 0 and maps to tile slot 0 at position (136, 110).
        fuelSlot = new FuelSlot(this, tile, 0, 136, 110);
        addSlot(fuelSlot);
        int startY = 137;
        int startX = 36;
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 9; ++x) {
                // Example: y=1, x=2 gives inventory index 2+9+9=20 drawn at (72, 155); these
                // become container indices 1 to 27.
                addSlot(new Slot(inventory, x + y * 9 + 9, startX + x * 18, startY + y * 18));
            }
        }
        for (int x = 0; x < 9; ++x) {
            // Inventory slots 0 to 8 become container indices 28 to 36, drawn in one row at y=195.
            addSlot(new Slot(inventory, x, startX + x * 18, 58 + startY));
        }
        cookTime = tile.getCookTime();
        burnTime = tile.getBurnTime();
        currentItemBurnTime = tile.getCurrentBurnTime();
    }
    
    @Override
    public void addListener(InventoryListener listener) {
        super.addListener(listener);
        // The ids 0, 1 and 2 used here must match the ones updateProgressBar checks.
        listener.setMeta(this, 0, cookTime);
        listener.setMeta(this, 1, burnTime);
        listener.setMeta(this, 2, currentItemBurnTime);
    }

    @Override
    public void detectAndSendChanges() {
        super.detectAndSendChanges();
    }

    @Override
    public void updateProgressBar(int id, int value) {
        if (id == 0) {
            tileEntity.setCookTime(value);
        }
        if (id == 1) {
            tileEntity.setBurnTime(value);
        }
        if (id == 2) {
            tileEntity.setCurrentBurnTime(value);
        }
    }

    public TileEntityFurnace getTileEntity() {
        return this.tileEntity;
    }

    @Override
    public boolean canInteractWith(Player player) {
        return tileEntity.isUsableByPlayer(player);
    }

    @Override
    public ItemStack getStackInSlot(Player player, int slotIndex) {
        // Null is the result whenever nothing was moved.
        ItemStack itemStack = null;
        Slot slot = (Slot) slots.get(slotIndex);
        if (slot == null || !slot.getHasStack()) {
            return itemStack;
        }
        ItemStack itemStack1 = slot.getStack();
        // The copy keeps the original count so the code can later tell whether the merge moved
        // anything.
        itemStack = itemStack1.copy();

        if (slotIndex == 0) {
            // A stack taken out of the fuel slot goes to player slots 1 to 36; the end index 37 is
            // exclusive.
            if (!mergeItemStack(itemStack1, 1, 37, true)) {
                return null;
            }

            slot.onStackChanged(itemStack1, itemStack);
        } else if (!fuelSlot.getHasStack() && fuelSlot.isItemValid(itemStack1) && itemStack1.count == 1) {
            if (!mergeItemStack(itemStack1, 0, 1, false)) {
                return null;
            }
        } else if (slotIndex >= 1 && slotIndex < 28) {
            // Main inventory items move to the hotbar (28 to 36), and hotbar items move to the
            // main inventory (1 to 27).
            if (!mergeItemStack(itemStack1, 28, 37, false)) {
                return null;
            }
        } else if (slotIndex >= 28 && slotIndex < 37) {
            if (!mergeItemStack(itemStack1, 1, 28, false)) {
                return null;
            }
        } else if (!mergeItemStack(itemStack1, 1, 37, false)) {
            return null;
        }

        // An emptied source slot is set to null rather than left holding a zero-count stack.
        if (itemStack1.count == 0) {
            slot.putStack((ItemStack) null);
        } else {
            slot.onSlotChanged();
        }

        // An unchanged count means the merge moved nothing, so null is returned.
        if (itemStack1.count == itemStack.count) {
            return null;
        }

        slot.onPickupFromSlot(player, itemStack1);
        // The pre-move copy is returned, not the reduced remainder.
        return itemStack;
    }
}
