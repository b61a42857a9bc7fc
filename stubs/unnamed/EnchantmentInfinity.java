// Stand-in for the enchantment id 51, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentInfinity extends EnchantmentType {
	public EnchantmentInfinity(int id, int weight) {
		super(id, weight, EnchantmentCategory.general);
	}
}
