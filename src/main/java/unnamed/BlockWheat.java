/*
 * Crop block whose seed and crop item are both potatoes; its texture depends on metadata, and a
 * harvest with n of at least 7 may also drop a poisonous potato.
 */
package unnamed;

public class BlockWheat extends CropBlock {
    public BlockWheat(int id) {
      super(id, 200);
   }

    @Override
    public int getTexture(int side, int meta) {
      // Metadata 0 to 6 gives offsets 0, 0, 1, 1, 2, 2, 2 from lightValue, because 6 is lowered to
      // 5 before halving; 7 and above give offset 4.
      if(meta < 7) {
         if(meta == 6) {
            meta = 5;
         }

         return this.lightValue + (meta >> 1);
      } else {
         return this.lightValue + 4;
      }
   }

    @Override
    protected int seedItemId() {
      return Item.potato.itemId;
   }

    @Override
    protected int cropItemId() {
      return Item.potato.itemId;
   }

    @Override
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int n, float f, int n2) {
      // The superclass always gets 0 as its last argument. The extra 1-in-50 poisonous potato is
      // only rolled server-side and only when n is at least 7.
      super.dropBlockAsItemWithChance(world, x, y, z, n, f, 0);
      if(!world.clientSide) {
         if(n < 7) {
            return;
         }

         if(world.random.nextInt(50) == 0) {
            this.dropItemStack(world, x, y, z, new ItemStack(Item.poisonousPotato));
         }
      }

   }
}
