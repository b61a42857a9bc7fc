/*
 * Acts as both an applet and its own stub, answering parameter lookups from a map given to the
 * constructor. isActive always reports true, appletResize ignores size changes, and
 * getDocumentBase builds its URL from a stored string.
 */
package unnamed;

import java.applet.Applet;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class ParameterApplet extends Applet implements AppletStub {
   /**
    * The parameters we hold
    */
   final Map parameters;

   public ParameterApplet(Map _params) {
      this.parameters = _params;
   }

   public void appletResize(int width, int height) {
   }

   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public URL getDocumentBase() {
      try {
         return new URL(strings[0]);
      } catch (MalformedURLException e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public String getParameter(String string) {
      // When Block.enabled is false, a missing key prints a message with the key to standard error
      // and yields null; otherwise the map's own result is returned.
      if (!Block.enabled && !this.parameters.containsKey(string)) {
         System.err.println(strings[1] + string);
         return null;
      }
      // The cast throws ClassCastException if the key maps to a value that is not a String.
      return (String)this.parameters.get(string);
   }

   private static final String[] strings;

   static {
      String[] decoded = new String[2];
      char[] chars = "".toCharArray();
      int i = 0;
      // each character is XOR-ed with a repeating five-value key
      while (i < chars.length) {
         int key;
         switch (i % 5) {
            case 0:
               key = 95;
               break;
            case 1:
               key = 111;
               break;
            case 2:
               key = 110;
               break;
            case 3:
               key = 91;
               break;
            default:
               key = 54;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      decoded[0] = new String(chars).intern();
      chars = "".toCharArray();
      i = 0;
      while (i < chars.length) {
         int key;
         switch (i % 5) {
            case 0:
               key = 95;
               break;
            case 1:
               key = 111;
               break;
            case 2:
               key = 110;
               break;
            case 3:
               key = 91;
               break;
            default:
               key = 54;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
         i++;
      }
      decoded[1] = new String(chars).intern();
      strings = decoded;
   }
}
