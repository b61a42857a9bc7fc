// Stand-in for the unbreaking enchantment, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentUnbreaking extends EnchantmentType {
}
