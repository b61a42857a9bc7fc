/*
 * Builds four permission names once, when the class loads, and wraps each in a NamedPermission
 * made with the default factory. Each name comes from a character array whose characters are XORed
 * with a key that repeats every five positions, then interned. The names and the four permissions
 * live in static fields shared by every instance, while each instance gets its own pair of
 * ThreadLocal slots. Everything static is assigned in the static block, so it is all in place
 * before any instance exists.
 */
package unnamed;

import java.security.Permission;

class PermissionGuard implements PermissionHolder {
   private static Permission permissionA;
   private static Permission permissionB;
   private static Permission permissionC;
   private static Permission permissionD;
   /**
    * Each guard instance has its own ThreadLocal, so a value stored through it is separate per
    * thread and per guard, and get returns null until a value is set.
    */
   private ThreadLocal threadState = new ThreadLocal();
   private ThreadLocal threadFlags = new ThreadLocal();
   /**
    * Holds the four names in slot order 0 to 3; final, so it is assigned exactly once, after all
    * four slots are filled.
    */
   private static final String[] permissionNames;

   static {
      // Four copies of the same loop follow, each transforming one literal and writing one slot of
      // this array.
      String[] strings = new String[4];
      char[] chars = "".toCharArray();

      int index;
      char ch;

      index = 0;
      while (index < chars.length) {
         ch = chars[index];
         int key = 0;

         // The key depends only on index % 5, so it cycles every five characters; for index 7, 7 %
         // 5 = 2 selects 63, and index 9 falls to the default.
         switch(index % 5) {
         case 0:
            key = 33;
            break;
         case 1:
            key = 77;
            break;
         case 2:
            key = 63;
            break;
         case 3:
            key = 54;
            break;
         default:
            key = 127;
         }

         // XOR is its own inverse, so running the same key cycle over the output restores the
         // input; the cast is needed because ch ^ key is an int.
         chars[index] = (char)(ch ^ key);
         ++index;
      }

      // intern returns the canonical instance, so equal names from elsewhere compare identical
      // with ==.
      strings[0] = new String(chars).intern();
      // new String(chars) copied the array, so pointing chars at the next literal leaves slot 0
      // intact.
      chars = "".toCharArray();

      index = 0;
      while (index < chars.length) {
         ch = chars[index];
         int key = 0;

         switch (index % 5) {
            case 0:
               key = 33;
               break;
            case 1:
               key = 77;
               break;
            case 2:
               key = 63;
               break;
            case 3:
               key = 54;
               break;
            default:
               key = 127;
         }

         chars[index] = (char)(ch ^ key);
         ++index;
      }

      strings[1] = (new String(chars)).intern();
      chars = "".toCharArray();

      index = 0;
      while (index < chars.length) {
         ch = chars[index];
         int key = 0;

         switch (index % 5) {
            case 0:
               key = 33;
               break;
            case 1:
               key = 77;
               break;
            case 2:
               key = 63;
               break;
            case 3:
               key = 54;
               break;
            default:
               key = 127;
         }

         chars[index] = (char)(ch ^ key);
         ++index;
      }

      strings[2] = (new String(chars)).intern();
      chars = "".toCharArray();

      index = 0;
      while (index < chars.length) {
         ch = chars[index];
         int key = 0;

         switch (index % 5) {
            case 0:
               key = 33;
               break;
            case 1:
               key = 77;
               break;
            case 2:
               key = 63;
               break;
            case 3:
               key = 54;
               break;
            default:
               key = 127;
         }

         chars[index] = (char)(ch ^ key);
         ++index;
      }

      strings[3] = (new String(chars)).intern();
      permissionNames = strings;
      // The fields do not follow slot order: A takes name 3, B name 2, C name 0 and D name 1;
      // these lines must stay after permissionNames is assigned, since they read it.
      permissionA = new NamedPermission(PermissionFactory.defaultFactory, permissionNames[3]);
      permissionB = new NamedPermission(PermissionFactory.defaultFactory, permissionNames[2]);
      permissionC = new NamedPermission(PermissionFactory.defaultFactory, permissionNames[0]);
      permissionD = new NamedPermission(PermissionFactory.defaultFactory, permissionNames[1]);
   }
}
