/*
 * Keeps a nine-slot item inventory for a tile entity, with slot access, stack splitting, random
 * choice of an occupied slot, and saving and loading through NBT tags. All slot state lives in one
 * array, which readFromNBT replaces outright and writeToNBT saves slot by slot, skipping empty
 * ones and tagging each with its index. The tag keys and the inventory name come from the static
 * lookup table. Changes made through decreaseStackSize or setInventorySlotContents call markDirty
 * afterwards.
 */
package unnamed;

import java.util.Random;

public class DispenserBlockEntity extends TileEntity implements Inventory
{
    private ItemStack[] slots;
    private Random random;
    /**
     * Filled once by the static initializer: index 0 is the key of the saved item list, index 1
     * the key of each entry's slot byte, and index 2 the value returned by getInventoryName.
     */
    private static final String[] lookupStrings;

    static {
        final String[] strings = new String[3];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        lookupStrings = strings;
    }

    // Strings are stored XOR-obfuscated with a repeating five-value key
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int key;
            switch (index % 5) {
                case 0:
                    key = 116;
                    break;
                case 1:
                    key = 51;
                    break;
                case 2:
                    key = 19;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 71;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            ++index;
        }
        // The decoded result is interned, so equal keys share one String instance.
        return new String(chars).intern();
    }

    public int getSizeInventory() {
        return 9;
    }

    public ItemStack getStackInSlot(final int slot) {
        return this.slots[slot];
    }

    /**
     * If the amount covers the whole stack, the stack object itself is removed and returned.
     * Otherwise splitStack takes that amount off and the slot is cleared if nothing is left. An
     * empty slot returns null and does not call markDirty.
     */
    public ItemStack decreaseStackSize(final int slot, final int amount) {
        if (this.slots[slot] != null) {
            if (this.slots[slot].count <= amount) {
                final ItemStack itemStack = this.slots[slot];
                this.slots[slot] = null;
                this.markDirty();
                return itemStack;
            }
            final ItemStack itemStack = this.slots[slot].splitStack(amount);
            if (this.slots[slot].count == 0) {
                this.slots[slot] = null;
            }
            this.markDirty();
            return itemStack;
        }
        return null;
    }

    /**
     * Empties the slot and returns its stack without calling markDirty.
     */
    public ItemStack getStackInSlotOnClosing(final int slot) {
        if (this.slots[slot] != null) {
            final ItemStack itemStack = this.slots[slot];
            this.slots[slot] = null;
            return itemStack;
        }
        return null;
    }

    /**
     * Chooses uniformly among occupied slots by reservoir sampling: the n-th occupied slot
     * replaces the choice with chance 1/n, and candidates grows only for occupied slots because &&
     * short-circuits. With slots 2 and 5 filled, slot 2 is taken (nextInt(1) is 0), then slot 5
     * replaces it when nextInt(2) is 0, so each has a one-half chance; with no slots filled it
     * returns -1.
     */
    public int pickRandomSlot() {
        int chosen = -1;
        int candidates = 1;
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null && this.random.nextInt(candidates++) == 0) {
                chosen = i;
            }
        }
        return chosen;
    }

    /**
     * Stores the given stack object itself and lowers its count in place to the 64 limit, so a
     * stack of 70 becomes 64 and the other 6 are lost from that object.
     */
    public void setInventorySlotContents(final int slot, final ItemStack itemStack) {
        this.slots[slot] = itemStack;
        if (itemStack != null && itemStack.count > this.getInventoryStackLimit()) {
            itemStack.count = this.getInventoryStackLimit();
        }
        this.markDirty();
    }

    /**
     * Puts the whole stack into the first slot that is null or holds item id 0 and returns that
     * index, or -1 if no slot qualifies. It does not merge with matching stacks or call markDirty.
     */
    public int addItem(final ItemStack itemStack) {
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] == null || this.slots[i].itemId == 0) {
                this.slots[i] = itemStack;
                return i;
            }
        }
        return -1;
    }

    public String getInventoryName() {
        return DispenserBlockEntity.lookupStrings[2];
    }

    @Override
    public void readFromNBT(final NBTTagCompound tag) {
        super.readFromNBT(tag);
        final NBTTagList list = tag.getTagList(DispenserBlockEntity.lookupStrings[0]);
        // Recreating the array first means any slot missing from the saved list ends up null.
        this.slots = new ItemStack[this.getSizeInventory()];
        for (int i = 0; i < list.tagCount(); ++i) {
            final NBTTagCompound itemTag = (NBTTagCompound) list.tagAt(i);
            // Masking with 0xFF reads the byte as 0 to 255, so the range check below drops indices
            // of 9 or more.
            final int slot = itemTag.getByte(DispenserBlockEntity.lookupStrings[1]) & 0xFF;
            if (slot >= 0 && slot < this.slots.length) {
                this.slots[slot] = ItemStack.loadFromTag(itemTag);
            }
        }
    }

    @Override
    public void writeToNBT(final NBTTagCompound tag) {
        super.writeToNBT(tag);
        final NBTTagList list = new NBTTagList();
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
                final NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.setByte(DispenserBlockEntity.lookupStrings[1], (byte) i);
                this.slots[i].writeToTag(itemTag);
                list.appendTag(itemTag);
            }
        }
        tag.setTag(DispenserBlockEntity.lookupStrings[0], list);
    }

    public int getInventoryStackLimit() {
        return 64;
    }

    public boolean isUsableByPlayer(final Player entityPlayer) {
        if (this.world.getBlockEntity(this.xCoord, this.yCoord, this.zCoord) != this) {
            return false;
        }
        // 64.0 is a squared distance, so the player must be within 8 blocks of the block centre.
        if (entityPlayer.getDistanceSq(this.xCoord + 0.5, this.yCoord + 0.5, this.zCoord + 0.5) > 64.0) {
            return false;
        }
        return true;
    }

    public void openInventory() {
    }

    public void closeInventory() {
    }

    /**
     * The Random instance serves only pickRandomSlot.
     */
    public DispenserBlockEntity() {
        this.slots = new ItemStack[9];
        this.random = new Random();
    }
}
