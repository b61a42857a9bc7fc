// Stand-in for the unbreaking enchantment, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentUnbreaking extends EnchantmentType {
	public EnchantmentUnbreaking(int id, int weight) {
		super(id, weight, EnchantmentCategory.general);
	}
	public static boolean negateDamage(ItemStack stack, int level, java.util.Random random) {
		return level > 0 && random.nextInt(level + 1) > 0;
	}
}
