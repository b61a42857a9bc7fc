// Stand-in for the target sorter, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WeightComparator implements java.util.Comparator {
}
