/*
 * Builds a 13 by 14 by 13 room of nether brick and fence in local coordinates, placed according to
 * orientation. createPiece proposes an oriented box and builds the piece only when the box passes
 * isLargeEnough and overlaps nothing in the shared list. addChildren requests one forward branch.
 * placeInWorld draws the room in layers: floor, walls, fence rings and roof rim, then crossing
 * walkways with supports and a lava block at the centre.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece3 extends VillagePiece2 {
   public StructureRoomPiece3(int componentType, Random random, StructureBoundingBox boundingBox, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = boundingBox;
   }

   @Override
   public void addChildren(StructurePiece piece, List pieces, Random random) {
      // The parent piece is cast to FortressStart, so a piece of any other type here throws
      // ClassCastException.
      generateForward((FortressStart)piece, pieces, random, 5, 3, true);
   }

   public static StructureRoomPiece3 createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -5, -3, 0, 13, 14, 13, orientation);
      return isLargeEnough(box) && StructurePiece.findIntersecting(pieces, box) == null?new StructureRoomPiece3(componentType, random, box, orientation):null;
   }

   @Override
   public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
      boolean enabled = Block.enabled;
      // The floor slab fills y 3-4 across the whole 13×13 footprint; y 5-13 is then cleared before
      // walls, pillars and the roof frame go in, so nothing earlier in that volume remains.
      fillHollowBlocks(world, box, 0, 3, 0, 12, 4, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 0, 5, 0, 12, 13, 12, 0, 0, false);
      fillHollowBlocks(world, box, 0, 5, 0, 1, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 11, 5, 0, 12, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 2, 5, 11, 4, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 8, 5, 11, 10, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 5, 9, 11, 7, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 2, 5, 0, 4, 12, 1, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 8, 5, 0, 10, 12, 1, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 5, 9, 0, 7, 12, 1, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 2, 11, 2, 10, 12, 10, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      // A fence rail at y 8 across x 5-7 on the z 0 face, in the gap between the front pillar
      // groups at x 2-4 and 8-10.
      fillHollowBlocks(world, box, 5, 8, 0, 7, 8, 0, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);

      int i;
      // i runs 1, 3, 5, 7, 9, 11: each pass puts two-high fences at y 10-11 on that odd position
      // of all four edges, and at y 13 places brick at i and fence at i+1, alternating along the
      // rim up to 12.
      for(i = 1; i <= 11; i += 2) {
         fillHollowBlocks(world, box, i, 10, 0, i, 11, 0, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
         fillHollowBlocks(world, box, i, 10, 12, i, 11, 12, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
         fillHollowBlocks(world, box, 0, 10, i, 0, 11, i, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
         fillHollowBlocks(world, box, 12, 10, i, 12, 11, i, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
         placeBlock(world, Block.NetherBrickBlock.id, 0, i, 13, 0, box);
         placeBlock(world, Block.NetherBrickBlock.id, 0, i, 13, 12, box);
         placeBlock(world, Block.NetherBrickBlock.id, 0, 0, 13, i, box);
         placeBlock(world, Block.NetherBrickBlock.id, 0, 12, 13, i, box);
         placeBlock(world, Block.NetherFenceBlock.id, 0, i + 1, 13, 0, box);
         placeBlock(world, Block.NetherFenceBlock.id, 0, i + 1, 13, 12, box);
         placeBlock(world, Block.NetherFenceBlock.id, 0, 0, 13, i + 1, box);
         placeBlock(world, Block.NetherFenceBlock.id, 0, 12, 13, i + 1, box);
         if(enabled) {
            break;
         }
      }

      placeBlock(world, Block.NetherFenceBlock.id, 0, 0, 13, 0, box);
      placeBlock(world, Block.NetherFenceBlock.id, 0, 0, 13, 12, box);
      placeBlock(world, Block.NetherFenceBlock.id, 0, 0, 13, 0, box);
      placeBlock(world, Block.NetherFenceBlock.id, 0, 12, 13, 0, box);

      // Fence pairs at y 7-8 on the inner walls at x 1 and x 11, at z 3, 5, 7 and 9.
      for(i = 3; i <= 9; i += 2) {
         fillHollowBlocks(world, box, 1, 7, i, 1, 8, i, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
         fillHollowBlocks(world, box, 11, 7, i, 11, 8, i, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
         if(enabled) {
            break;
         }
      }

      // Two crossing walkways at y 2, one along z over x 4-8 and one along x over z 4-8, with y
      // 0-1 supports under their four outer ends.
      fillHollowBlocks(world, box, 4, 2, 0, 8, 2, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 0, 2, 4, 12, 2, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 4, 0, 0, 8, 1, 3, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 4, 0, 9, 8, 1, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 0, 0, 4, 3, 1, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 9, 0, 4, 12, 1, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);

      // Continues the supports downward from local y -1 under the outer three rows of both
      // walkways: x 4-8 at z 0-2 and 10-12, then x 0-2 and 10-12 at z 4-8.
      for(i = 4; i <= 8; ++i) {
         for(int j = 0; j <= 2; ++j) {
            fillColumnDown(world, Block.NetherBrickBlock.id, 0, i, -1, j, box);
            fillColumnDown(world, Block.NetherBrickBlock.id, 0, i, -1, 12 - j, box);
            if(enabled) {
               break;
            }
         }

         if(enabled) {
            break;
         }
      }

      for(i = 0; i <= 2; ++i) {
         for(int j = 4; j <= 8; ++j) {
            fillColumnDown(world, Block.NetherBrickBlock.id, 0, i, -1, j, box);
            fillColumnDown(world, Block.NetherBrickBlock.id, 0, 12 - i, -1, j, box);
            if(enabled) {
               break;
            }
         }

         if(enabled) {
            break;
         }
      }

      // The 3×3 brick pad at y 5 is laid first, so the lava placed at its centre afterwards
      // replaces the middle brick; below it, y 1-4 is emptied above a brick at y 0.
      fillHollowBlocks(world, box, 5, 5, 5, 7, 5, 7, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      fillHollowBlocks(world, box, 6, 1, 6, 6, 4, 6, 0, 0, false);
      placeBlock(world, Block.NetherBrickBlock.id, 0, 6, 0, 6, box);
      placeBlock(world, Block.LavaBlock.id, 0, 6, 5, 6, box);
      // Local (6,5,6) is mapped to world coordinates so it can be tested against box.
      int x = getXWithOffset(6, 6);
      int y = getYWithOffset(5);
      int z = getZWithOffset(6, 6);
      // Run one update of the center block right away when it lies in the box
      if(box.isInside(x, y, z)) {
         // updateFlag is raised only around this single updateTick call and lowered right after.
         world.updateFlag = true;
         Block.BLOCKS_BY_ID[Block.LavaBlock.id].updateTick(world, x, y, z, random);
         world.updateFlag = false;
      }

      return true;
   }
}
