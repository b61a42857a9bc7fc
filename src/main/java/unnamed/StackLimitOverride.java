/*
 * Block item subclass that pins getDamageValue to one constant and inherits everything else.
 */
package unnamed;

public class StackLimitOverride extends BlockItem {
   public StackLimitOverride(int id) {
      super(id);
   }
   
   /** Returns 7 whatever the argument. */
   @Override
   public int getDamageValue(int value) {
      return 7;
   }
}
