// Stand-in for an enchantment despite its name, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DelayedBlock extends EnchantmentType {
	public DelayedBlock(int id, int weight) {
		super(id, weight, EnchantmentCategory.general);
	}
}
