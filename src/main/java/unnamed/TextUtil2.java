/*
 * Loads one text resource during class initialisation and uses its characters to decide which
 * characters survive stripFormatting. The resource is read through the named charset, and lines
 * that pass a prefix filter are joined without separators. Any exception while opening or reading
 * leaves only what was gathered so far, so TEXT can be empty.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TextUtil2 {

   private static final String[] strings = new String[]{"".intern(), "".intern()};
   public static final String TEXT = readResourceText();
   public static final char[] FORMAT_CODES = new char[]{};


   private static String readResourceText() {
      String text = "";
      BufferedReader reader = null;
      try {
         reader = new BufferedReader(new InputStreamReader(TextUtil2.class.getResourceAsStream(strings[0]), strings[1]));
         String line = "";
         while((line = reader.readLine()) != null) {
            if(!line.startsWith("")) {
               text = text + line;
            }
         }

         reader.close();
      } catch (Exception e) {
         ;
      }

      return text;
   }

   /**
    * With Block.enabled off, accepts any character other than 167 that appears in TEXT or has a
    * code above 32. So 'a' always passes, while a newline passes only if TEXT contains it. With
    * the flag on, any character with an odd code passes.
    */
   public static final boolean isFormattingCharacter(char c) {
      // 167 is the section sign
      return Block.enabled?(c & 1) != 0:c != 167 && (TEXT.indexOf(c) >= 0 || c > 32);
   }

   /**
    * With Block.enabled off, keeps the accepted characters in their original order. With it on,
    * the loop stops at the first character, so the result is empty.
    */
   public static String stripFormatting(String string) {
      boolean flag = Block.enabled;
      StringBuilder sb = new StringBuilder();
      char[] chars = string.toCharArray();
      int length = chars.length;
      int i;
      for(i = 0; i < length; ++i) {
         char c = chars[i];
         if(!flag && isFormattingCharacter(c)) {
            sb.append(c);
         }
         if(flag) {
            break;
         }
      }
      return sb.toString();
   }
}
