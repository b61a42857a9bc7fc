/*
 * Builds a small wooden room on a 5 by 7 by 5 oriented box: createPiece accepts the box only if it
 * is large enough and overlaps no existing piece, addChildren asks for one more piece off the left
 * side, and placeInWorld fills floor, walls, fence openings and roof, then runs wooden columns
 * down under the footprint.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TwoStoryRoomPiece extends VillagePiece2 {
   public TwoStoryRoomPiece(int type, Random random, StructureBoundingBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.boundingBox = box;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      // start must be a FortressStart or the cast throws ClassCastException.
      this.generateLeft((FortressStart)start, pieces, random, 0, 1, true);
   }

   public static TwoStoryRoomPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -1, 0, 0, 5, 7, 5, orientation);
      return isLargeEnough(box) && StructurePiece.findIntersecting(pieces, box) == null?new TwoStoryRoomPiece(type, random, box, orientation):null;
   }

   @Override
   public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
      boolean flag = Block.enabled;
      this.fillHollowBlocks(world, box, 0, 0, 0, 4, 1, 4, Block.WoodBlock.id, Block.WoodBlock.id, false);
      // Interior y 2 to 5 is filled with id 0 before any wall goes in.
      this.fillHollowBlocks(world, box, 0, 2, 0, 4, 5, 4, 0, 0, false);
      this.fillHollowBlocks(world, box, 4, 2, 0, 4, 5, 4, Block.WoodBlock.id, Block.WoodBlock.id, false);
      // These fence fills lie in cells the x=4 wall fill also covers, so they come after it; the
      // z=4 fences likewise follow the z=4 wall.
      this.fillHollowBlocks(world, box, 4, 3, 1, 4, 4, 1, Block.FenceBlock.id, Block.FenceBlock.id, false);
      this.fillHollowBlocks(world, box, 4, 3, 3, 4, 4, 3, Block.FenceBlock.id, Block.FenceBlock.id, false);
      // Only x=4 and z=4 get full walls; on x=0 there are just the corner columns at z=0 and z=4,
      // so the x=0 and z=0 sides stay open between corners.
      this.fillHollowBlocks(world, box, 0, 2, 0, 0, 5, 0, Block.WoodBlock.id, Block.WoodBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 2, 4, 3, 5, 4, Block.WoodBlock.id, Block.WoodBlock.id, false);
      this.fillHollowBlocks(world, box, 1, 3, 4, 1, 4, 4, Block.FenceBlock.id, Block.WoodBlock.id, false);
      this.fillHollowBlocks(world, box, 3, 3, 4, 3, 4, 4, Block.FenceBlock.id, Block.WoodBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 6, 0, 4, 6, 4, Block.WoodBlock.id, Block.WoodBlock.id, false);
      int x = 0;
      int value;

      while(x <= 4) {
         value = 0;
         if(flag) {
            return value != 0;
         }

         int z = value;

         while(true) {
            if(z <= 4) {
               // fillColumnDown starts at y -1 once for each of the 25 footprint cells.
               this.fillColumnDown(world, Block.WoodBlock.id, 0, x, -1, z, box);
               ++z;
               if(flag) {
                  break;
               }

               if(!flag) {
                  continue;
               }
            }

            ++x;
            break;
         }

         if(flag) {
            break;
         }
      }

      value = 1;
      return value != 0;
   }
}
