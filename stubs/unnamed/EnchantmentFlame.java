// Stand-in for the enchantment id 49, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentFlame extends EnchantmentType {
}
