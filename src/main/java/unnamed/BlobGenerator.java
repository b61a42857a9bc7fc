/*
 * Carves a blob of one block type into stone by walking a straight line segment and filling
 * overlapping ellipsoids along it. generate picks a random horizontal direction, places the two
 * ends of the segment around the point offset by 8 on x and z, then visits size + 1 evenly spaced
 * centers between them. Each center gets a random radius that is widest mid-segment, and only
 * blocks that are currently stone are overwritten.
 */
package unnamed;

import java.util.Random;

public class BlobGenerator extends Feature {
   private int blockId;
   private int size;

   public BlobGenerator(int blockId, int size) {
      this.blockId = blockId;
      this.size = size;
   }

   @Override
   public boolean generate(World world, Random random, int x, int y, int z) {
      // A random angle in [0, π) is enough, since the two endpoints are mirror images and a full
      // turn would only swap them.
      float angle = random.nextFloat() * 3.1415927F;
      // Each end lies size/8 blocks from the centre point, so with size 16 the segment is up to 4
      // blocks long horizontally.
      double startX = x + 8 + MathHelper.sinFast(angle) * this.size / 8.0F;
      double endX = x + 8 - MathHelper.sinFast(angle) * this.size / 8.0F;
      double startZ = z + 8 + MathHelper.cosFast(angle) * this.size / 8.0F;
      double endZ = z + 8 - MathHelper.cosFast(angle) * this.size / 8.0F;
      // Each vertical end is chosen independently in y - 2 to y, so the segment can tilt by up to
      // 2 blocks.
      double startY = y + random.nextInt(3) - 2;
      double endY = y + random.nextInt(3) - 2;

      // walk along the line and replace stone inside an ellipsoid around each step
      for (int step = 0; step <= this.size; ++step) {
         // Linear interpolation: step 0 gives the start point and step == size gives the end
         // point.
         double centerX = startX + (endX - startX) * step / this.size;
         double centerY = startY + (endY - startY) * step / this.size;
         double centerZ = startZ + (endZ - startZ) * step / this.size;
         double spread = random.nextDouble() * this.size / 16.0D;
         // The sine term rises from 0 at the ends to 1 in the middle. With size 16 and a spread of
         // 1.0, step 8 gives a diameter of (1 + 1) * 1 + 1 = 3, while step 0 gives 2.
         double diameterXZ = (MathHelper.sinFast(step * 3.1415927F / this.size) + 1.0F) * spread + 1.0D;
         double diameterY = (MathHelper.sinFast(step * 3.1415927F / this.size) + 1.0F) * spread + 1.0D;
         int minX = MathHelper.floorDouble(centerX - diameterXZ / 2.0D);
         int minY = MathHelper.floorDouble(centerY - diameterY / 2.0D);
         int minZ = MathHelper.floorDouble(centerZ - diameterXZ / 2.0D);
         int maxX = MathHelper.floorDouble(centerX + diameterXZ / 2.0D);
         int maxY = MathHelper.floorDouble(centerY + diameterY / 2.0D);
         int maxZ = MathHelper.floorDouble(centerZ + diameterXZ / 2.0D);

         for (int blockX = minX; blockX <= maxX; ++blockX) {
            double dx = (blockX + 0.5D - centerX) / (diameterXZ / 2.0D);
            // Columns outside the ellipsoid in x are skipped early, and the same test is repeated
            // with y and then z so that inner loops are pruned.
            if (dx * dx < 1.0D) {
               for (int blockY = minY; blockY <= maxY; ++blockY) {
                  double dy = (blockY + 0.5D - centerY) / (diameterY / 2.0D);
                  if (dx * dx + dy * dy < 1.0D) {
                     for (int blockZ = minZ; blockZ <= maxZ; ++blockZ) {
                        double dz = (blockZ + 0.5D - centerZ) / (diameterXZ / 2.0D);
                        if (dx * dx + dy * dy + dz * dz < 1.0D) {
                           int existing = world.getBlockId(blockX, blockY, blockZ);
                           // Only stone is replaced, so air, water and other ores inside the
                           // ellipsoid are left as they are.
                           if (existing == Block.StoneBlock.id) {
                              world.setBlockData(blockX, blockY, blockZ, this.blockId);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Always reports success, even when no stone was found to replace.
      return true;
   }
}
