package unnamed;

public class WaterlogBlock extends Item {

   public WaterlogBlock(int id) {
      super(id);
      this.setCreativeTab(CreativeTab.TRANSPORT);
      this.setMaxStackSize(1);
      this.setMaxDamage(25);
      // 25 durability.
   }

   @Override
   public boolean isFull3D() {
      return true;
   }
   
   @Override
   public boolean isHandheld() {
      return true;
   }
   
   /**
    * While riding a pig whose tempt goal is ready and at least 7 durability
    * remains, resets the goal and uses 7 durability. A stack used up this way
    * becomes a fishing rod that keeps the tag.
    */
   @Override
   public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
      
      if (player.isRiding() && player.ridingEntity instanceof Pig) {
         Pig pig = (Pig)player.ridingEntity;
         if (pig.getTemptGoal().isActive()) {
            if (stack.getMaxDurability() - stack.getDamage() >= 7) {
               pig.getTemptGoal().activate();
               stack.damageItem(7, player);
               if (stack.count == 0) {
                  ItemStack replacement = new ItemStack(Item.fishingRod);
                  replacement.setTag(stack.tag);
                  return replacement;
               }
            }
         }
      }
      
      return stack;
   }
}
