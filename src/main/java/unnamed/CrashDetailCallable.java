/*
 * Builds a one-line description of the given RuleSet's save version. buildDetail picks a label
 * from a static four-entry string table by that version and formats the version number together
 * with the label. The static initializer fills the table once, by decoding four literals with XOR,
 * before any instance can use it.
 */
package unnamed;

import java.util.concurrent.Callable;

class CrashDetailCallable implements Callable {
   final RuleSet source;
   private static final String[] strings;

   CrashDetailCallable(RuleSet source) {
      this.source = source;
   }

   public String buildDetail() {
      // Entry 3 is the fallback label for every version other than 19132 and 19133.
      String label = strings[3];

      try {
         // Any throwable from getSaveVersion here is swallowed, which leaves the fallback label in
         // place.
         switch(source.getSaveVersion()) {
         case 19132:
            label = strings[0];
            break;
         case 19133:
            label = strings[2];
         }
      } catch (Throwable ignored) {
      }

      // getSaveVersion is called a second time outside the try, so a throw here reaches the
      // caller; the boxed version is the first format argument and the label is the second.
      return String.format(strings[1], new Object[]{Integer.valueOf(source.getSaveVersion()), label});
   }

   public Object call() {
      return this.buildDetail();
   }

   static {
      String[] decoded = new String[4];
      // each literal is XOR-decoded in place with a repeating five-step key
      char[] chars = "".toCharArray();
      int index = 0;
      int key;
      // The key follows index mod 5, so index 7 uses 7 % 5 = 2 and is XORed with 18; each literal
      // below repeats the same cycle.
      while (index < chars.length) {
         switch(index % 5) {
         case 0:
            key = 76;
            break;
         case 1:
            key = 75;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 20;
            break;
         default:
            key = 65;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      // Interning makes each decoded entry share the canonical pooled String instance.
      decoded[0] = (new String(chars)).intern();

      chars = "".toCharArray();
      index = 0;
      while (index < chars.length) {
         switch(index % 5) {
         case 0:
            key = 76;
            break;
         case 1:
            key = 75;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 20;
            break;
         default:
            key = 65;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      decoded[1] = (new String(chars)).intern();

      chars = "".toCharArray();
      index = 0;
      while (index < chars.length) {
         switch(index % 5) {
         case 0:
            key = 76;
            break;
         case 1:
            key = 75;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 20;
            break;
         default:
            key = 65;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      decoded[2] = (new String(chars)).intern();

      chars = "".toCharArray();
      index = 0;
      while (index < chars.length) {
         switch(index % 5) {
         case 0:
            key = 76;
            break;
         case 1:
            key = 75;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 20;
            break;
         default:
            key = 65;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      decoded[3] = (new String(chars)).intern();
      // The array is published to the static field only after all four entries are set.
      strings = decoded;
   }
}
