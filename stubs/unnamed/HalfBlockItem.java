// Stand-in for the slab item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HalfBlockItem extends BlockItem {
}
