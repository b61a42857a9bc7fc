/*
 * Sorts item stat rows by the stats screen's current column and direction. compareStacks picks
 * break, craft or use stats for both items and orders them by values read through the owning
 * StatsScreen's statWriter. compare casts raw arguments to ItemStat.
 */
package unnamed;

import java.util.Comparator;

class InventorySortComparator implements Comparator
{
    final Screen inventory;
    final SelectableListGui sorter;
    
    InventorySortComparator(final SelectableListGui par1InventorySorter, final Screen par2GuiContainerCreative) {
        this.sorter = par1InventorySorter;
        this.inventory = par2GuiContainerCreative;
    }
    
    // Entries without a stat in the sorted column go last; ties fall back to the item id
    public int compareStacks(final ItemStat par1Slot, final ItemStat par2Slot) {
        final boolean x = Block.enabled;
        final int i = par1Slot.getItemId();
        final int j = par2Slot.getItemId();
        TextFormats statbase1 = null;
        TextFormats statbase2 = null;
        // Column 0 selects break stats, 1 craft stats and 2 use stats; any other column leaves
        // both stats null, so rows order by item id alone.
        int column = this.sorter.sortColumn;
    Label_0085:
        {
            if (!x) {
                if (column == 0) {
                    // Item ids index the stat arrays directly and must be in range.
                    statbase1 = StatList.breakStats[i];
                    statbase2 = StatList.breakStats[j];
                    break Label_0085;
                }
                column = this.sorter.sortColumn;
            }
            int expected = 1;
            if (!x) {
                if (column == expected) {
                    statbase1 = StatList.craftStats[i];
                    statbase2 = StatList.craftStats[j];
                    break Label_0085;
                }
                column = this.sorter.sortColumn;
                expected = 2;
            }
            if (column == expected) {
                statbase1 = StatList.useStats[i];
                statbase2 = StatList.useStats[j];
            }
        }
        TextFormats statbase = statbase1;
        if (!x) {
            if (statbase == null) {
                if (statbase2 == null) {
                    return i - j;
                }
            }
            // Only statbase1 is null here, so its row sorts after; a lone null statbase2 returns
            // -1 below.
            if (statbase1 == null) {
                return 1;
            }
            statbase = statbase2;
        }
        if (statbase == null) {
            return -1;
        }
        // sorter.owner must be a StatsScreen, or the cast fails.
        final int k = ((StatsScreen) this.sorter.owner).statWriter.getValue(statbase1);
        final int l = ((StatsScreen) this.sorter.owner).statWriter.getValue(statbase2);
        if (!x) {
            if (k != l) {
                // sortState scales the difference, so a negative state reverses the order; for
                // example, values 5 and 2 with state -1 give -3.
                return (k - l) * this.sorter.sortState;
            }
            return i - j;
        }
        return k - l;
    }
    
    @Override
    public int compare(final Object par1Obj, final Object par2Obj) {
        return this.compareStacks((ItemStat)par1Obj, (ItemStat)par2Obj);
    }
}
