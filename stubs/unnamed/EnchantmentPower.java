// Stand-in for the enchantment id 48, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentPower extends EnchantmentType {
	public EnchantmentPower(int id, int weight) {
		super(id, weight, EnchantmentCategory.general);
	}
}
