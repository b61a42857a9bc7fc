/*
 * With Block.enabled false, makes ten attempts to place a LilyPadBlock near (x, y, z), setting it
 * only where the spot is air and canPlaceBlockAt accepts it; the method returns true in every
 * case.
 */
package unnamed;

import java.util.Random;

public class ScatterFeature2 extends Feature {
   @Override
   public boolean generate(World world, Random rand, int x, int y, int z) {
      boolean enabled = Block.enabled;
      int attempt = 0;

      while (attempt < 10) {
         // Differences of two draws give offsets of -7..7 across and -3..3 up and down, clustered
         // toward the centre.
         int px = x + rand.nextInt(8) - rand.nextInt(8);
         int py = y + rand.nextInt(4) - rand.nextInt(4);
         int pz = z + rand.nextInt(8) - rand.nextInt(8);
         if (!enabled) {
            boolean isAir = world.isAirAt(px, py, pz);
            if (enabled) {
               return isAir;
            }

            if (isAir) {
               boolean canPlace = Block.LilyPadBlock.canPlaceBlockAt(world, px, py, pz);
               if (!enabled && canPlace) {
                  world.setBlockIdAndNotify(px, py, pz, Block.LilyPadBlock.id);
               }
            }

            ++attempt;
         }

         if (enabled) {
            break;
         }
      }

      return true;
   }
}
