/*
 * Builds a stronghold corridor piece 5 wide, 5 high and 7 long with an entrance doorway, a wooden
 * door at the far end and up to two side openings chosen at random. createPiece returns a piece
 * only when its oriented box is valid and overlaps no existing piece. addChildren then extends the
 * structure, and placeInWorld carves the blocks, placing nothing next to liquid.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WingedPiece extends StrongholdPiece {

   private final RoomType pieceType;
   private final boolean hasLeftBranch;
   private final boolean hasRightBranch;


   public WingedPiece(int type, Random random, StructureBoundingBox box, int orientation) {
      super(type);
      this.orientation = orientation;
      // The three random draws happen in this order, so the same Random state yields the same room
      // type and branch pair; each branch flag is true with chance one half.
      this.pieceType = pickRoomType(random);
      this.boundingBox = box;
      this.hasLeftBranch = random.nextInt(2) == 0;
      this.hasRightBranch = random.nextInt(2) == 0;
   }

   @Override
   public void addChildren(StructurePiece start, List pieces, Random random) {
      // A child is always requested from createLeftPiece; hasLeftBranch gates the createRightPiece
      // call and hasRightBranch the createForwardPiece call, each with offsets 1 and 2.
      this.createLeftPiece((StructureStart)start, pieces, random, 1, 1);
      if(this.hasLeftBranch) {
         this.createRightPiece((StructureStart)start, pieces, random, 1, 2);
      }

      if(this.hasRightBranch) {
         this.createForwardPiece((StructureStart)start, pieces, random, 1, 2);
      }
   }

   public static WingedPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
      // The box is 5 by 5 by 7, shifted by -1 on the first two axes and oriented by orientation
      // around x, y, z.
      StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -1, -1, 0, 5, 5, 7, orientation);
      // null means no piece fits there.
      return !isBoundsValid(box)?null:(StructurePiece.findIntersecting(pieces, box) != null?null:new WingedPiece(type, random, box, orientation));
   }

   @Override
   public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
      boolean enabled = Block.enabled;
      // A piece next to liquid places nothing and returns false.
      boolean result = this.isNearLiquid(world, box);
      if(!enabled) {
         if(result) {
            return false;
         }

         // The span from (0,0,0) to (4,4,6) is filled first, so the doorways, flowers and openings
         // below cut into or sit on it; every write is clipped to box.
         this.fillWithRandomBlocks(world, box, 0, 0, 0, 4, 4, 6, true, random, StructurePieceRegistry.lock);
         this.placeDoorway(world, random, box, this.pieceType, 1, 1, 0);
         this.placeDoorway(world, random, box, RoomType.WOOD_DOOR, 1, 1, 6);
         // Each of four spots at height 2 near the corners gets a dandelion with chance 0.1.
         this.placeBlockWithChance(world, box, random, 0.1F, 1, 2, 1, Block.DandelionBlock.id, 0);
         this.placeBlockWithChance(world, box, random, 0.1F, 3, 2, 1, Block.DandelionBlock.id, 0);
         this.placeBlockWithChance(world, box, random, 0.1F, 1, 2, 5, Block.DandelionBlock.id, 0);
         this.placeBlockWithChance(world, box, random, 0.1F, 3, 2, 5, Block.DandelionBlock.id, 0);
         result = this.hasLeftBranch;
      }

      if(!enabled) {
         if(result) {
            // With hasLeftBranch, a block-0 opening is carved in the wall at x 0, covering y 1 to
            // 3 and z 2 to 4; hasRightBranch does the same at x 4.
            this.fillHollowBlocks(world, box, 0, 1, 2, 0, 3, 4, 0, 0, false);
         }

         result = this.hasRightBranch;
      }

      if(!enabled) {
         if(result) {
            this.fillHollowBlocks(world, box, 4, 1, 2, 4, 3, 4, 0, 0, false);
         }

         result = true;
      }

      return result;
   }
}
