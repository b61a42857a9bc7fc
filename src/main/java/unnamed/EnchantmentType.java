/*
 * Defines the shared base for enchantment kinds and builds a fixed table of them when the class
 * loads. The static initializer unmasks the message strings, then allocates REGISTRY, then
 * constructs each single-instance constant. Each constructor files its instance into REGISTRY at
 * its id, so MESSAGES and REGISTRY must exist before any constant is built. VALUES is then packed
 * from the filled registry slots. Subclasses override the cost, damage and compatibility hooks,
 * while naming and display text go through MESSAGES and Translator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class EnchantmentType {
   /**
    * Public and not final, so the accepted item category can be reassigned after construction;
    * canEnchant reads it on every call.
    */
   public EnchantmentCategory category;
   public final int id;
   public static final EnchantmentType PROTECTION_2;
   public static final EnchantmentType[] VALUES;
   public static final EnchantmentType THORNS;
   public static final EnchantmentType EFFICIENCY;
   public static final EnchantmentType POWER;
   public static final EnchantmentType BLAZE;
   public static final EnchantmentType DAMAGE;
   public static final EnchantmentType PROTECTION_0;
   public static final EnchantmentType FIRE_ASPECT;
   public static final EnchantmentType INFINITY;
   public static final EnchantmentType[] REGISTRY;
   public static final EnchantmentType SIMPLE;
   public static final EnchantmentType LOOTING;
   public static final EnchantmentType FLAME;
   public static final EnchantmentType LOOTING_1;
   public static final EnchantmentType SHARPNESS_0;
   public static final EnchantmentType SHOCK;
   public static final EnchantmentType SHARPNESS_1;
   public static final EnchantmentType PROTECTION_1;
   public static final EnchantmentType PROTECTION_4;
   public static final EnchantmentType SHARPNESS_2;
   public static final EnchantmentType PROTECTION_3;
   public static final EnchantmentType FEATHER_FALLING;
   public static final EnchantmentType UNBREAKING;
   private final int maxLevel;
   protected String name;
   /**
    * Index 0 prefixes description ids, index 1 prefixes level keys in getDisplayName, and index 2
    * is the duplicate-id error text.
    */
   private static final String[] MESSAGES;

   static {
      // the messages are stored XOR-masked with a five-value key
      String[] messages = new String[3];
      String[] encoded = {"", "", ""};
      // The character at position i is XORed with the key picked by i % 5, so the key pattern
      // repeats every five characters.
      for (int index = 0; index < encoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
               key = 89;
               break;
            case 1:
               key = 96;
               break;
            case 2:
               key = 109;
               break;
            case 3:
               key = 15;
               break;
            default:
               key = 41;
            }

            chars[i] = (char)(chars[i] ^ key);
         }

         messages[index] = (new String(chars)).intern();
      }

      MESSAGES = messages;
      // Must be allocated before any constant below, since each constructor writes into it; an id
      // outside 0 to 255 makes the array store throw.
      REGISTRY = new EnchantmentType[256];
      PROTECTION_0 = new EnchantmentProtection(0, 10, 0);
      PROTECTION_1 = new EnchantmentProtection(1, 5, 1);
      PROTECTION_2 = new EnchantmentProtection(2, 5, 2);
      PROTECTION_3 = new EnchantmentProtection(3, 2, 3);
      PROTECTION_4 = new EnchantmentProtection(4, 5, 4);
      THORNS = new EnchantmentThorns(5, 2);
      SIMPLE = new SimpleTile(6, 2);
      SHOCK = new ShockEnchantment(7, 1);
      SHARPNESS_0 = new EnchantmentSharpness(16, 10, 0);
      SHARPNESS_1 = new EnchantmentSharpness(17, 5, 1);
      SHARPNESS_2 = new EnchantmentSharpness(18, 5, 2);
      FEATHER_FALLING = new EnchantmentFeatherFalling(19, 5);
      DAMAGE = new DamageEnchantment(20, 2);
      LOOTING = new EnchantmentLooting(21, 2, EnchantmentCategory.LOOTING_ITEMS);
      EFFICIENCY = new EnchantmentEfficiency(32, 10);
      FIRE_ASPECT = new EnchantmentFireAspect(33, 1);
      UNBREAKING = new EnchantmentUnbreaking(34, 5);
      LOOTING_1 = new EnchantmentLooting(35, 2, EnchantmentCategory.LOOTING_1_ITEMS);
      POWER = new EnchantmentPower(48, 10);
      FLAME = new EnchantmentFlame(49, 2);
      BLAZE = new DelayedBlock(50, 2);
      INFINITY = new EnchantmentInfinity(51, 1);
      // Walks REGISTRY in index order, so VALUES lists instances sorted by id with empty slots
      // dropped; an instance constructed later lands in REGISTRY but not in VALUES.
      List<EnchantmentType> registered = new ArrayList<>();
      for (EnchantmentType type : REGISTRY) {
         if (type != null) {
            registered.add(type);
         }
      }

      VALUES = registered.toArray(new EnchantmentType[0]);
   }

   /**
    * A second instance with an id already taken throws IllegalArgumentException and leaves the
    * first registration in place.
    */
   protected EnchantmentType(int id, int maxLevel, EnchantmentCategory category) {
      this.id = id;
      this.maxLevel = maxLevel;
      this.category = category;
      if (REGISTRY[id] != null) {
         throw new IllegalArgumentException(MESSAGES[2]);
      } else {
         REGISTRY[id] = this;
      }
   }

   public int getMaxLevel() {
      return this.maxLevel;
   }

   public int getMinLevel() {
      return 1;
   }

   public int getWeight() {
      return 1;
   }

   /**
    * Level 1 costs 11 and level 3 costs 31.
    */
   public int getMinCost(int level) {
      return 1 + 10 * level;
   }

   /**
    * Calls the overridable getMinCost, so a subclass that changes the minimum shifts this window
    * with it; level 1 gives 11 to 16.
    */
   public int getMaxCost(int level) {
      return this.getMinCost(level) + 5;
   }

   public int getDamageBonus(int level, DamageSource source) {
      return 0;
   }

   public int getDamageBonus(int level, LivingCreature creature) {
      return 0;
   }

   /**
    * Only the very same instance is refused; overrides can refuse more.
    */
   public boolean isCompatibleWith(EnchantmentType other) {
      return this != other;
   }

   public EnchantmentType setDescriptionId(String name) {
      this.name = name;
      return this;
   }

   /**
    * If setDescriptionId was never called, name is null and the concatenation ends in the text
    * null.
    */
   public String getDescriptionId() {
      return MESSAGES[0] + this.name;
   }

   /**
    * Translates the description id and a level key made of MESSAGES[1] plus the number, then joins
    * them with a space; level 3 looks up MESSAGES[1] followed by 3.
    */
   public String getDisplayName(int level) {
      String translated = Translator.translate(this.getDescriptionId());
      return translated + " " + Translator.translate(MESSAGES[1] + level);
   }

   /**
    * Delegates to the current category with the stack's item, so the answer follows any change to
    * the category field.
    */
   public boolean canEnchant(ItemStack stack) {
      return this.category.canEnchant(stack.getItem());
   }
}
