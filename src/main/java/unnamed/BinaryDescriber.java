/*
 * Formats an int as text through Callable: the static block builds three format strings once, and
 * call() delegates to describeBinary, which uses one of them for negative values and the other two
 * for the rest.
 */
package unnamed;

import java.util.concurrent.Callable;

final class BinaryDescriber implements Callable
{
   final int value;
   private static final String[] decodedStrings;
   
   /**
    * Three identical loops fill slots 0, 1 and 2; the character at index i takes key i % 5, so
    * index 7 uses the case 2 key, 62.
    */
   static
   {
      String[] strings = new String[3];
      
      // each string is XOR-decoded with a repeating five-value key; the first character is always processed
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length)
      {
         int key;
         switch (index % 5)
         {
         case 0:
            key = 18;
            break;
         case 1:
            key = 68;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 53;
            break;
         default:
            key = 87;
         }
         
         chars[index] = (char)(chars[index] ^ key);
         index++;
      }
      
      strings[0] = (new String(chars)).intern();
      
      chars = "".toCharArray();
      index = 0;
      while (index < chars.length)
      {
         int key;
         switch (index % 5)
         {
         case 0:
            key = 18;
            break;
         case 1:
            key = 68;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 53;
            break;
         default:
            key = 87;
         }
         
         chars[index] = (char)(chars[index] ^ key);
         index++;
      }
      
      strings[1] = (new String(chars)).intern();
      
      chars = "".toCharArray();
      index = 0;
      while (index < chars.length)
      {
         int key;
         switch (index % 5)
         {
         case 0:
            key = 18;
            break;
         case 1:
            key = 68;
            break;
         case 2:
            key = 62;
            break;
         case 3:
            key = 53;
            break;
         default:
            key = 87;
         }
         
         chars[index] = (char)(chars[index] ^ key);
         index++;
      }
      
      strings[2] = (new String(chars)).intern();
      
      decodedStrings = strings;
   }
   
   BinaryDescriber(final int number)
   {
      value = number;
   }
   
   public String describeBinary()
   {
      // Negative values never reach Integer.toBinaryString, which would render them as 32
      // two's-complement bits; instead they are appended in decimal to decodedStrings[1].
      if (value < 0)
      {
         return decodedStrings[1] + value + "";
      }

      // For value 5, Integer.toBinaryString gives "101", which is the only argument used to format
      // decodedStrings[0].
      String formatted = String.format(decodedStrings[0], new Object[]{Integer.toBinaryString(value)});
      
      // All spaces are removed from the first formatted result, so any spaces that format produces
      // never reach the final text.
      String binary = formatted.replace(" ", "");
      
      // The final text comes from decodedStrings[2], with the decimal value as the first argument
      // and the space-free binary text as the second.
      formatted = String.format(decodedStrings[2], new Object[]{value, binary});
      return formatted;
   }

   @Override
   public Object call()
   {
      return describeBinary();
   }
}
