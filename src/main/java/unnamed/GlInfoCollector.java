/*
 * Builds one line of OpenGL driver information for a Callable caller. call delegates to
 * getGlVersionInfo, which joins three GL11.glGetString results with two separators decoded once in
 * the static block. glGetString reads the current OpenGL context, so call has to run on a thread
 * where a context is current.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class GlInfoCollector implements Callable {

   final Minecraft minecraft;
   /**
    * strings[0] goes between the first and second query result and strings[1] between the second
    * and third.
    */
   private static final String[] strings;

   // decodes the string constants
   static {
      String[] decoded = new String[2];
      // Both separators are decoded the same way: every char is XORed with one of five keys picked
      // by its index modulo 5, then interned.
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 66;
            break;
         case 1:
            key = 82;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 109;
            break;
         default:
            key = 47;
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
            key = 66;
            break;
         case 1:
            key = 82;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 109;
            break;
         default:
            key = 47;
         }
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }
      decoded[1] = (new String(chars)).intern();
      strings = decoded;
   }

   public GlInfoCollector(Minecraft minecraft) {
      this.minecraft = minecraft;
   }

   public String getGlVersionInfo() {
      // The three queries are issued left to right, each on its own call, and their returned text
      // is concatenated in that order.
      return GL11.glGetString(7937) + strings[0] + GL11.glGetString(7938) + strings[1] + GL11.glGetString(7936);
   }

   public Object call() {
      return this.getGlVersionInfo();
   }
}
