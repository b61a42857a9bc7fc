/*
 * Single-stack item with 64 uses. Used on a block face, it steps one block out from that face and
 * checks that the player may use it there. If the spot is air (id 0), it plays a sound and sets
 * fire there, and it costs one durability even when the spot is not air. With Block.enabled set,
 * only side 1 moves x, and the permission result is returned without placing or damaging anything.
 */
package unnamed;

public class PlaceableItem extends Item {

   private static final String SOUND = "".intern();


   public PlaceableItem(int id) {
      super(id);
      this.maxStackSize = 1;
      this.setMaxDamage(64);
      this.setCreativeTab(CreativeTab.TOOLS);
   }

   @Override
   public boolean useItemOn(ItemStack item, Player player, World world, int x, int y, int z, int side, float fX, float fY, float fZ) {
      boolean flag = Block.enabled;
      if (!flag){
    	  // Sides 0 to 5 step to -y, +y, -z, +z, -x and +x; any other side leaves the position
    	  // unchanged.
    	  if (side == 0){
    		  --y;
    	  }
    	  if (side == 1){
    		  ++y;
    	  }
    	  if (side == 2){
    		  --z;
    	  }
    	  if (side == 3){
    		  ++z;
    	  }
    	  if (side == 4){
    		  --x;
    	  }
    	  if (side == 5){
    		  ++x;
    	  }
      } else if (side == 1){
    	  ++x;
      }

      boolean canUse = player.canUseItemAt(x, y, z, side, item);
      if (flag){
    	  return canUse;
      }
      if(!canUse) {
    	  return false;
      }

      int blockId = world.getBlockId(x, y, z);
      if(blockId == 0) {
         world.playSound((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, SOUND, 1.0F, random.nextFloat() * 0.4F + 0.8F);
         world.setBlockData(x, y, z, Block.FireBlock.id);
      }

      item.damageItem(1, player);
      return true;
   }
}
