/*
 * Serves as a raw Comparator over Placeable entries for a RecipeBuilder. compare casts both
 * arguments and hands them to compareEntries, so passing any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

class SortComparator
    implements Comparator
{

    SortComparator(RecipeBuilder t1)
    {
        owner = t1;
    }

    // Chain matchers go after secondary items; otherwise entries sort by descending order value
    public int compareEntries(Placeable s1, Placeable s2)
    {
        if (Block.enabled)
        {
            int chainValue = s1 instanceof ChainMatcher ? 1 : 0;
            return chainValue > s1.getCount() ? 1 : 0;
        }
        if(s1 instanceof ChainMatcher && s2 instanceof SecondaryItem)
        {
            return 1;
        }
        if(s2 instanceof ChainMatcher && s1 instanceof SecondaryItem)
        {
            return -1;
        }
        // Higher counts sort first: with counts 5 and 3, the entry with 5 comes first, and the
        // method returns -1 when that entry is s1.
        if(s2.getCount() < s1.getCount())
        {
            return -1;
        }
        if(s2.getCount() > s1.getCount())
        {
            return 1;
        }
        return 0;
    }

    public int compare(Object obj, Object other)
    {
        return compareEntries((Placeable)obj, (Placeable)other);
    }

    final RecipeBuilder owner;
}
