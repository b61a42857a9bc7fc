// Stand-in for the enchantment id 19, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentFeatherFalling extends EnchantmentType {
	public EnchantmentFeatherFalling(int id, int weight) {
		super(id, weight, EnchantmentCategory.WEAPON);
	}
}
