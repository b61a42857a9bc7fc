// Stand-in for the enchantment visitor summing protection, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ProtectionState implements TileVisitor {
	public int count;
	public DamageSource source;
	public void visit(EnchantmentType enchantment, short level) {
		this.count += enchantment.getDamageBonus(level, this.source);
	}
}
