/*
 * Wraps an entity as a Callable whose result is a text label: the entity's name from EntityNames,
 * the suffix constant, the class's canonical name and a closing parenthesis.
 */
package unnamed;

import java.util.concurrent.Callable;

class ToStringTask implements Callable {
   final Entity owner;
   private static final String suffix;

   ToStringTask(Entity owner) {
      this.owner = owner;
   }

   public String describe() {
      return EntityNames.getName(this.owner) + suffix + this.owner.getClass().getCanonicalName() + ")";
   }

   public Object call() {
      return this.describe();
   }

   // Decodes the string constant
   static {
      // Each character is XORed with a key picked by its index modulo 5, and the result is
      // interned into suffix.
      char[] chars = "".toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 22;
            break;
         case 1:
            key = 104;
            break;
         case 2:
            key = 124;
            break;
         case 3:
            key = 41;
            break;
         default:
            key = 86;
            break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      suffix = new String(chars).intern();
   }
}
