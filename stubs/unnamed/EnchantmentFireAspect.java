// Stand-in for the enchantment id 33, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentFireAspect extends EnchantmentType {
	public EnchantmentFireAspect(int id, int weight) {
		super(id, weight, EnchantmentCategory.general);
	}
}
