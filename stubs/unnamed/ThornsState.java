// Stand-in for the enchantment visitor for attacker modifiers, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ThornsState implements TileVisitor {
}
