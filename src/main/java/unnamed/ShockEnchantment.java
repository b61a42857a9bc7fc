/*
 * Defines an armor enchantment whose applyEffect may damage an entity on behalf of a living
 * creature and wear down that creature's SHOCK item. It overrides the parent's cost, weight and
 * item rules. The static helpers split the effect into a chance roll, a damage roll and the
 * application, which reads the level and item from the creature through EnchantmentHelper. The
 * string table built in the static initializer supplies the sound key and the description id.
 */
package unnamed;

import java.util.Random;

public class ShockEnchantment extends EnchantmentType {
    private static final String[] keys;
    
    public ShockEnchantment(final int n, final int n2) {
        super(n, n2, EnchantmentCategory.armor);
        this.setDescriptionId(ShockEnchantment.keys[1]);
    }
    
    @Override
    public int getMinCost(final int n) {
        // Level 1 costs 10 and each further level adds 20, so level 3 costs 50.
        return 10 + (n - 1) * 20;
    }
    
    @Override
    public int getMaxCost(final int n) {
        // Calls the parent's getMinCost, not the override above, so the upper bound is the
        // parent's minimum plus 50.
        return super.getMinCost(n) + 50;
    }
    
    @Override
    public int getWeight() {
        return 3;
    }
    
    @Override
    public boolean canEnchant(final ItemStack itemStack) {
        // Any armor item qualifies; other items fall back to the parent's rule.
        return itemStack.getItem() instanceof ItemArmor || super.canEnchant(itemStack);
    }
    
    public static boolean rollChance(final int n, final Random random) {
        // Gives 15% per level, so level 2 gives 0.30. From level 7 on, 1.05 exceeds every
        // nextFloat result and the roll always succeeds; level 0 or below never does.
        return n > 0 && random.nextFloat() < 0.15f * n;
    }
    
    public static int rollLevel(final int n, final Random random) {
        // Levels above 10 give a fixed amount, so 13 gives 3; otherwise the result is 1 to 4.
        if (n > 10) {
            return n - 10;
        }
        return 1 + random.nextInt(4);
    }
    
    public static void applyEffect(final Entity entity2, final LivingCreature livingCreature, final Random random) {
        final boolean controlBlock = Block.enabled;
        final int baneLevel = EnchantmentHelper.getBaneLevel(livingCreature);
        final ItemStack enchantedItem = EnchantmentHelper.getEnchantedItem(EnchantmentType.SHOCK, livingCreature);
        final boolean rollChance = rollChance(baneLevel, random);
        // With Block.enabled false, a successful roll makes entity2 take rollLevel damage credited
        // to livingCreature, plays sound keys[0], and costs the item 3. A failed roll costs the
        // item 1. A missing item skips the wear but not the damage or sound. rollChance draws from
        // random before rollLevel does.
        if (controlBlock || rollChance) {
            if (!controlBlock) {
                entity2.attackEntityFrom(DamageSource.causedBy((Entity) livingCreature), rollLevel(baneLevel, random));
            }
            entity2.playSound(ShockEnchantment.keys[0], 0.5f, 1.0f);
            if (!controlBlock && enchantedItem == null) {
                return;
            }
            enchantedItem.damageItem(3, livingCreature);
            if (!controlBlock) {
                return;
            }
        }
        if (!controlBlock && enchantedItem == null) {
            return;
        }
        enchantedItem.damageItem(1, livingCreature);
    }
    
    // decodes the XOR-masked string table
    static {
        // Both entries are built the same way: each character's key is picked by its index modulo
        // 5, so index 7 uses the third key, and the result is interned. keys[0] is the sound and
        // keys[1] the description id.
        final String[] a2 = new String[2];
        final char[] charArray = "".toCharArray();
        int i = 0;
        while (i < charArray.length) {
            int n3;
            switch (i % 5) {
                case 0: {
                    n3 = 52;
                    break;
                }
                case 1: {
                    n3 = 105;
                    break;
                }
                case 2: {
                    n3 = 12;
                    break;
                }
                case 3: {
                    n3 = 108;
                    break;
                }
                default: {
                    n3 = 91;
                    break;
                }
            }
            charArray[i] = (char)(charArray[i] ^ n3);
            ++i;
        }
        a2[0] = new String(charArray).intern();
        final char[] charArray2 = "".toCharArray();
        int j = 0;
        while (j < charArray2.length) {
            int n5;
            switch (j % 5) {
                case 0: {
                    n5 = 52;
                    break;
                }
                case 1: {
                    n5 = 105;
                    break;
                }
                case 2: {
                    n5 = 12;
                    break;
                }
                case 3: {
                    n5 = 108;
                    break;
                }
                default: {
                    n5 = 91;
                    break;
                }
            }
            charArray2[j] = (char)(charArray2[j] ^ n5);
            ++j;
        }
        a2[1] = new String(charArray2).intern();
        keys = a2;
    }
}
