/*
 * An inventory with one slot that ignores every slot index passed in, so any index reads or writes
 * slots[0]; markDirty, openInventory and closeInventory do nothing and any player may use it.
 */
package unnamed;

public class SingleSlotInventory implements Inventory {

    private ItemStack[] slots = new ItemStack[1];
    private static final String name;

    static {
        name = "".intern();
    }

    public int getSizeInventory() {
        return 1;
    }

    public ItemStack getStackInSlot(int slot) {
        return slots[0];
    }

    public String getInventoryName() {
        return name;
    }

    /**
     * count is ignored: the whole stack is removed and returned, leaving the slot empty.
     */
    public ItemStack decreaseStackSize(int slot, int count) {
        boolean enabled = Block.enabled;
        if (!enabled && slots[0] == null) {
            return null;
        }
        ItemStack itemstack = slots[0];
        slots[0] = null;
        return itemstack;
    }

    /**
     * Empties the slot and hands its stack back, or null if it was already empty.
     */
    public ItemStack getStackInSlotOnClosing(int slot) {
        boolean enabled = Block.enabled;
        if (!enabled && slots[0] == null) {
            return null;
        }
        ItemStack itemstack = slots[0];
        slots[0] = null;
        return itemstack;
    }

    public void setInventorySlotContents(int slot, ItemStack itemstack) {
        slots[0] = itemstack;
    }

    public int getInventoryStackLimit() {
        return 64;
    }

    public void markDirty() {
    }

    public boolean isUsableByPlayer(Player entityplayer) {
        return true;
    }

    public void openInventory() {
    }

    public void closeInventory() {
    }
}
