// Stand-in for the enchantment id 49, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentFlame extends EnchantmentType {
	public EnchantmentFlame(int id, int weight) {
		super(id, weight, EnchantmentCategory.general);
	}
}
