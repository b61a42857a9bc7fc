// Stand-in for the enchantment visitor interface, which no file of the tree holds: only the members the tree calls.
package unnamed;

public interface TileVisitor {
	void visit(EnchantmentType enchantment, short level);
}
