// Stand-in for the damage enchantment, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentSharpness extends EnchantmentType {
	public final int damageType;
	public EnchantmentSharpness(int id, int weight, int damageType) {
		super(id, weight, EnchantmentCategory.WEAPON);
		this.damageType = damageType;
	}
}
