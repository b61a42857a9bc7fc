/*
 * Builds path values owned by a Pipeline, each holding a list of Filter parts. create starts with
 * no parts, append copies the current list and adds one filter at the end, and withSingle keeps
 * the owner but starts a new list with only the given filter. The constructor passes the
 * superclass a text made of a stored prefix and the parts joined by joinParts, so that text is
 * fixed when the path is built.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public final class ComponentPath extends PathElement {

   final Pipeline owner;
   final List parts;
   private static final String[] TEXTS = {decode(""), decode(""), decode("")};


   static PathElement create(Pipeline pipeline) {
      return new ComponentPath(pipeline, new LinkedList());
   }

   static PathElement append(ComponentPath path, Filter filter) {
      // Copying first leaves the original path's list unchanged, so earlier paths keep their own
      // parts.
      LinkedList parts = new LinkedList(path.parts);
      parts.add(filter);
      return new ComponentPath(path.owner, parts);
   }

   static PathElement withSingle(ComponentPath path, Filter filter) {
      LinkedList parts = new LinkedList();
      parts.add(filter);
      return new ComponentPath(path.owner, parts);
   }

   private ComponentPath(Pipeline owner, List parts) {
      super(TEXTS[0] + joinParts(parts) + "");
      this.owner = owner;
      this.parts = parts;
   }

   // Stored literals are XOR-encoded with a repeating five-value key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
            case 0:
               key = 126;
               break;
            case 1:
               key = 105;
               break;
            case 2:
               key = 67;
               break;
            case 3:
               key = 89;
               break;
            default:
               key = 94;
               break;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   /**
    * Walks the list from last to first, so parts [a, b] give b's describe text, then a separator,
    * then a's; no separator follows the last one written. An empty list returns an empty string.
    * When Block.enabled is set, only the last part's text is written.
    */
   static String joinParts(List parts) {
      boolean enabled = Block.enabled;
      StringBuilder sb = new StringBuilder();
      int i = parts.size() - 1;

      while(i >= 0) {
         sb.append(((Filter)parts.get(i)).describe());
         if(enabled) {
            break;
         }

         if(i != 0) {
            sb.append("");
         }

         --i;
      }

      return sb.toString();
   }

   @Override
   public String toString() {
      // Shows the owner and the raw parts list between stored labels and a closing brace, unlike
      // the reversed text given to the superclass.
      return TEXTS[2] + this.owner + TEXTS[1] + this.parts + '}';
   }

}
