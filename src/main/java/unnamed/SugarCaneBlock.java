/*
 * Defines a non-solid, randomly ticking plant column that grows upward and needs support.
 * updateTick uses metadata as a growth counter. With Block.enabled false, canPlaceBlockAt accepts
 * the same block below, or grass, dirt or sand with water beside that lower block. canBlockStay
 * reuses that rule, so onNeighborBlockChange drops the block as an item and clears it once support
 * is lost.
 */
package unnamed;

import java.util.Random;

public class SugarCaneBlock extends Block {
   protected SugarCaneBlock(int id, int lightValue) {
      super(id, Material.PLANTS);
      this.lightValue = lightValue;
      float halfWidth = 0.375F;
      // The bounds span 0.125 to 0.875 horizontally, which is 0.5 plus or minus 0.375, and the
      // full height.
      this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 1.0F, 0.5F + halfWidth);
      this.setTickRandomly(true);
   }

   @Override
   public void updateTick(World world, int x, int y, int z, Random random) {
      if(world.isAirAt(x, y + 1, z)) {
         int height;
         // Counts this block plus the unbroken run of the same block directly beneath it. For
         // example, two matching blocks below give a height of 3.
         for(height = 1; world.getBlockId(x, y - height, z) == this.id; ++height) {
            ;
         }

         // Only columns shorter than three grow, so growth stops once a column is three blocks
         // tall.
         if(height < 3) {
            int meta = world.getBlockMetadata(x, y, z);
            // Metadata counts random ticks from 0 up to 15. On the tick after it reaches 15, a
            // block is added above and the counter resets, so each growth step takes 16 ticks.
            if(meta == 15) {
               world.setBlockIdAndNotify(x, y + 1, z, this.id);
               world.setBlockMetadataWithNotify(x, y, z, 0);
            } else {
               world.setBlockMetadataWithNotify(x, y, z, meta + 1);
            }
         }
      }

   }

   @Override
   public boolean canPlaceBlockAt(World world, int x, int y, int z) {
      boolean enabled = Block.enabled;
      int below = world.getBlockId(x, y - 1, z);
      if(!enabled) {
         // A matching block below is accepted at once, so upper blocks of a column need no water.
         if(below == this.id) {
            return true;
         }

         if(below != Block.GrassBlock.id && below != Block.DirtBlock.id && below != Block.SandBlock.id) {
            return false;
         }
      } else if(below != this.id) {
         return false;
      }

      // Water is sought beside the block below, in the order -x, +x, -z, +z, and the first match
      // returns true. When Block.enabled is set, only the -x neighbour is tested, and only after
      // the block below is found to be the same kind.
      Material material = world.getTileState(x - 1, y - 1, z);
      Material liquid = Material.WATER;
      if(!enabled) {
         if(material == liquid) {
            return true;
         }

         material = world.getTileState(x + 1, y - 1, z);
         liquid = Material.WATER;
      }

      if(!enabled) {
         if(material == liquid) {
            return true;
         }

         material = world.getTileState(x, y - 1, z - 1);
         liquid = Material.WATER;
      }

      if(!enabled) {
         if(material == liquid) {
            return true;
         }

         material = world.getTileState(x, y - 1, z + 1);
         liquid = Material.WATER;
      }

      if(material == liquid) {
         return true;
      }

      return false;
   }

   @Override
   public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
      this.checkSupport(world, x, y, z);
   }

   protected final void checkSupport(World world, int x, int y, int z) {
      if(!this.canBlockStay(world, x, y, z)) {
         // Metadata is read and the item dropped before the position is set to id 0, while the
         // block is still present.
         this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
         world.setBlockIdAndNotify(x, y, z, 0);
      }

   }

   @Override
   public boolean canBlockStay(World world, int x, int y, int z) {
      return this.canPlaceBlockAt(world, x, y, z);
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
      // Returning null gives the block no collision box.
      return null;
   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      // The drop is always the reed item, whatever the metadata.
      return Item.reed.itemId;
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

   @Override
   public int idPicked(World world, int x, int y, int z) {
      return Item.reed.itemId;
   }
}
