/*
 * Builds a 13 by 14 by 13 nether-brick hall with a central staircase and two soul-sand beds of
 * nether wart. createPiece orients the box and refuses it when it is too small or overlaps an
 * existing piece, and addChildren asks for two forward connections. placeInWorld fills the
 * structure layer by layer. Its result depends on the Block.enabled value read at the start: when
 * that value is false every loop finishes and true is returned; when it is true most loops stop
 * after their first pass and false is returned.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TemplePiece2 extends VillagePiece2 {
   public TemplePiece2(int componentType, Random random, StructureBoundingBox boundingBox, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = boundingBox;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      this.generateForward((FortressStart)start, pieces, random, 5, 3, true);
      this.generateForward((FortressStart)start, pieces, random, 5, 11, true);
   }

   public static TemplePiece2 createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      // Offsets -5 and -3 put the given point inside the box rather than at its corner, and the
      // shape is turned by orientation.
      StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -5, -3, 0, 13, 14, 13, orientation);
      return !isLargeEnough(box) || StructurePiece.findIntersecting(pieces, box) != null ? null : new TemplePiece2(componentType, random, box, orientation);
   }

   @Override
   public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
      boolean enabled = Block.enabled;
      this.fillHollowBlocks(world, box, 0, 3, 0, 12, 4, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      // The clear of y 5 to 13 runs before the walls and roof, so the later fills are not undone.
      this.fillHollowBlocks(world, box, 0, 5, 0, 12, 13, 12, 0, 0, false);
      this.fillHollowBlocks(world, box, 0, 5, 0, 1, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 11, 5, 0, 12, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 2, 5, 11, 4, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 8, 5, 11, 10, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 5, 9, 11, 7, 12, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 2, 5, 0, 4, 12, 1, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 8, 5, 0, 10, 12, 1, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 5, 9, 0, 7, 12, 1, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 2, 11, 2, 10, 12, 10, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      int i = 1;

      while(true) {
         if(i <= 11) {
            // Passes at i = 1, 3, 5, 7, 9 and 11 put fence pairs at y 10-11 along all four edges.
            // On the y 13 rim, each pass places brick at i and fence at i + 1, reaching 12.
            this.fillHollowBlocks(world, box, i, 10, 0, i, 11, 0, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
            this.fillHollowBlocks(world, box, i, 10, 12, i, 11, 12, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
            this.fillHollowBlocks(world, box, 0, 10, i, 0, 11, i, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
            this.fillHollowBlocks(world, box, 12, 10, i, 12, 11, i, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
            this.placeBlock(world, Block.NetherBrickBlock.id, 0, i, 13, 0, box);
            this.placeBlock(world, Block.NetherBrickBlock.id, 0, i, 13, 12, box);
            this.placeBlock(world, Block.NetherBrickBlock.id, 0, 0, 13, i, box);
            this.placeBlock(world, Block.NetherBrickBlock.id, 0, 12, 13, i, box);
            this.placeBlock(world, Block.NetherFenceBlock.id, 0, i + 1, 13, 0, box);
            this.placeBlock(world, Block.NetherFenceBlock.id, 0, i + 1, 13, 12, box);
            this.placeBlock(world, Block.NetherFenceBlock.id, 0, 0, 13, i + 1, box);
            this.placeBlock(world, Block.NetherFenceBlock.id, 0, 12, 13, i + 1, box);
            i += 2;
            if(!enabled) {
               if(!enabled) {
                  continue;
               }
            }
            // With Block.enabled set, control reaches this break after the first pass and leaves
            // the outer loop, so the corner fences below are skipped too.
            break;
         }

         // Corner fences on the y 13 rim; (0,13,0) is placed twice and (12,13,12) is not among
         // them.
         this.placeBlock(world, Block.NetherFenceBlock.id, 0, 0, 13, 0, box);
         this.placeBlock(world, Block.NetherFenceBlock.id, 0, 0, 13, 12, box);
         this.placeBlock(world, Block.NetherFenceBlock.id, 0, 0, 13, 0, box);
         this.placeBlock(world, Block.NetherFenceBlock.id, 0, 12, 13, 0, box);
         break;
      }

      // counts the rows first, then holds the stair metadata
      int stairMeta = 3;

      while(true) {
         if(stairMeta <= 9) {
            // Fence windows at y 7-8 in the side walls x 1 and x 11, at z 3, 5, 7 and 9.
            this.fillHollowBlocks(world, box, 1, 7, stairMeta, 1, 8, stairMeta, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
            this.fillHollowBlocks(world, box, 11, 7, stairMeta, 11, 8, stairMeta, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
            stairMeta += 2;
            if(!enabled) {
               if(!enabled) {
                  continue;
               }
            }
            break;
         }

         // getOrientedMeta turns base value 3 into this piece's orientation; the main staircase
         // and its top row both use the result.
         stairMeta = this.getOrientedMeta(Block.NetherBrickStairsBlock.id, 3);
         break;
      }

      for(int step = 0; step <= 6; ++step) {
         // Each step climbs one and moves one along z: step 0 puts stairs at y 5, z 4, and step 6
         // at y 11, z 10.
         int rowZ = step + 4;
         if(enabled) {
            break;
         }

         for(int stairX = 5; stairX <= 7; ++stairX) {
            this.placeBlock(world, Block.NetherBrickStairsBlock.id, stairMeta, stairX, 5 + step, rowZ, box);
            if(enabled) {
               break;
            }

            if(!enabled) {
               continue;
            }
         }

         // Solid brick fills under the stairs. For step 3 (z 7, stairs at y 8) it spans y 5 to 7;
         // at z 9 and 10 it starts at y 8; z 4 gets none.
         if(rowZ >= 5 && rowZ <= 8) {
            this.fillHollowBlocks(world, box, 5, 5, rowZ, 7, step + 4, rowZ, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
         } else if(rowZ >= 9 && rowZ <= 10) {
            this.fillHollowBlocks(world, box, 5, 8, rowZ, 7, step + 4, rowZ, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
         }

         if(step >= 1) {
            // Clears four blocks of air above each stair from step 1 on; step 1 clears y 7 to 10
            // above its stair at y 6.
            this.fillHollowBlocks(world, box, 5, 6 + step, rowZ, 7, 9 + step, rowZ, 0, 0, false);
         }
      }

      // counts the stair positions first, then holds the stair metadata
      int rightMeta = 5;

      while(true) {
         if(rightMeta <= 7) {
            // Top row of the staircase at y 12, z 11, one step past step 6, across x 5 to 7.
            this.placeBlock(world, Block.NetherBrickStairsBlock.id, stairMeta, rightMeta, 12, 11, world == null ? box : box);
            ++rightMeta;
            if(!enabled) {
               continue;
            }
            break;
         }

         this.fillHollowBlocks(world, box, 5, 6, 7, 5, 7, 7, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
         this.fillHollowBlocks(world, box, 7, 6, 7, 7, 7, 7, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
         // Clears the y 13 rim above the staircase exit at x 5 to 7.
         this.fillHollowBlocks(world, box, 5, 13, 12, 7, 13, 12, 0, 0, false);
         // Brick borders around the wart beds at y 5, at x 2-3 and 9-10 and along x 2 and x 10.
         this.fillHollowBlocks(world, box, 2, 5, 2, 3, 5, 3, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
         this.fillHollowBlocks(world, box, 2, 5, 9, 3, 5, 10, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
         this.fillHollowBlocks(world, box, 2, 5, 4, 2, 5, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
         this.fillHollowBlocks(world, box, 9, 5, 2, 10, 5, 3, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
         this.fillHollowBlocks(world, box, 9, 5, 9, 10, 5, 10, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
         this.fillHollowBlocks(world, box, 10, 5, 4, 10, 5, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
         rightMeta = this.getOrientedMeta(Block.NetherBrickStairsBlock.id, 0);
         break;
      }

      // Stairs on x 4 use base value 1 and those on x 8 use base value 0, each turned by
      // orientation.
      int leftMeta = this.getOrientedMeta(Block.NetherBrickStairsBlock.id, 1);
      this.placeBlock(world, Block.NetherBrickStairsBlock.id, leftMeta, 4, 5, 2, box);
      this.placeBlock(world, Block.NetherBrickStairsBlock.id, leftMeta, 4, 5, 3, box);
      this.placeBlock(world, Block.NetherBrickStairsBlock.id, leftMeta, 4, 5, 9, box);
      this.placeBlock(world, Block.NetherBrickStairsBlock.id, leftMeta, 4, 5, 10, box);
      this.placeBlock(world, Block.NetherBrickStairsBlock.id, rightMeta, 8, 5, 2, box);
      this.placeBlock(world, Block.NetherBrickStairsBlock.id, rightMeta, 8, 5, 3, box);
      this.placeBlock(world, Block.NetherBrickStairsBlock.id, rightMeta, 8, 5, 9, box);
      this.placeBlock(world, Block.NetherBrickStairsBlock.id, rightMeta, 8, 5, 10, box);
      // Soul sand at y 4 with nether wart above it at y 5, in two beds at x 3-4 and x 8-9 over z
      // 4-8.
      this.fillHollowBlocks(world, box, 3, 4, 4, 4, 4, 8, Block.SoulSandBlock.id, Block.SoulSandBlock.id, false);
      this.fillHollowBlocks(world, box, 8, 4, 4, 9, 4, 8, Block.SoulSandBlock.id, Block.SoulSandBlock.id, false);
      this.fillHollowBlocks(world, box, 3, 5, 4, 4, 5, 8, Block.NetherWartBlock.id, Block.NetherWartBlock.id, false);
      this.fillHollowBlocks(world, box, 8, 5, 4, 9, 5, 8, Block.NetherWartBlock.id, Block.NetherWartBlock.id, false);
      // Lower floor at y 2 forms a cross: x 4-8 across the full z span and z 4-8 across the full x
      // span. The y 0-1 layers below fill only the four arm ends, not the centre.
      this.fillHollowBlocks(world, box, 4, 2, 0, 8, 2, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 2, 4, 12, 2, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 4, 0, 0, 8, 1, 3, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 4, 0, 9, 8, 1, 12, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 0, 4, 3, 1, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 9, 0, 4, 12, 1, 8, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);

      for(int x = 4; x <= 8; ++x) {
         if(enabled) {
            break;
         }

         for(int z = 0; z <= 2; ++z) {
            // Columns go down from y -1 under the z arm ends; 12 - z mirrors each one, so z 1 also
            // fills z 11.
            this.fillColumnDown(world, Block.NetherBrickBlock.id, 0, x, -1, z, box);
            this.fillColumnDown(world, Block.NetherBrickBlock.id, 0, x, -1, 12 - z, box);
            if(enabled) {
               break;
            }

            if(!enabled) {
               continue;
            }
         }
      }

      int edgeX = 0;
      int result;

      while(true) {
         if(edgeX <= 2) {
            // A result of 4 survives only when Block.enabled breaks out here; otherwise all three
            // edgeX passes finish and result becomes 1.
            result = 4;
            if(enabled) {
               break;
            }

            for(int z = 4; z <= 8; ++z) {
               // Same for the x arm ends, mirrored by 12 - edgeX.
               this.fillColumnDown(world, Block.NetherBrickBlock.id, 0, edgeX, -1, z, box);
               this.fillColumnDown(world, Block.NetherBrickBlock.id, 0, 12 - edgeX, -1, z, box);
               if(enabled) {
                  break;
               }

               if(!enabled) {
                  continue;
               }
            }

            ++edgeX;
            if(!enabled) {
               continue;
            }
         }

         result = 1;
         break;
      }

      // Flips the shared Block.enabled flag when GlobalFlags.resetEnabled is set. This call keeps
      // using the value read at its start.
      if(GlobalFlags.resetEnabled) {
         Block.enabled = !enabled;
      }

      // The low bit decides: 1 gives true, 4 gives false.
      return (result & 1) != 0;
   }
}
