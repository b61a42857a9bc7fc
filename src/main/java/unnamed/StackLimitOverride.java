package unnamed;

public class StackLimitOverride extends ProxyBlock {
   public StackLimitOverride(int id) {
      super(id);
   }
   
   /** Returns 7 whatever the argument. */
   @Override
   public int getStackLimit(int value) {
      return 7;
   }
}
