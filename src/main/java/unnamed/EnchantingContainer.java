/*
 * Runs an enchanting table's screen: one input slot (container slot 0) followed by the player's 27
 * main-inventory slots and 9 hotbar slots. When the input changes, the server counts nearby
 * bookshelves and rolls three level costs. It pushes them to listeners as values 0-2, and clients
 * store them through updateProgressBar. isSlotAccessible acts as "apply option i": it spends
 * levels and enchants the item (books get a single stored enchantment), then re-rolls the costs
 * for the changed item.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class EnchantingContainer extends SlotContainer {

    public Inventory itemSlot;
    private World world;
    private int posX;
    private int posY;
    private int posZ;
    private Random random;
    /**
     * Set to a fresh random long each time a usable item is in the input.
     */
    public long seed;
    /**
     * Level cost of options 0-2; a value of 0 or less means the option cannot be taken.
     */
    public int[] costs;

    public EnchantingContainer(PlayerInventory playerInventory, World world, int x, int y, int z) {
        // The one-stack inventory behind the input slot; onCraftMatrixChanged compares incoming
        // inventories against this instance.
        itemSlot = new EnchantSlot(this, encodedName, 1);
        random = new Random();
        costs = new int[3];
        this.world = world;
        posX = x;
        posY = y;
        posZ = z;
        // Must be added first: getStackInSlot treats container index 0 as the input and 1-36 as
        // the player's slots.
        addSlot(new EnchantInputSlot(this, itemSlot, 0, 25, 47));

        int i;
        int j;
        for (i = 0; i < 3; i++) {
            for (j = 0; j < 9; j++) {
                // Main inventory indices 9-35 in three rows of 18px cells, e.g. i=1, j=2 gives
                // index 20 at (44, 102).
                addSlot(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        for (i = 0; i < 9; i++) {
            // Hotbar indices 0-8 on the row at y=142, which become container slots 28-36.
            addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }

    }

    @Override
    public void addListener(InventoryListener inventorymanager) {
        super.addListener(inventorymanager);
        // Sends the current costs right away so a newly attached listener starts in sync.
        inventorymanager.setMeta(this, 0, costs[0]);
        inventorymanager.setMeta(this, 1, costs[1]);
        inventorymanager.setMeta(this, 2, costs[2]);
    }

    @Override
    public void detectAndSendChanges() {
        super.detectAndSendChanges();

        // All three costs are resent to every listener on each call, changed or not.
        for (int i = 0; i < listeners.size(); i++) {
            InventoryListener iinventorymanager = (InventoryListener) listeners
                    .get(i);
            iinventorymanager.setMeta(this, 0, costs[0]);
            iinventorymanager.setMeta(this, 1, costs[1]);
            iinventorymanager.setMeta(this, 2, costs[2]);
        }

    }

    @Override
    public void updateProgressBar(int i, int j) {
        // Ids 0-2 carry the costs sent by setMeta; any other id goes to the superclass.
        if (i >= 0 && i <= 2) {
            costs[i] = j;
        } else {
            super.updateProgressBar(i, j);
        }
    }

    @Override
    public void onCraftMatrixChanged(Inventory iinventory) {
        if (!Block.enabled && iinventory != itemSlot) {
            return;
        }
        ItemStack itemstack = iinventory.getStackInSlot(0);
        // Costs are rolled only for a usable stack; otherwise the else branch zeroes them.
        if (!Block.enabled && itemstack != null && itemstack.isUsable()) {
            seed = random.nextLong();
            // Only the server computes costs; clients receive them through updateProgressBar.
            if (!world.clientSide) {
                // count bookshelves around the table that are not blocked by a solid block in between
                int i = 0;

                // Each of the 8 directions around the table opens only if both blocks next to the
                // table (at table height and one above) are air. An open side direction checks the
                // block two away at both heights (2 shelves). An open corner also checks the two
                // blocks beside that corner (6 shelves). Each of the 16 ring spots is checked by
                // exactly one direction, so at most 32 shelves are counted.
                for (int j = -1; j <= 1; j++) {
                    for (int k = -1; k <= 1; k++) {
                        if ((j != 0 || k != 0) && world.isAirAt(posX + k, posY, posZ + j)
                                && world.isAirAt(posX + k, posY + 1, posZ + j)) {
                            if (world.getBlockId(posX + k * 2, posY, posZ + j * 2) == Block.BookshelfBlock.id) {
                                i++;
                            }
                            if (world.getBlockId(posX + k * 2, posY + 1, posZ + j * 2) == Block.BookshelfBlock.id) {
                                i++;
                            }
                            // Corner only: e.g. k=1, j=1 also checks (x+2, z+1) and (x+1, z+2) as
                            // well as (x+2, z+2).
                            if (k != 0 && j != 0) {
                                if (world.getBlockId(posX + k * 2, posY, posZ + j) == Block.BookshelfBlock.id) {
                                    i++;
                                }
                                if (world.getBlockId(posX + k * 2, posY + 1, posZ + j) == Block.BookshelfBlock.id) {
                                    i++;
                                }
                                if (world.getBlockId(posX + k, posY, posZ + j * 2) == Block.BookshelfBlock.id) {
                                    i++;
                                }
                                if (world.getBlockId(posX + k, posY + 1, posZ + j * 2) == Block.BookshelfBlock.id) {
                                    i++;
                                }
                            }
                        }
                    }
                }

                for (int l = 0; l < 3; l++) {
                    // Each option is rolled on its own from the shelf count, so the three costs
                    // can differ.
                    costs[l] = EnchantmentHelper.rollEnchantmentCost(random, l, i, itemstack);
                }

                // Pushes the new costs at once instead of waiting for the next sync tick.
                detectAndSendChanges();
            }
        } else {
            // Zeroed costs make isSlotAccessible refuse the option.
            for (int i1 = 0; i1 < 3; i1++) {
                costs[i1] = 0;
                if (Block.enabled) {
                    return;
                }
            }

        }
    }

    @Override
    public boolean isSlotAccessible(Player entityplayer, int i) {
        ItemStack itemstack = itemSlot.getStackInSlot(0);
        // i indexes costs, so only 0-2 are valid; an empty input or a non-positive cost refuses
        // the option.
        if (costs[i] <= 0 || itemstack == null) {
            return false;
        }
        // Creative mode skips only the level check; the levels are still deducted below.
        if (entityplayer.experienceLevel >= costs[i] || entityplayer.abilities.isCreativeMode) {
            if (!world.clientSide) {
                List list = EnchantmentHelper.selectEnchantments(random, itemstack, costs[i]);
                boolean flag = itemstack.itemId == Item.book.itemId;
                // A null selection changes nothing, but the method still returns true.
                if (list != null) {
                    entityplayer.addExperienceLevels(-costs[i]);
                    if (flag) {
                        itemstack.itemId = Item.enchantedBook.itemId;
                    }
                    // For a book, j picks one entry at random (list of 3 gives j in 0-2) and only
                    // that one is stored. For other items, j=-1 never matches, and the !flag test
                    // applies every entry.
                    int j = (flag) ? random.nextInt(list.size()) : -1;
                    for (int k = 0; k < list.size(); k++) {
                        ColoredItem coloreditem = (ColoredItem) list.get(k);
                        if (!flag || k == j) {
                            if (flag) {
                                Item.enchantedBook.addStoredEnchantment(itemstack, coloreditem);
                            } else {
                                itemstack.addEnchantment(coloreditem.color, coloreditem.meta);
                            }
                        }
                    }

                    // Re-rolls the costs for the now-enchanted stack and resends them.
                    onCraftMatrixChanged(itemSlot);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void returnHeldStack(Player entityhuman) {
        super.returnHeldStack(entityhuman);
        // Only the server drops the input item when the screen closes.
        if (world.clientSide) {
            return;
        }
        ItemStack itemstack = itemSlot.getStackInSlotOnClosing(0);
        if (itemstack != null) {
            entityhuman.dropItem(itemstack);
        }
    }

    @Override
    public boolean canInteractWith(Player entityplayer) {
        if (world.getBlockId(posX, posY, posZ) != Block.EnchantingTableBlock.id) {
            return false;
        } else {
            // 64 is 8 squared: the player must be within 8 blocks of the block's center.
            return entityplayer.getDistanceSq((double) posX + 0.5D, (double) posY + 0.5D, (double) posZ + 0.5D) <= 64D;
        }
    }

    @Override
    public ItemStack getStackInSlot(Player entityplayer, int i) {
        ItemStack itemstack = null;
        // Moves the stack in slot i to the other side and returns a copy of what was there before,
        // or null when nothing moved.
        Slot slot = (Slot) slots.get(i);
        if (slot != null && slot.getHasStack()) {
            ItemStack itemstack1 = slot.getStack();
            itemstack = itemstack1.copy();
            if (i == 0) {
                // From the input, the stack merges into container slots 1 up to 37, which are all
                // the player slots.
                if (!mergeItemStack(itemstack1, 1, 37, true)) {
                    return null;
                }
            } else {
                // Items go into the input only when it is empty and the slot accepts them.
                if (((Slot) slots.get(0)).getHasStack() || !((Slot) slots.get(0)).isItemValid(itemstack1)) {
                    return null;
                }
                // A tagged single item moves whole with its tag. Otherwise one item is split off
                // as a fresh stack of the same id and damage, without the tag. For example, 5
                // plain books leave 4 behind.
                if (itemstack1.hasTag() && itemstack1.count == 1) {
                    ((Slot) slots.get(0)).putStack(itemstack1.copy());
                    itemstack1.count = 0;
                } else if (itemstack1.count >= 1) {
                    ((Slot) slots.get(0)).putStack(new ItemStack(itemstack1.itemId, 1, itemstack1.getRawDamage()));
                    itemstack1.count--;
                }
            }
            if (itemstack1.count == 0) {
                slot.putStack(null);
            } else {
                slot.onSlotChanged();
            }
            // An unchanged count means nothing moved; null reports that to the caller.
            if (itemstack1.count == itemstack.count) {
                return null;
            }
            slot.onPickupFromSlot(entityplayer, itemstack1);
        }
        return itemstack;
    }

    /**
     * Name passed to the itemSlot constructor; assigned once in the static block below.
     */
    private static final String encodedName;

    // XOR-decoded at class load
    static {
        char[] c = "".toCharArray();
        for (int i = 0, l = c.length; i < l; i++) {
            // Each char is XORed with one of five constants chosen by its index modulo 5.
            c[i] ^= (i % 5 == 0 ? 123 : i % 5 == 1 ? 65 : i % 5 == 2 ? 80 : i % 5 == 3 ? 41 : 18);
        }
        encodedName = new String(c).intern();
    }
}
