/*
 * A furnace slot that accepts only non-null stacks whose item reports isFuel, and holds up to 64
 * items.
 */
package unnamed;

class FilteredSlot extends Slot {

    public FilteredSlot(FurnaceContainer2 containerfurnace2, Inventory iinventory, int i, int j, int k) {
        super(iinventory, i, j, k);
        this.container = containerfurnace2;
    }

    @Override
    public boolean isItemValid(ItemStack itemstack) {
        return itemstack != null ? Item.itemsList[itemstack.itemId].isFuel() : false;
    }

    @Override
    public int getSlotStackLimit() {
        return 64;
    }

    final FurnaceContainer2 container;
}
