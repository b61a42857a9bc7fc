/*
 * A NamedOffset whose two label methods return fixed strings, decoded once when the class loads,
 * whatever name and values were passed to the constructor; those only go to the parent.
 */
package unnamed;

final class SizedLabel extends NamedOffset {

   /**
    * strings[0] is returned by getLabel and strings[1] by getPrimaryLabel.
    */
   private static final String[] strings;

   // decodes the string constants
   static {
      String[] decoded = new String[2];
      // Both entries are decoded alike: each char is XORed with one of five keys chosen by its
      // index modulo 5, and the resulting string is interned.
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 126;
            break;
         case 1:
            key = 2;
            break;
         case 2:
            key = 126;
            break;
         case 3:
            key = 103;
            break;
         default:
            key = 78;
         }
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }
      decoded[0] = (new String(chars)).intern();

      chars = "".toCharArray();
      index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 126;
            break;
         case 1:
            key = 2;
            break;
         case 2:
            key = 126;
            break;
         case 3:
            key = 103;
            break;
         default:
            key = 78;
         }
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }
      decoded[1] = (new String(chars)).intern();
      strings = decoded;
   }


   SizedLabel(String name, float firstValue, float secondValue) {
      super(name, firstValue, secondValue);
   }

   @Override
   public String getPrimaryLabel() {
      return strings[1];
   }

   @Override
   public String getLabel() {
      return strings[0];
   }
}
