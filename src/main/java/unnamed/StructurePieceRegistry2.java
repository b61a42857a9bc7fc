/*
 * Holds two weighted tables of piece types and turns a chosen table entry into a piece.
 * createPieceFromType compares the entry's class against each known piece class in turn. It then
 * calls that class's static factory with the same shared piece list, position, orientation and
 * component type, and returns the factory's result unchanged. Every class listed in the two tables
 * has a matching branch.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePieceRegistry2 {
   /**
    * Each entry pairs a piece class with the numbers and optional flag given to PieceWeight; the
    * first table lists six types and the second seven.
    */
   static final PieceWeight[] primaryPieceTypes = new PieceWeight[]{new PieceWeight(StructureRoomPiece4.class, 30, 0, true), new PieceWeight(StartRoom.class, 10, 4), new PieceWeight(SmallHousePiece.class, 10, 4), new PieceWeight(SmallHutPiece.class, 10, 3), new PieceWeight(FortressThrone.class, 5, 2), new PieceWeight(StructureRoomPiece3.class, 5, 1)};
   static final PieceWeight[] secondaryPieceTypes = new PieceWeight[]{new PieceWeight(StraightCorridorPiece.class, 25, 0, true), new PieceWeight(CrossingPiece.class, 15, 5), new PieceWeight(FortressCorridorPiece.class, 5, 10), new PieceWeight(TwoStoryRoomPiece.class, 5, 10), new PieceWeight(LongCorridorPiece.class, 10, 3, true), new PieceWeight(RoomPiece3.class, 7, 2), new PieceWeight(TemplePiece2.class, 5, 2)};

   /**
    * Returns null when the entry's class matches none of the thirteen branches, or when the
    * matching factory declines; for example, StructureRoomPiece3.createPiece returns null when its
    * box fails isLargeEnough or overlaps an existing piece.
    */
   static VillagePiece2 createPieceFromType(PieceWeight weight, List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
      boolean enabled = Block.enabled;
      Class pieceClass = weight.type;
      VillagePiece2 piece = null;
      Class candidate = pieceClass;
      Class expected = StructureRoomPiece4.class;
      // While Block.enabled is false, each block tests one class and then points expected at the
      // next one, so the first equal class wins; the test order differs from the table order,
      // which does not matter because each test is an identity comparison.
      if(!enabled) {
         if(candidate == expected) {
            return StructureRoomPiece4.tryCreate(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = StartRoom.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return StartRoom.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = SmallHousePiece.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return SmallHousePiece.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = SmallHutPiece.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return SmallHutPiece.create(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = FortressThrone.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return FortressThrone.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = StructureRoomPiece3.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return StructureRoomPiece3.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = StraightCorridorPiece.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return StraightCorridorPiece.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = FortressCorridorPiece.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return FortressCorridorPiece.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = TwoStoryRoomPiece.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return TwoStoryRoomPiece.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = LongCorridorPiece.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return LongCorridorPiece.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = RoomPiece3.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return RoomPiece3.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = CrossingPiece.class;
      }

      if(!enabled) {
         if(candidate == expected) {
            return CrossingPiece.createPiece(pieces, random, x, y, z, orientation, componentType);
         }

         candidate = pieceClass;
         expected = TemplePiece2.class;
      }

      // The last class is tested without the flag guard, and its result is kept in piece so that
      // the method ends with a single return.
      if(candidate == expected) {
         piece = TemplePiece2.createPiece(pieces, random, x, y, z, orientation, componentType);
      }

      return piece;
   }
}
