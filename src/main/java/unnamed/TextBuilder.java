/*
 * Collects text for LogSink in a StringBuffer that clear empties and getText reads. The fixed
 * title is built once in the static initializer, which assigns title before creating the shared
 * INSTANCE. matches accepts every level and message, and format delegates to the Translator
 * instance. getHandler returns a new BlockPos at the origin on each call.
 */
package unnamed;

public class TextBuilder implements LogSink {
   public static final TextBuilder INSTANCE;
   private StringBuffer buffer;
   private static final String title;

   static {
      // Each character is XORed in place with a key picked by its index modulo 5, one character
      // per pass, while the phase flag alternates between that step and the end check.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int remaining = length;
      char[] decoded = chars;
      int phase;
      if(length == 1) {
         phase = 0;
      } else {
         phase = 1;
      }

      while(true) {
         if(phase == 0) {
            char[] target = decoded;
            int pos = index;
            while(true) {
               char c = target[pos];
               int key;
               switch(index % 5) {
               case 0:
                  key = 88;
                  break;
               case 1:
                  key = 127;
                  break;
               case 2:
                  key = 53;
                  break;
               case 3:
                  key = 84;
                  break;
               default:
                  key = 60;
                  break;
               }

               target[pos] = (char)(c ^ key);
               ++index;
               if(remaining != 0) {
                  break;
               }

               target = decoded;
               pos = remaining;
            }

            phase = 1;
            continue;
         }

         // Once every character is processed, the result is interned as the title, and only then
         // is INSTANCE built.
         if(remaining <= index) {
            title = new String(decoded).intern();
            INSTANCE = new TextBuilder();
            break;
         }

         phase = 0;
      }
   }

   public TextBuilder() {
      this.buffer = new StringBuffer();
   }

   public void clear() {
      this.buffer.setLength(0);
   }

   public String getText() {
      return this.buffer.toString();
   }

   public String getTitle() {
      return title;
   }

   /**
    * Appends to the buffer; the value returned by getTitle is not affected.
    */
   public void setTitle(String text) {
      this.buffer.append(text);
   }

   public boolean matches(int level, String message) {
      return true;
   }

   public String format(String key, Object... args) {
      return Translator.getInstance().format(key, args);
   }

   public BlockPos getHandler() {
      return new BlockPos(0, 0, 0);
   }
}
