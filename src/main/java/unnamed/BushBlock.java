/*
 * Defines a small plant block that must rest on grass, dirt or farmland. Placement checks the
 * block below. Neighbor updates and the random ticks switched on in the constructor both call
 * breakIfUnsupported, which drops the block as an item and clears it once canBlockStay fails. The
 * block has no collision box and is neither opaque nor a normal cube.
 */
package unnamed;

import java.util.Random;

public class BushBlock extends Block {
   protected BushBlock(int id, int lightValue, Material properties) {
      super(id, properties);
      this.lightValue = lightValue;
      this.setTickRandomly(true);
      float half = 0.2F;
      // With half at 0.2 the box spans 0.3 to 0.7 on x and z and rises to 0.6, a centered shape
      // smaller than a full block.
      this.setBlockBounds(0.5F - half, 0.0F, 0.5F - half, 0.5F + half, half * 3.0F, 0.5F + half);
      this.setSoundGroup(CreativeTab.DECORATION);
   }

   protected BushBlock(int id, int lightValue) {
      this(id, lightValue, Material.PLANTS);
   }

   @Override
   public boolean canPlaceBlockAt(World world, int x, int y, int z) {
      // The parent's own placement test must pass first; only then is the block below at y - 1
      // checked.
      return !super.canPlaceBlockAt(world, x, y, z)?false:this.isValidGround(world.getBlockId(x, y - 1, z));
   }

   /**
    * Protected so subclasses can change the soil list; placement and canBlockStay both use it.
    */
   protected boolean isValidGround(int blockId) {
      return blockId == Block.GrassBlock.id || blockId == Block.DirtBlock.id || blockId == Block.FarmlandBlock.id;
   }

   @Override
   public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
      super.onNeighborBlockChange(world, x, y, z, neighborId);
      this.breakIfUnsupported(world, x, y, z);
   }

   @Override
   public void updateTick(World world, int x, int y, int z, Random random) {
      this.breakIfUnsupported(world, x, y, z);
   }

   protected final void breakIfUnsupported(World world, int x, int y, int z) {
      if(!this.canBlockStay(world, x, y, z)) {
         // The metadata is read as an argument before the id is set to 0, so the drop still
         // carries the plant's own data.
         this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockIdAndNotify(x, y, z, 0);
      }

   }

   @Override
   public boolean canBlockStay(World world, int x, int y, int z) {
      // With Block.enabled false, light of 8 or more needs only valid ground, while darker spots
      // must also see the sky; light 5 under a roof gives false.
      boolean flag = Block.enabled;
      int result = world.getLightValue(x, y, z);
      if(!flag) {
         if(result < 8) {
            result = world.canSeeSkyAt(x, y, z)?1:0;
            if(!flag) {
               if(result == 0) {
                  int none = 0;
                  return (none & 1) != 0;
               }

               result = this.isValidGround(world.getBlockId(x, y - 1, z))?1:0;
            }
         } else {
            result = this.isValidGround(world.getBlockId(x, y - 1, z))?1:0;
         }
      }

      if(flag) {
         return (result & 1) != 0;
      }

      if(result != 0) {
         return true;
      }

      result = 0;
      return (result & 1) != 0;
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   @Override
   public int getRenderType() {
      return 1;
   }
}
