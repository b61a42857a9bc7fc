/*
 * Grows GlowstoneBlock downward from under NetherrackBlock. With Block.enabled false, the start
 * position must be air with netherrack directly above it, or the method returns false. The start
 * then becomes glowstone, and 1500 random positions below it are tried. An air position becomes
 * glowstone only when exactly one of its six neighbours is already glowstone, and the method then
 * returns true.
 */
package unnamed;

import java.util.Random;

public class SurfaceFeature extends Feature {
   @Override
   public boolean generate(World world, Random rand, int x, int y, int z) {
      boolean enabled = Block.enabled;
      // state first holds the air test and then the id of the block directly above.
      int state = world.isAirAt(x, y, z) ? 1 : 0;
      if (!enabled) {
         if (state == 0) {
            return false;
         }

         state = world.getBlockId(x, y + 1, z);
      }

      if (!enabled) {
         if (state != Block.NetherrackBlock.id) {
            return false;
         }

         // Seeds the cluster, and resetting state to 0 starts the attempt counter.
         world.setBlockData(x, y, z, Block.GlowstoneBlock.id);
         state = 0;
      }

      int attempt = state;
      int blockId;
      while (attempt < 1500) {
         int px = x + rand.nextInt(8) - rand.nextInt(8);
         // Vertical offsets only go down, from 0 to 11 blocks below y.
         int py = y - rand.nextInt(12);
         int pz = z + rand.nextInt(8) - rand.nextInt(8);
         blockId = world.getBlockId(px, py, pz);
         if (enabled) {
            return (blockId & 1) != 0;
         }

         placement: {
            if (!enabled) {
               // Only air (id 0) is a candidate; anything else skips straight to the next attempt.
               if (blockId != 0) {
                  break placement;
               }
               blockId = 0;
            }

            // Count the six direct neighbours that already hold the hanging block.
            int count = blockId;
            int side = 0;
            int compared;
            while (true) {
               // Sides 0 to 5 select the neighbour at -x, +x, -y, +y, -z and +z in turn.
               if (side < 6) {
                  int neighborId = 0;
                  compared = side;
                  if (enabled) {
                     break;
                  }

                  if (!enabled) {
                     if (compared == 0) {
                        neighborId = world.getBlockId(px - 1, py, pz);
                     }

                     compared = side;
                  }

                  int expected = 1;
                  if (!enabled) {
                     if (compared == expected) {
                        neighborId = world.getBlockId(px + 1, py, pz);
                     }

                     compared = side;
                     expected = 2;
                  }

                  if (!enabled) {
                     if (compared == expected) {
                        neighborId = world.getBlockId(px, py - 1, pz);
                     }

                     compared = side;
                     expected = 3;
                  }

                  if (!enabled) {
                     if (compared == expected) {
                        neighborId = world.getBlockId(px, py + 1, pz);
                     }

                     compared = side;
                     expected = 4;
                  }

                  if (!enabled) {
                     if (compared == expected) {
                        neighborId = world.getBlockId(px, py, pz - 1);
                     }

                     compared = side;
                     expected = 5;
                  }

                  if (!enabled) {
                     if (compared == expected) {
                        neighborId = world.getBlockId(px, py, pz + 1);
                     }

                     // After the neighbour id is read, the comparison switches to checking it
                     // against the glowstone id.
                     compared = neighborId;
                     expected = Block.GlowstoneBlock.id;
                  }

                  if (compared == expected) {
                     count++;
                  }

                  side++;
                  if (!enabled) {
                     continue;
                  }
               }

               compared = count;
               break;
            }

            // Example: air directly under the seed, with no other glowstone around it, has a count
            // of 1 and is filled; a spot touching two glowstone blocks is left as air.
            if (!enabled && compared == 1) {
               world.setBlockData(px, py, pz, Block.GlowstoneBlock.id);
            }
         }

         attempt++;
         if (enabled) {
            break;
         }
      }

      // Reached after all attempts, so this path returns true.
      blockId = 1;
      return (blockId & 1) != 0;
   }
}
