// Stand-in for the enchantment target type, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum EnchantmentCategory {
	general, armor, WEAPON, LOOTING_ITEMS, LOOTING_1_ITEMS;
	public boolean canEnchant(Item item) {
		if (this == general) {
			return true;
		}
		if (this == armor) {
			return item instanceof ItemArmor;
		}
		if (this == WEAPON) {
			return item instanceof ItemSword;
		}
		return false;
	}
}
