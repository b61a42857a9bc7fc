/*
 * A damage source tied to an entity. getEntity returns the entity given to the constructor, and
 * getDisplayName formats the key made of keyPrefix plus the damage type with the player's name and
 * the entity's name. With Block.enabled false, isFilteredWrapper is true only for a non-null
 * LivingCreature that is not a Player.
 */
package unnamed;

public class NamedWrapper extends DamageSource {
   /**
    * isFilteredWrapper accepts null here, but getDisplayName calls getEntityName on it, so display
    * needs a non-null entity.
    */
   protected Entity wrapped;
   private static final String keyPrefix;

   static {
      keyPrefix = decode("");
   }

   // Reverses the per-character XOR applied to this class's string literals.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 5) {
            case 0:
               key = 111;
               break;
            case 1:
               key = 55;
               break;
            case 2:
               key = 86;
               break;
            case 3:
               key = 48;
               break;
            default:
               key = 44;
               break;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }

   public NamedWrapper(String key, Entity wrapped) {
      super(key);
      this.wrapped = wrapped;
   }

   @Override
   public Entity getEntity() {
      return this.wrapped;
   }

   @Override
   public String getDisplayName(Player player) {
      // The player's name is the first format argument and the entity's name is the second.
      return Translator.format(keyPrefix + this.damageType, player.name, this.wrapped.getEntityName());
   }

   @Override
   public boolean isFilteredWrapper() {
      boolean enabled = Block.enabled;
      Entity entity = this.wrapped;
      if (!enabled) {
         if (entity == null) {
            boolean result = false;
            return result;
         }

         entity = this.wrapped;
      }

      boolean living = entity instanceof LivingCreature;
      if (!enabled) {
         if (!living) {
            boolean result = false;
            return result;
         }

         // The variable is reused for the Player test, and a Player result makes the method return
         // false.
         living = this.wrapped instanceof Player;
      }

      if (enabled) {
         return living;
      }
      if (!living) {
         return true;
      }
      living = false;
      return living;
   }
}
