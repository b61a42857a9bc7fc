/*
 * Weapon enchantment type whose minimum cost starts at 10 and rises 20 per level, so level 3 needs
 * 50; its fixed weight of 2 caps the levels getCompatibleEnchantments tries at 2.
 */
package unnamed;

public class DamageEnchantment extends EnchantmentType {

   private static final String DESCRIPTION_ID = "".intern();


   protected DamageEnchantment(int id, int weight) {
      super(id, weight, EnchantmentCategory.WEAPON);
      this.setDescriptionId(DESCRIPTION_ID);
   }

   @Override
   public int getMinCost(int level) {
      return 10 + 20 * (level - 1);
   }

   @Override
   public int getMaxCost(int level) {
      return super.getMinCost(level) + 50;
   }

   @Override
   public int getWeight() {
      return 2;
   }
}
