// Stand-in for the enchantment visitor for attacker modifiers, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ThornsState implements TileVisitor {
	public int level;
	public LivingCreature attacker;
	public void visit(EnchantmentType enchantment, short level) {
		this.level += enchantment.getDamageBonus(level, this.attacker);
	}
}
