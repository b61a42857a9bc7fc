// Stand-in for the protection enchantment, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentProtection extends EnchantmentType {
}
