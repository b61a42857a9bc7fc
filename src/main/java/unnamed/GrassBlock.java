/*
 * Defines a randomly ticking block that picks its face texture by side and swaps the side texture
 * when snow material lies above. It tints itself with the average biome grass colour of the
 * surrounding 3x3 columns. On ticks where world.clientSide is false and Block.enabled is off, it
 * reverts to dirt under dark opaque cover, or otherwise tries to spread onto lit dirt nearby. Its
 * drop is whatever the dirt block drops.
 */
package unnamed;

import java.util.Random;

public class GrassBlock extends Block {
   protected GrassBlock(int id) {
      super(id, Material.GRASS);
      this.lightValue = 3;
      this.setTickRandomly(true);
      this.setSoundGroup(CreativeTab.BUILDING);
   }

   @Override
   public int getTexture(int side, int meta) {
      // Side 1 and side 0 get fixed indices and every other side gets 3, the same as
      // getBlockTexture minus the snow check.
      return side == 1?0:(side == 0?2:3);
   }

   @Override
   public int getBlockTexture(BlockAccess access, int x, int y, int z, int side) {
      if(side == 1) {
         return 0;
      }

      if(side == 0) {
         return 2;
      }

      Material above = access.getTileState(x, y + 1, z);
      // Only side faces consult the block above; snow or crafted-snow material there swaps texture
      // 3 for 68.
      return above != Material.SNOW && above != Material.CRAFTED_SNOW?3:68;
   }

   @Override
   public int getBlockColor() {
      return ColorMap.getColor(0.5D, 1.0D);
   }

   @Override
   public int getRenderColor(int meta) {
      return this.getBlockColor();
   }

   // average of the 3x3 surrounding biome colours
   @Override
   public int colorMultiplier(BlockAccess access, int x, int y, int z) {
      int red = 0;
      int green = 0;
      int blue = 0;

      for(int dz = -1; dz <= 1; ++dz) {
         for(int dx = -1; dx <= 1; ++dx) {
            // The nine samples include the block's own column, where dx and dz are both 0.
            int color = access.getBiome(x + dx, z + dz).getBiomeGrassColor();
            // Each channel is masked out of the packed 0xRRGGBB colour and summed. Each sum is at
            // most 9 * 255 = 2295.
            red += (color & 16711680) >> 16;
            green += (color & '\uff00') >> 8;
            blue += color & 255;
         }
      }

      // Integer division truncates; for example, a red sum of 1700 gives 188.
      return (red / 9 & 255) << 16 | (green / 9 & 255) << 8 | blue / 9 & 255;
   }

   @Override
   public void updateTick(World world, int x, int y, int z, Random random) {
      boolean enabled = Block.enabled;
      // Nothing happens when Block.enabled is set or world.clientSide is true.
      if(enabled || world.clientSide) {
         return;
      }

      if(world.getLightValue(x, y + 1, z) < 4) {
         // Reverting to dirt needs both light below 4 above the block and a block there with
         // opacity over 2. Darkness alone leaves the block unchanged.
         if(Block.LIGHT_OPACITY[world.getBlockId(x, y + 1, z)] > 2) {
            world.setBlockIdAndNotify(x, y, z, Block.DirtBlock.id);
            return;
         }
      }

      // Spreading needs light of 9 or more above this block, while each target needs only light 4
      // and opacity of 2 or less above it.
      if(world.getLightValue(x, y + 1, z) < 9) {
         return;
      }

      // spread onto nearby lit dirt
      for(int attempt = 0; attempt < 4; ++attempt) {
         // Targets lie within one block horizontally and from three below to one above, since
         // nextInt(5) - 3 spans -3 to 1. Each of the four attempts can convert at most one dirt
         // block.
         int targetX = x + random.nextInt(3) - 1;
         int targetY = y + random.nextInt(5) - 3;
         int targetZ = z + random.nextInt(3) - 1;
         int aboveId = world.getBlockId(targetX, targetY + 1, targetZ);
         if(world.getBlockId(targetX, targetY, targetZ) == Block.DirtBlock.id) {
            if(world.getLightValue(targetX, targetY + 1, targetZ) >= 4 && Block.LIGHT_OPACITY[aboveId] <= 2) {
               world.setBlockIdAndNotify(targetX, targetY, targetZ, Block.GrassBlock.id);
            }
         }
      }
   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      // The fortune value is passed through to the dirt block's own drop rule.
      return Block.DirtBlock.idDropped(0, random, fortune);
   }
}
