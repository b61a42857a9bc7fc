package unnamed;

public class ConsumableItem extends Item {
   public ConsumableItem(int itemId) {
      super(itemId);
      this.maxStackSize = 1;
      this.setCreativeTab(CreativeTab.TRANSPORT);
   }

   /**
    * Saddles a pig that is neither saddled nor a baby, using up one item.
    * 
    * @param stack is the used item.
    * @param target is the creature the interaction is occurring for.
    * @return {@code true} when the target is a pig.
    */
   @Override
   public boolean interactWithEntity(ItemStack stack, LivingCreature target) {
      boolean isPig;
      boolean result;
      isPig = target instanceof Pig;
      if (!isPig) {
         result = false;
      } else {
         Pig pig = (Pig)target;
         if (pig.isSaddled()) {
            return true;
         } else if (pig.isChild()) {
            return true;
         } else {
            pig.setSaddled(true);
            --stack.count;
            return true;
         }
      }
      
      return result;
   }
   
   /**
    * Interacts indirectly with entity.
    */
   @Override
   public boolean useOnEntity(ItemStack stack, LivingCreature target, LivingCreature user) {
      // Passes to this.interactWithEntity(ItemStack, LivingCreature)
      this.interactWithEntity(stack, target);
      return true;
   }
}
