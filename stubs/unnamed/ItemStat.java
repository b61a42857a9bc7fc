// Stand-in for an item statistic row in the stats list, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemStat {
}
