// Stand-in for the enchantment target type, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum EnchantmentCategory {
}
