/*
 * Replaces dirt and grass blocks around a water tile with a configured block state, in a disk of
 * random radius spanning five layers, and reports whether the starting tile was water.
 */
package unnamed;

import java.util.Random;

public class DiskFeature extends Feature {

    private int fillState;
    private int radius;

    public DiskFeature(int radius, int fillState) {
       this.fillState = fillState;
       this.radius = radius;
    }

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {
       if(world.getTileState(x, y, z) != Material.WATER) {
          return false;
       } else {
          // The radius is drawn from 2 to this.radius - 1, so a configured radius of 5 gives 2 to
          // 4; a configured radius of 2 or less makes nextInt throw IllegalArgumentException.
          int diskRadius = random.nextInt(this.radius - 2) + 2;
          int halfHeight = 2;

          for(int blockX = x - diskRadius; blockX <= x + diskRadius; ++blockX) {
             for(int blockZ = z - diskRadius; blockZ <= z + diskRadius; ++blockZ) {
                int dx = blockX - x;
                int dz = blockZ - z;
                // Keeps only columns inside the circle: with diskRadius 3, offset (2,2) gives 8 <=
                // 9 and is filled, while (3,1) gives 10 and is skipped.
                if(dx * dx + dz * dz <= diskRadius * diskRadius) {
                   for(int blockY = y - halfHeight; blockY <= y + halfHeight; ++blockY) {
                      int blockId = world.getBlockId(blockX, blockY, blockZ);
                      if(blockId == Block.DirtBlock.id || blockId == Block.GrassBlock.id) {
                         world.setBlockData(blockX, blockY, blockZ, this.fillState);
                      }
                   }
                }
             }
          }

          return true;
       }
    }
 }
