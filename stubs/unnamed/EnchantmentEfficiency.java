// Stand-in for the enchantment id 32, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentEfficiency extends EnchantmentType {
	public EnchantmentEfficiency(int id, int weight) {
		super(id, weight, EnchantmentCategory.general);
	}
}
