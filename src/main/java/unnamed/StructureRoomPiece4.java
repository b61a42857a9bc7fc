/*
 * A nether-brick bridge section 5 wide, 10 high and 19 long whose local coordinates are turned by
 * its orientation. tryCreate builds the oriented box and yields a piece only when the box is large
 * enough and overlaps no existing piece, otherwise null. addChildren then extends the structure
 * forward from the same entry offsets, and placeInWorld builds the deck, rails, end supports and
 * fence posts clipped to the given box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece4 extends VillagePiece2 {


   public StructureRoomPiece4(int componentType, Random random, StructureBoundingBox boundingBox, int orientation) {
      super(componentType);
      this.orientation = orientation;
      this.boundingBox = boundingBox;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      // Passes local offsets 1 and 3, matching the entry point used in tryCreate.
      this.generateForward((FortressStart)start, pieces, random, 1, 3, false);
   }

   public static StructureRoomPiece4 tryCreate(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      // The -1 and -3 offsets put the given point at local (1, 3, 0), the first walkway cell above
      // the deck's lower layer.
      StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -1, -3, 0, 5, 10, 19, orientation);
      return isLargeEnough(box) && StructurePiece.findIntersecting(pieces, box) == null?new StructureRoomPiece4(componentType, random, box, orientation):null;
   }

   @Override
   public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
      boolean flag = Block.enabled;
      // Deck slab two blocks thick, y 3 to 4, spanning the full width and length.
      this.fillHollowBlocks(world, box, 0, 3, 0, 4, 4, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      // Clears the walkway above the deck to air, x 1 to 3, y 5 to 7.
      this.fillHollowBlocks(world, box, 1, 5, 0, 3, 7, 18, 0, 0, false);
      // One-block-high rail along the x 0 edge; the next line mirrors it at x 4.
      this.fillHollowBlocks(world, box, 0, 5, 0, 0, 5, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 4, 5, 0, 4, 5, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      // A third brick layer at y 2 under the first six and last six rows thickens both ends.
      this.fillHollowBlocks(world, box, 0, 2, 0, 4, 2, 5, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 2, 13, 4, 2, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      // Solid base at y 0 to 1 under rows 0 to 3 and 15 to 18, the two pier footprints.
      this.fillHollowBlocks(world, box, 0, 0, 0, 4, 1, 3, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 0, 15, 4, 1, 18, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
      int x = 0;

      while(x <= 4) {
         if(flag) {
            return false;
         }

         int z = 0;

         while(z <= 2) {
            this.fillColumnDown(world, Block.NetherBrickBlock.id, 0, x, -1, z, box);
            // 18 - z mirrors each column to the far end, so rows 0 to 2 and 16 to 18 all get
            // downward columns.
            this.fillColumnDown(world, Block.NetherBrickBlock.id, 0, x, -1, 18 - z, box);
            ++z;
         }

         ++x;
      }

      // Fence posts stand at x 0 and x 4 on rows 1, 4, 14 and 17; rows 1 and 17 run from y 1 to 4,
      // rows 4 and 14 only y 3 to 4.
      this.fillHollowBlocks(world, box, 0, 1, 1, 0, 4, 1, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 3, 4, 0, 4, 4, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 3, 14, 0, 4, 14, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
      this.fillHollowBlocks(world, box, 0, 1, 17, 0, 4, 17, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
      this.fillHollowBlocks(world, box, 4, 1, 1, 4, 4, 1, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
      this.fillHollowBlocks(world, box, 4, 3, 4, 4, 4, 4, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
      this.fillHollowBlocks(world, box, 4, 3, 14, 4, 4, 14, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
      this.fillHollowBlocks(world, box, 4, 1, 17, 4, 4, 17, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
      return true;
   }
}
