/*
 * Writes one configured block id into a netherrack pocket. The block above must be netherrack and
 * the target spot must hold id 0 or netherrack. The block is written only where four of the five
 * side-and-below neighbours are netherrack and the fifth is air, and its update tick then runs
 * once while world.updateFlag is true. When Block.enabled is set, none of this runs and the method
 * only reports whether the block at x-1 is air.
 */
package unnamed;

import java.util.Random;

public class PlaceBlockFeature extends Feature {
   /**
    * Id written by generate, and also its index into Block.BLOCKS_BY_ID for the tick.
    */
   private int blockId;

   public PlaceBlockFeature(int blockId) {
      this.blockId = blockId;
   }

   @Override
   public boolean generate(World world, Random random, int x, int y, int z) {
      boolean enabled = Block.enabled;
      int id = world.getBlockId(x, y + 1, z);
      if(!enabled) {
         if(id != Block.NetherrackBlock.id) {
            return false;
         }

         id = world.getBlockId(x, y, z);
      }

      // Id 0 passes, so the spot may hold 0 or netherrack; any other id rejects it.
      if(!enabled && id != 0) {
         id = world.getBlockId(x, y, z);
         if(!enabled && id != Block.NetherrackBlock.id) {
            return false;
         }
      }

      // The block above is checked but not counted; only the four sides and the block below are.
      int rockCount = 0;
      int neighborId = world.getBlockId(x - 1, y, z);
      if(enabled) {
         return world.isAirAt(x - 1, y, z);
      }

      if(neighborId == Block.NetherrackBlock.id) {
         ++rockCount;
      }

      neighborId = world.getBlockId(x + 1, y, z);
      if(neighborId == Block.NetherrackBlock.id) {
         ++rockCount;
      }

      neighborId = world.getBlockId(x, y, z - 1);
      if(neighborId == Block.NetherrackBlock.id) {
         ++rockCount;
      }

      neighborId = world.getBlockId(x, y, z + 1);
      if(neighborId == Block.NetherrackBlock.id) {
         ++rockCount;
      }

      neighborId = world.getBlockId(x, y - 1, z);
      if(neighborId == Block.NetherrackBlock.id) {
         ++rockCount;
      }

      int airCount = 0;
      if(world.isAirAt(x - 1, y, z)) {
         ++airCount;
      }

      if(world.isAirAt(x + 1, y, z)) {
         ++airCount;
      }

      if(world.isAirAt(x, y, z - 1)) {
         ++airCount;
      }

      if(world.isAirAt(x, y, z + 1)) {
         ++airCount;
      }

      if(world.isAirAt(x, y - 1, z)) {
         ++airCount;
      }

      // the block goes only where rock encloses four sides and one side is open
      if(rockCount == 4 && airCount == 1) {
         world.setBlockData(x, y, z, this.blockId);
         world.updateFlag = true;
         Block.BLOCKS_BY_ID[this.blockId].updateTick(world, x, y, z, random);
         world.updateFlag = false;
      }

      // True comes back once the checks above pass, whether or not a block was written.
      return true;
   }
}
