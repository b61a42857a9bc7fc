/*
 * Keeps a width-by-height grid of item stacks in one row-major array, so slot (x, y) is index x +
 * y * width; with width 3, (2, 1) maps to 5. setInventorySlotContents and decreaseStackSize report
 * each change to the owning container through onCraftMatrixChanged, while getStackInSlotOnClosing
 * empties a slot without reporting it.
 */
package unnamed;

public class ItemSlotArray implements Inventory {
    private ItemStack[] slots;

	private int width;

	private SlotContainer owner;
    private static final String label;

    public ItemSlotArray(SlotContainer container, int width, int height) {
        slots = new ItemStack[width * height];
        owner = container;
        this.width = width;
    }

    public int getSizeInventory() {
        return slots.length;
    }

    /**
     * An index past the end gives null instead of throwing.
     */
    public ItemStack getStackInSlot(int index) {
        return index >= getSizeInventory() ? null : slots[index];
    }

    /**
     * An x outside 0 to width - 1 returns null, so a column never wraps into the next row; a y
     * past the last row also ends up null through getStackInSlot.
     */
    public ItemStack getSlotAt(int x, int y) {
        if (x < 0 || x >= width)
    		return null;
        return getStackInSlot(x + y * width);
    }

    public String getInventoryName() {
        return label;
    }

    /**
     * Empties the slot and hands back its stack without notifying the owner.
     */
    public ItemStack getStackInSlotOnClosing(int index) {
        if (slots[index] != null) {
            ItemStack stack = slots[index];
            slots[index] = null;
            return stack;
        } else {
            return null;
        }
    }

    /**
     * A request for at least the whole count removes and returns the stored stack itself; a
     * smaller one splits part off with splitStack and clears the slot if its count reaches zero.
     * The owner is notified unless the slot was already empty.
     */
    public ItemStack decreaseStackSize(int index, int amount) {
        if (slots[index] == null) {
            return null;
        }
        if (slots[index].count <= amount) {
            ItemStack taken = slots[index];
            slots[index] = null;
            owner.onCraftMatrixChanged(this);
            return taken;
        } else {
            ItemStack taken = slots[index].splitStack(amount);
            if (slots[index].count == 0) {
                slots[index] = null;
            }
            owner.onCraftMatrixChanged(this);
            return taken;
        }
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        slots[index] = stack;
        owner.onCraftMatrixChanged(this);
    }

    public int getInventoryStackLimit() {
        return 64;
    }

    public void markDirty() {
    }

    public boolean isUsableByPlayer(Player player){
        return true;
    }

    public void openInventory() {
    }

    public void closeInventory() {
    }
    static {
        // XOR-decodes the label
        char[] decoded = "".toCharArray();
        for (int pos = 0; pos < decoded.length; pos++)
            decoded[pos] = (char) (decoded[pos] ^ ((pos % 5) == 0 ? 73 : (pos % 5) == 1 ? 82 : (pos % 5) == 2 ? 32 : (pos % 5) == 3 ? 41 : 40));
        label = (new String(decoded)).intern();
    }
}
