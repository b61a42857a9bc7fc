/*
 * Parses text from a Reader into a tree: a TreeReader streams the input into a TreeBuilder, and
 * the builder's root node is returned once reading ends. parseString wraps a String in a
 * StringReader and rethrows any IOException as an unchecked RuntimeException that carries the
 * decoded message.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public final class DocumentParser {

   /**
    * Message for the RuntimeException thrown by parseString; assigned once in the static block
    * below.
    */
   private static final String errorMessage;

   // decodes the string constant
   static {
      // Each char is XORed with one of five keys, chosen by its index modulo 5, and the result is
      // interned.
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 36;
            break;
         case 1:
            key = 61;
            break;
         case 2:
            key = 68;
            break;
         case 3:
            key = 124;
            break;
         default:
            key = 76;
         }
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }
      errorMessage = (new String(chars)).intern();
   }

   public DocumentNode parse(Reader reader) throws IOException, DocumentException {
      // A new builder and reader are made on every call, so calls on one parser share no tree
      // state; the root is read only after read returns.
      TreeBuilder builder = new TreeBuilder();
      TreeReader treeReader = new TreeReader();
      treeReader.read(reader, builder);
      return builder.getRootNode();
   }

   public DocumentNode parseString(String text) throws DocumentException {
      try {
         StringReader reader = new StringReader(text);
         return this.parse(reader);
      } catch (IOException e) {
         throw new RuntimeException(errorMessage, e);
      }
   }
}
