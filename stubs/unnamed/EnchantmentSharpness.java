// Stand-in for the damage enchantment, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EnchantmentSharpness extends EnchantmentType {
}
