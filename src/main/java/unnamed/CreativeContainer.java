/*
 * Backs a creative item picker: 45 grid slots over the inventory held in
 * CreativeInventoryGui.trashSlotClass, plus nine slots over the player's first nine inventory
 * entries. scrollTo copies a nine-wide window of the items list into the grid. handleSlotClick
 * does nothing, and canInteractWith accepts every player.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class CreativeContainer extends SlotContainer {
    /**
     * ItemStack entries in row-major order, nine per row; the grid only reflects changes here
     * after scrollTo runs again.
     */
    public List items;

    public CreativeContainer(Player player) {
        this.items = new ArrayList();
        PlayerInventory inventory = player.inventory;

        for (int row = 0; row < 5; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Grid slot index is row * 9 + column, from 0 to 44, drawn 18 pixels apart.
                this.addSlot(new Slot(CreativeInventoryGui.trashSlotClass, row * 9 + column, 9 + column * 18, 18 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(inventory, column, 9 + column * 18, 112));
        }

        this.scrollTo(0.0F);
    }

    @Override
    public boolean canInteractWith(Player player) {
        return true;
    }

    public void scrollTo(float scrollPos) {
        boolean flag = Block.enabled;
        // Multiplies scrollPos by the number of extra full rows plus one and rounds to a row
        // offset. With 90 items the factor is 90 / 9 - 5 + 1 = 6, so 0.5 gives (int) 3.5 = 3, and
        // cell (row, column) shows items[column + (row + 3) * 9]. When Block.enabled is false, a
        // negative offset from a short list is clamped to 0.
        int rowOffset = (int) ((scrollPos * ((this.items.size() / 9 - 5) + 1)) + 0.5);
        int start = rowOffset;
        if (!flag) {
            if (start < 0) {
                rowOffset = 0;
            }

            start = 0;
        }

        int row = start;
        rows:
        while (true) {
            int check = row;
            while (check < 5) {
                int column = 0;
                while (true) {
                    if (column < 9) {
                        int index = column + ((row + rowOffset) * 9);
                        check = index;
                        if (flag) {
                            break;
                        }

                        fill:
                        {
                            if (!flag) {
                                if (check < 0) {
                                    CreativeInventoryGui.trashSlotClass.setInventorySlotContents(column + row * 9, null);
                                    break fill;
                                }

                                check = index;
                            }

                            if (check < this.items.size()) {
                                CreativeInventoryGui.trashSlotClass.setInventorySlotContents(column + row * 9, (ItemStack) this.items.get(index));
                                if (flag) {
                                    CreativeInventoryGui.trashSlotClass.setInventorySlotContents(column + row * 9, null);
                                }
                            } else {
                                CreativeInventoryGui.trashSlotClass.setInventorySlotContents(column + row * 9, null);
                            }
                        }

                        column++;
                        if (!flag) {
                            continue;
                        }
                    }

                    row++;
                    if (flag) {
                        return;
                    }

                    continue rows;
                }
            }

            return;
        }
    }

    public boolean canScroll() {
        return this.items.size() > 45;
    }

    @Override
    protected void handleSlotClick(int slot, int button, boolean shift, Player player) {
    }

    @Override
    public ItemStack getStackInSlot(Player player, int slot) {
        // Empties any of the last nine slots, which are the player slots added after the grid; the
        // result is null in every case.
        if (slot >= this.slots.size() - 9 && slot < this.slots.size()) {
            Slot target = (Slot) this.slots.get(slot);
            if (target != null && target.getHasStack()) {
                target.putStack(null);
            }
        }

        return null;
    }
}
