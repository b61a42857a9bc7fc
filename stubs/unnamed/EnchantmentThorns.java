// Stand-in for the enchantment id 5, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentThorns extends EnchantmentType {
	public EnchantmentThorns(int id, int weight) {
		super(id, weight, EnchantmentCategory.armor);
	}
}
