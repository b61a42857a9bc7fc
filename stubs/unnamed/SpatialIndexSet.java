// Stand-in for the Set of pending entries indexed by chunk, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpatialIndexSet extends java.util.AbstractSet {
}
