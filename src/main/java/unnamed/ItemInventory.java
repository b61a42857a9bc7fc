/*
 * Holds item slots that can be saved to and restored from an NBT tag list, where each stored
 * compound carries its slot index as a byte. An optional TileEntityPlant callback has the first
 * say on usability and hears about open and close before the superclass does. Closing also drops
 * the callback, so setCallback must be called again before the next open if the callback should
 * take part.
 */
package unnamed;

public class ItemInventory extends SlotType {
    /**
     * Filled in the static block. Index 0 is the per-stack slot key, index 1 names the written
     * list, and index 2 goes to the superclass constructor.
     */
    private static final String nbtKeys[];

    private TileEntityPlant callback;

    public ItemInventory() {
        // 27 is passed to SlotType as the size argument.
        super(nbtKeys[2], 27);
    }

    public void setCallback(TileEntityPlant callback) {
        this.callback = callback;
    }

    /**
     * Every slot is emptied first, so slots missing from the list end up empty instead of keeping
     * old stacks. Masking with 0xff reads the slot byte as 0 to 255. Indices at or above
     * getSizeInventory are skipped, and if two compounds name the same slot, the later one wins.
     */
    public void readFromNBT(NBTTagList nbtList) {
        for(int i = 0; i < getSizeInventory(); i++) {
            setInventorySlotContents(i, null);
        }

        for(int i = 0; i < nbtList.tagCount(); i++) {
            NBTTagCompound nbttagcompound = (NBTTagCompound)nbtList.tagAt(i);
            int j = nbttagcompound.getByte(nbtKeys[0]) & 0xff;
            if(j >= 0 && j < getSizeInventory()) {
                setInventorySlotContents(j, ItemStack.loadFromTag(nbttagcompound));
            }
        }

    }

    public NBTTagList writeToNBT() {
        NBTTagList nbttaglist = new NBTTagList(nbtKeys[1]);

        for(int i = 0; i < getSizeInventory(); i++) {
            ItemStack itemstack = getStackInSlot(i);
            if(itemstack != null) {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                // Indices below 128 fit a signed byte unchanged, and the 0xff mask in readFromNBT
                // undoes the sign for larger ones.
                nbttagcompound.setByte(nbtKeys[0], (byte)i);
                itemstack.writeToTag(nbttagcompound);
                nbttaglist.appendTag(nbttagcompound);
            }
        }

        return nbttaglist;
    }

    @Override
    public boolean isUsableByPlayer(Player entityplayer) {
        // If the callback rejects the player, the check ends; otherwise the superclass decides.
        if(callback != null && !callback.isUsableByPlayer(entityplayer)) {
            return false;
        } else {
            return super.isUsableByPlayer(entityplayer);
        }
    }

    @Override
    public void openInventory() {
        if(callback != null) {
            callback.openInventory();
        }
        super.openInventory();
    }

    @Override
    public void closeInventory() {
        if(callback != null) {
            callback.closeInventory();
        }
        super.closeInventory();
        callback = null;
    }

    static {
        // All three keys come from the same per-character XOR loop, which uses a key that repeats
        // every five positions.
        String as[] = new String[3];
        char ac[] = "".toCharArray();
        int i = ac.length;
        for(int j = 0; i > j; j++) {
            char c1 = ac[j];
            char c2;
            switch(j % 5) {
                case 0:
                    c2 = '\\';
                    break;

                case 1:
                    c2 = '(';
                    break;

                case 2:
                    c2 = '\017';
                    break;

                case 3:
                    c2 = '\177';
                    break;

                default:
                    c2 = '<';
                    break;
            }
            ac[j] = (char)(c1 ^ c2);
        }

        as[0] = new String(ac).intern();
        char ac1[] = "".toCharArray();
        int k = ac1.length;
        for(int l = 0; k > l; l++) {
            char c4 = ac1[l];
            char c5;
            switch(l % 5) {
                case 0:
                    c5 = '\\';
                    break;

                case 1:
                    c5 = '(';
                    break;

                case 2:
                    c5 = '\017';
                    break;

                case 3:
                    c5 = '\177';
                    break;

                default:
                    c5 = '<';
                    break;
            }
            ac1[l] = (char)(c4 ^ c5);
        }

        as[1] = new String(ac1).intern();
        char ac2[] = "".toCharArray();
        int i1 = ac2.length;
        for(int j1 = 0; i1 > j1; j1++) {
            char c7 = ac2[j1];
            char c8;
            switch(j1 % 5) {
                case 0:
                    c8 = '\\';
                    break;

                case 1:
                    c8 = '(';
                    break;

                case 2:
                    c8 = '\017';
                    break;

                case 3:
                    c8 = '\177';
                    break;

                default:
                    c8 = '<';
                    break;
            }
            ac2[j1] = (char)(c7 ^ c8);
        }

        as[2] = new String(ac2).intern();
        nbtKeys = as;
    }
}
