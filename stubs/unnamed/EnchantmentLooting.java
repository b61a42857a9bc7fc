// Stand-in for the loot-bonus enchantment, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentLooting extends EnchantmentType {
	public EnchantmentLooting(int id, int weight, EnchantmentCategory category) {
		super(id, weight, category);
	}
}
