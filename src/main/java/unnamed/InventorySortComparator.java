package unnamed;

import java.util.Comparator;

class InventorySortComparator implements Comparator
{
    final Screen inventory;
    final StatsSlot sorter;
    
    InventorySortComparator(final StatsSlot par1InventorySorter, final Screen par2GuiContainerCreative) {
        this.sorter = par1InventorySorter;
        this.inventory = par2GuiContainerCreative;
    }
    
    // Entries without a stat in the sorted column go last; ties fall back to the item id
    public int compareStacks(final Slot2 par1Slot, final Slot2 par2Slot) {
        final boolean x = Block.enabled;
        final int i = par1Slot.getItemId();
        final int j = par2Slot.getItemId();
        TextFormats statbase1 = null;
        TextFormats statbase2 = null;
        int column = this.sorter.sortColumn;
    Label_0085:
        {
            if (!x) {
                if (column == 0) {
                    statbase1 = StatList.firstColumnStats[i];
                    statbase2 = StatList.firstColumnStats[j];
                    break Label_0085;
                }
                column = this.sorter.sortColumn;
            }
            int expected = 1;
            if (!x) {
                if (column == expected) {
                    statbase1 = StatList.secondColumnStats[i];
                    statbase2 = StatList.secondColumnStats[j];
                    break Label_0085;
                }
                column = this.sorter.sortColumn;
                expected = 2;
            }
            if (column == expected) {
                statbase1 = StatList.thirdColumnStats[i];
                statbase2 = StatList.thirdColumnStats[j];
            }
        }
        TextFormats statbase = statbase1;
        if (!x) {
            if (statbase == null) {
                if (statbase2 == null) {
                    return i - j;
                }
            }
            if (statbase1 == null) {
                return 1;
            }
            statbase = statbase2;
        }
        if (statbase == null) {
            return -1;
        }
        final int k = this.sorter.screen.statWriter.getValue(statbase1);
        final int l = this.sorter.screen.statWriter.getValue(statbase2);
        if (!x) {
            if (k != l) {
                return (k - l) * this.sorter.sortOrder;
            }
            return i - j;
        }
        return k - l;
    }
    
    @Override
    public int compare(final Object par1Obj, final Object par2Obj) {
        return this.compareStacks((Slot2)par1Obj, (Slot2)par2Obj);
    }
}
