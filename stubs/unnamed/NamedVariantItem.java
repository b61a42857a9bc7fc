// Stand-in for the block item with named subtypes, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedVariantItem extends BlockItem {
}
