// Stand-in for the enchanted book item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantedBookItem extends Item {
	public EnchantedBookItem(int id) {
		super(id);
	}
	public NBTTagList getStoredEnchantments(ItemStack stack) {
		return null;
	}
	public void addStoredEnchantment(ItemStack stack, ColoredItem enchantment) {
	}
	public WeightedLootEntry randomLootEntry(java.util.Random random, int minCount, int maxCount, int weight) {
		return new WeightedLootEntry(new ItemStack(this, 1, 0), minCount, maxCount, weight);
	}
	public WeightedLootEntry randomLootEntry(java.util.Random random) {
		return this.randomLootEntry(random, 1, 1, 1);
	}
	public void addEntries(EnchantmentType enchantment, java.util.List items) {
	}
}
