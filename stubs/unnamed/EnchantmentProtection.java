// Stand-in for the protection enchantment, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentProtection extends EnchantmentType {
	public final int protectionType;
	public EnchantmentProtection(int id, int weight, int protectionType) {
		super(id, weight, EnchantmentCategory.armor);
		this.protectionType = protectionType;
	}
	public static double reduceKnockback(Entity entity, double knockback) {
		return knockback;
	}
}
