/*
 * Holds a named NBT compound belonging to a TileEntity, plus an integer handed to the superclass,
 * and converts it to and from one NBTTagCompound. A static initializer builds three key strings
 * once at class load; the compound constructor reads with them and toCompound writes with the same
 * ones, so the two stay symmetric. The other constructor starts the integer at 1 and takes data
 * and name directly.
 */
package unnamed;

class PersistentRecord extends IndexHolder {
   public final NBTTagCompound data;
   public final String name;
   /**
    * Not written by toCompound, so callers supply it again when rebuilding a record from a
    * compound.
    */
   final TileEntity owner;
   /**
    * Slot 0 keys the integer, slot 1 the name and slot 2 the data compound; every read and write
    * in this class goes through these slots.
    */
   private static final String[] decodedStrings;

   static {
      String[] strings = new String[3];
      char[] characters = "".toCharArray();
      int length = characters.length;
      int index = 0;
      int end = length;
      char[] buffer = characters;
      // Three identical state machines follow, one per slot, each nested in the completion branch
      // of the previous one so slots fill in order 0, 1, 2.
      int state;
      // State 0 transforms the character at index; state 1 checks whether index has reached the
      // end. Only a one-character array starts in state 0.
      if (length == 1) {
         state = 0;
      } else {
         state = 1;
      }
      outer: while (true) {
         if (state == 0) {
            char[] target = buffer;
            int position = index;
            while (true) {
               char c = target[position];
               int key;
               // The xor key cycles with period five over the character position, so a given
               // position always gets the same key.
               switch (index % 5) {
                  case 0:
                     key = 89;
                     break;
                  case 1:
                     key = 46;
                     break;
                  case 2:
                     key = 4;
                     break;
                  case 3:
                     key = 3;
                     break;
                  default:
                     key = 111;
                     break;
               }
               target[position] = (char) (c ^ key);
               index++;
               // end is non-zero whenever this branch runs, so exactly one character is processed
               // before control returns to the end check.
               if (end != 0) {
                  break;
               }
               target = buffer;
               position = end;
            }
            state = 1;
            continue;
         }
         if (end <= index) {
            // The array is complete here; interning makes the key share the pooled string
            // instance.
            strings[0] = new String(buffer).intern();
            char[] characters2 = "".toCharArray();
            int length2 = characters2.length;
            int index2 = 0;
            int end2 = length2;
            char[] buffer2 = characters2;
            int state2;
            if (length2 == 1) {
               state2 = 0;
            } else {
               state2 = 1;
            }
            while (true) {
               if (state2 == 0) {
                  char[] target2 = buffer2;
                  int position2 = index2;
                  while (true) {
                     char c = target2[position2];
                     int key;
                     switch (index2 % 5) {
                        case 0:
                           key = 89;
                           break;
                        case 1:
                           key = 46;
                           break;
                        case 2:
                           key = 4;
                           break;
                        case 3:
                           key = 3;
                           break;
                        default:
                           key = 111;
                           break;
                     }
                     target2[position2] = (char) (c ^ key);
                     index2++;
                     if (end2 != 0) {
                        break;
                     }
                     target2 = buffer2;
                     position2 = end2;
                  }
                  state2 = 1;
                  continue;
               }
               if (end2 <= index2) {
                  strings[1] = new String(buffer2).intern();
                  char[] characters3 = "".toCharArray();
                  int length3 = characters3.length;
                  int index3 = 0;
                  int end3 = length3;
                  char[] buffer3 = characters3;
                  int state3;
                  if (length3 == 1) {
                     state3 = 0;
                  } else {
                     state3 = 1;
                  }
                  while (true) {
                     if (state3 == 0) {
                        char[] target3 = buffer3;
                        int position3 = index3;
                        while (true) {
                           char c = target3[position3];
                           int key;
                           switch (index3 % 5) {
                              case 0:
                                 key = 89;
                                 break;
                              case 1:
                                 key = 46;
                                 break;
                              case 2:
                                 key = 4;
                                 break;
                              case 3:
                                 key = 3;
                                 break;
                              default:
                                 key = 111;
                                 break;
                           }
                           target3[position3] = (char) (c ^ key);
                           index3++;
                           if (end3 != 0) {
                              break;
                           }
                           target3 = buffer3;
                           position3 = end3;
                        }
                        state3 = 1;
                        continue;
                     }
                     if (end3 <= index3) {
                        strings[2] = new String(buffer3).intern();
                        // The array is published only after all three slots are set, and break
                        // outer ends the whole initializer.
                        decodedStrings = strings;
                        break outer;
                     }
                     state3 = 0;
                  }
               }
               state2 = 0;
            }
         }
         state = 0;
      }
   }

   public PersistentRecord(TileEntity owner, NBTTagCompound compound) {
      // The integer is read inline because it is a superclass constructor argument and nothing may
      // run before super.
      super(compound.getInteger(decodedStrings[0]));
      this.owner = owner;
      this.data = compound.getCompoundTag(decodedStrings[2]);
      this.name = compound.getString(decodedStrings[1]);
   }

   public PersistentRecord(TileEntity owner, NBTTagCompound data, String name) {
      // New records start with the integer 1 instead of reading one from a compound.
      super(1);
      this.owner = owner;
      this.data = data;
      this.name = name;
   }

   public NBTTagCompound toCompound() {
      NBTTagCompound compound = new NBTTagCompound();
      compound.setTag(decodedStrings[2], this.data);
      compound.setString(decodedStrings[1], this.name);
      // value comes from the superclass and is written under the key the compound constructor
      // reads, so a round trip restores it along with name and data.
      compound.setInteger(decodedStrings[0], this.value);
      return compound;
   }
}
