/*
 * Picks and builds the next stronghold-style piece by weighted random choice. reset must run
 * first: it fills the list of available weights and zeroes their counters. tryCreatePiece bounds
 * depth and distance from the start, and findPiece refreshes the weight total through
 * hasRemainingCapacity. findPiece then tries any pendingType once and rolls up to five times
 * against the weights, with createPieceOfClass mapping each chosen class to its factory. Weights
 * that fail isActiveNow after a use leave the list, and a straight-stairs piece is the fallback
 * when no roll succeeds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StructurePieceRegistry {
   /**
    * Every entry is a PieceWeight: its id serves as the roll weight, index counts the pieces
    * built, and limit caps that count.
    */
   private static final PieceWeight[] pieceTypes = new PieceWeight[]{new PieceWeight(WingedPiece.class, 40, 0), new PieceWeight(RoomPiece.class, 5, 5), new PieceWeight(RoomPiece2.class, 20, 0), new PieceWeight(TurnPiece.class, 20, 0), new PieceWeight(PieceBuilderE.class, 10, 6), new PieceWeight(StructureRoomPiece2.class, 5, 5), new PieceWeight(VillageHouse.class, 5, 5), new PieceWeight(PieceBuilderH.class, 5, 4), new PieceWeight(PieceBuilderI.class, 5, 4), new RangePredicate(StrongholdLibrary.class, 10, 2), new ClassRangeCheck(VillageHouse2.class, 20, 1)};
   /**
    * Null until reset runs, so reset must precede any findPiece call.
    */
   private static List availablePieces;
   /**
    * Class tried before the weighted roll; findPiece clears it after one attempt, even when that
    * attempt builds nothing.
    */
   static Class pendingType;
   /**
    * Sum of id over availablePieces, rewritten by every hasRemainingCapacity call and used as the
    * nextInt bound in findPiece.
    */
   static int totalWeight;
   static final RegistryLock lock;

   public static void reset() {
      availablePieces = new ArrayList();

      for(PieceWeight weight : pieceTypes) {
         weight.index = 0;
         availablePieces.add(weight);
      }

      pendingType = null;
   }

   private static boolean hasRemainingCapacity() {
      boolean hasCapacity = false;
      totalWeight = 0;

      for(PieceWeight weight : (List<PieceWeight>)availablePieces) {
         // Entries with limit 0 never count as capacity, but their id still joins the total, so
         // they can still be rolled.
         if(weight.limit > 0 && weight.index < weight.limit) {
            hasCapacity = true;
         }

         totalWeight += weight.id;
      }

      return hasCapacity;
   }

   /**
    * Compares the class by identity against each piece type in the order of pieceTypes; returns
    * null when nothing matches or the matched factory finds no room.
    */
   private static StrongholdPiece createPieceOfClass(Class pieceClass, List pieces, Random random, int x, int y, int z, int orientation, int depth) {
      boolean enabled = Block.enabled;
      StrongholdPiece piece = null;
      Class current = pieceClass;
      Class candidate = WingedPiece.class;
      if(!enabled) {
         if(current == candidate) {
            return WingedPiece.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = RoomPiece.class;
      }

      if(!enabled) {
         if(current == candidate) {
            return RoomPiece.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = RoomPiece2.class;
      }

      if(!enabled) {
         if(current == candidate) {
            return RoomPiece2.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = TurnPiece.class;
      }

      if(!enabled) {
         if(current == candidate) {
            // TurnPiece has no factory of its own: the box of RoomPiece2's, which it extends
            StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -1, -1, 0, 5, 5, 5, orientation);
            return StrongholdPiece.isBoundsValid(box) && StructurePiece.findIntersecting(pieces, box) == null ? new TurnPiece(depth, random, box, orientation) : null;
         }

         current = pieceClass;
         candidate = PieceBuilderE.class;
      }

      if(!enabled) {
         if(current == candidate) {
            return PieceBuilderE.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = StructureRoomPiece2.class;
      }

      if(!enabled) {
         if(current == candidate) {
            return StructureRoomPiece2.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = VillageHouse.class;
      }

      if(!enabled) {
         if(current == candidate) {
            return VillageHouse.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = PieceBuilderH.class;
      }

      if(!enabled) {
         if(current == candidate) {
            return PieceBuilderH.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = PieceBuilderI.class;
      }

      if(!enabled) {
         if(current == candidate) {
            return PieceBuilderI.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = StrongholdLibrary.class;
      }

      if(!enabled) {
         if(current == candidate) {
            return StrongholdLibrary.createPiece(pieces, random, x, y, z, orientation, depth);
         }

         current = pieceClass;
         candidate = VillageHouse2.class;
      }

      if(current == candidate) {
         piece = VillageHouse2.createPiece(pieces, random, x, y, z, orientation, depth);
      }

      return piece;
   }

   private static StrongholdPiece findPiece(StructureStart start, List pieces, Random random, int x, int y, int z, int orientation, int depth) {
      if(!hasRemainingCapacity()) {
         return null;
      } else {
         if(pendingType != null) {
            StrongholdPiece piece = createPieceOfClass(pendingType, pieces, random, x, y, z, orientation, depth);
            pendingType = null;
            if(piece != null) {
               return piece;
            }
         }

         int attempt = 0;

         while(attempt < 5) {
            ++attempt;
            // Walks the cumulative weights: with the first weights 40 and 5, a roll of 42 leaves 2
            // after WingedPiece and -3 after RoomPiece, so RoomPiece is chosen.
            int roll = random.nextInt(totalWeight);

            for(PieceWeight weight : (List<PieceWeight>)availablePieces) {
               roll -= weight.id;
               if(roll < 0) {
                  // An entry that is inactive at this depth, or is the weight this start used
                  // last, ends the attempt and a new roll begins.
                  if(weight.isActive(depth) && weight != start.generator) {
                     StrongholdPiece piece = createPieceOfClass(weight.type, pieces, random, x, y, z, orientation, depth);
                     if(piece != null) {
                        // On success the entry's count rises and it becomes start.generator, so
                        // the next pick cannot repeat it directly.
                        ++weight.index;
                        start.generator = weight;
                        if(!weight.isActiveNow()) {
                           availablePieces.remove(weight);
                        }

                        return piece;
                     }

                     // no piece fitted here, the next weight is tried
                     continue;
                  }

                  break;
               }
            }
         }

         // After five failed attempts a straight-stairs piece is offered, accepted only when its
         // box exists and its minY is above 1.
         StructureBoundingBox box = StraightStairsPiece.createValidPiece(pieces, random, x, y, z, orientation);
         return box != null && box.minY > 1 ? new StraightStairsPiece(depth, random, box, orientation) : null;
      }
   }

   static StructurePiece tryCreatePiece(StructureStart start, List pieces, Random random, int x, int y, int z, int orientation, int depth) {
      // Depth beyond 50, or a spot more than 112 blocks from the start box's minX or minZ, ends
      // the branch.
      if(depth > 50) {
         return null;
      } else if(Math.abs(x - start.getBoundingBox().minX) <= 112 && Math.abs(z - start.getBoundingBox().minZ) <= 112) {
         StrongholdPiece piece = findPiece(start, pieces, random, x, y, z, orientation, depth + 1);
         if(piece != null) {
            // A built piece is recorded both in the shared list used for intersection checks and
            // in the start's children.
            pieces.add(piece);
            start.children.add(piece);
         }

         return piece;
      } else {
         return null;
      }
   }

   static {
      totalWeight = 0;
      lock = new RegistryLock();
   }
}
