/*
 * Builds a straight stone passage: createValidPiece works out an oriented bounding box against an
 * existing piece, the constructor stores it and takes the passage length from the box, and
 * placeInWorld lays a 5-wide, 5-high stone shell with a 3 by 3 interior along that length.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StraightStairsPiece extends StrongholdPiece {
   private final int length;

   public StraightStairsPiece(int type, Random random, StructureBoundingBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      this.boundingBox = box;
      // Orientations 0 and 2 run along z and all others along x, so length is the box size on the
      // running axis.
      this.length = orientation == 2 || orientation == 0?box.getZSize():box.getXSize();
   }

   public static StructureBoundingBox createValidPiece(List pieces, Random random, int x, int y, int z, int orientation) {
      // Trial box is 5 by 5 by 4 with offsets -1, -1, 0 from the given point.
      StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -1, -1, 0, 5, 5, 4, orientation);
      StructurePiece piece = StructurePiece.findIntersecting(pieces, box);
      // A box is returned only when an existing piece overlaps the trial box; with no overlap the
      // result is null.
      if(piece == null) {
         return null;
      } else {
         if(piece.getBoundingBox().minY == box.minY) {
            // Tries depths 3, 2, 1, accepting a depth when the box one shorter clears the
            // overlapping piece; e.g. if the depth-2 box is clear the result has depth 3. Trimming
            // happens only when that piece has the same minY, otherwise null.
            for(int depth = 3; depth >= 1; --depth) {
               box = StructureBoundingBox.createOriented(x, y, z, -1, -1, 0, 5, 5, depth - 1, orientation);
               if(!piece.getBoundingBox().intersectsWith(box)) {
                  return StructureBoundingBox.createOriented(x, y, z, -1, -1, 0, 5, 5, depth, orientation);
               }
            }
         }

         return null;
      }
   }

   @Override
   public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
      boolean flag = Block.enabled;
      // Near liquid nothing is built and false is returned.
      int result = isNearLiquid(world, box)?1:0;
      if(!flag) {
         if(result != 0) {
            return false;
         }

         result = 0;
      }

      int z = result;
      int value;

      while(z < this.length) {
         // Each z slice gets a stone floor at y 0, stone walls at x 0 and 4 with id 0 between them
         // for y 1 to 3, and a stone ceiling at y 4.
         this.placeBlock(world, Block.StoneBlock.id, 0, 0, 0, z, box);
         this.placeBlock(world, Block.StoneBlock.id, 0, 1, 0, z, box);
         this.placeBlock(world, Block.StoneBlock.id, 0, 2, 0, z, box);
         this.placeBlock(world, Block.StoneBlock.id, 0, 3, 0, z, box);
         this.placeBlock(world, Block.StoneBlock.id, 0, 4, 0, z, box);
         value = 1;
         if(flag) {
            return value != 0;
         }

         int y = value;

         while(true) {
            if(y <= 3) {
               this.placeBlock(world, Block.StoneBlock.id, 0, 0, y, z, box);
               this.placeBlock(world, 0, 0, 1, y, z, box);
               this.placeBlock(world, 0, 0, 2, y, z, box);
               this.placeBlock(world, 0, 0, 3, y, z, box);
               this.placeBlock(world, Block.StoneBlock.id, 0, 4, y, z, box);
               ++y;
               if(flag) {
                  break;
               }

               if(!flag) {
                  continue;
               }
            }

            this.placeBlock(world, Block.StoneBlock.id, 0, 0, 4, z, box);
            this.placeBlock(world, Block.StoneBlock.id, 0, 1, 4, z, box);
            this.placeBlock(world, Block.StoneBlock.id, 0, 2, 4, z, box);
            this.placeBlock(world, Block.StoneBlock.id, 0, 3, 4, z, box);
            this.placeBlock(world, Block.StoneBlock.id, 0, 4, 4, z, box);
            ++z;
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
