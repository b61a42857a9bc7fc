/*
 * Chooses and places structure pieces for a growing layout. createPieceList builds a start's pool
 * of piece types, each with a weight and a random count limit. choosePiece draws from that pool by
 * weight, dispatches to the chosen type's factory through createPiece, and updates the counters.
 * placeBranch and placeLargePiece keep pieces within 112 blocks of the start box's minimum corner
 * and check the biomes under each piece. They record each accepted piece in the shared piece list
 * and in one of the start's two lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StructurePieceFactory {

    /**
     * The bounds for each type's limit grow with depth, so deeper starts allow more pieces. A type
     * whose drawn limit is 0 is removed so it can never be selected.
     */
    public static ArrayList createPieceList(Random rand, int depth) {
        ArrayList chunkData = new ArrayList();

        chunkData.add(new PieceWeight(TempleRoomPiece.class, 4, MathHelper.nextIntRange(rand, 2 + depth, 4 + depth * 2)));
        chunkData.add(new PieceWeight(TemplePiece.class, 20, MathHelper.nextIntRange(rand, 0 + depth, 1 + depth)));
        chunkData.add(new PieceWeight(TempleVariantPiece.class, 20, MathHelper.nextIntRange(rand, 0 + depth, 2 + depth)));
        chunkData.add(new PieceWeight(StructureRoomPiece.class, 3, MathHelper.nextIntRange(rand, 2 + depth, 5 + depth * 3)));
        chunkData.add(new PieceWeight(ScatteredHutPiece.class, 15, MathHelper.nextIntRange(rand, 0 + depth, 2 + depth)));
        chunkData.add(new PieceWeight(ChamberPiece.class, 3, MathHelper.nextIntRange(rand, 1 + depth, 4 + depth)));
        chunkData.add(new PieceWeight(VillageHousePiece.class, 3, MathHelper.nextIntRange(rand, 2 + depth, 4 + depth * 2)));
        chunkData.add(new PieceWeight(MansionRoomPiece.class, 15, MathHelper.nextIntRange(rand, 0, 1 + depth)));
        chunkData.add(new PieceWeight(MiscPiece.class, 8, MathHelper.nextIntRange(rand, 0 + depth, 3 + depth * 2)));

        Iterator iter = chunkData.iterator();
        while (iter.hasNext()) {
            PieceWeight data = (PieceWeight) iter.next();

            if (data.limit == 0) {
                iter.remove();
            }
        }

        return chunkData;
    }

    /**
     * Sums the id field of every entry, which serves as the draw weight; weights 4 and 20 give 24.
     * Returns -1 when no entry has a positive limit that is not yet reached, and choosePiece
     * treats that as an empty pool.
     */
    private static int getAvailableWeight(List chunkData) {
        boolean hasRemaining = false;
        int weight = 0;
        Iterator iter = chunkData.iterator();

        while (iter.hasNext()) {
            PieceWeight data = (PieceWeight) iter.next();

            if (data.limit > 0 && data.index < data.limit) {
                hasRemaining = true;
            }

            weight += data.id;
        }

        return hasRemaining ? weight : -1;
    }

    /**
     * Maps the entry's class to its static factory by identity comparison, with ChamberPiece going
     * through tryCreate. An unmatched class or a null factory result gives null, which choosePiece
     * counts as a failed attempt.
     */
    private static ChainedStructurePiece createPiece(ChunkGenerator2 structureStart, PieceWeight chunkData, List pieceList, Random rand, int minx, int miny, int minz, int direction, int depth) {
        Class pieceClass = chunkData.type;
        Class nextClass;

        nextClass = TempleRoomPiece.class;
        if (pieceClass == nextClass) {
            return TempleRoomPiece.createPiece(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        nextClass = TemplePiece.class;
        if (pieceClass == nextClass) {
            return TemplePiece.createPiece(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        nextClass = TempleVariantPiece.class;
        if (pieceClass == nextClass) {
            return TempleVariantPiece.createPiece(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        nextClass = StructureRoomPiece.class;
        if (pieceClass == nextClass) {
            return StructureRoomPiece.createPiece(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        nextClass = ScatteredHutPiece.class;
        if (pieceClass == nextClass) {
            return ScatteredHutPiece.createPiece(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        nextClass = ChamberPiece.class;
        if (pieceClass == nextClass) {
            return ChamberPiece.tryCreate(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        nextClass = VillageHousePiece.class;
        if (pieceClass == nextClass) {
            return VillageHousePiece.createPiece(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        nextClass = MansionRoomPiece.class;
        if (pieceClass == nextClass) {
            return MansionRoomPiece.createPiece(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        nextClass = MiscPiece.class;
        if (pieceClass == nextClass) {
            return MiscPiece.createPiece(structureStart, pieceList, rand, minx, miny, minz, direction, depth);
        }

        return null;
    }

    private static ChainedStructurePiece choosePiece(ChunkGenerator2 structureStart, List pieceList, Random rand, int minx, int miny, int minz, int direction, int depth) {
        int availableWeight = getAvailableWeight(structureStart.pieces);

        // With no weight left nothing is placed, and the hut fallback below is skipped as well.
        if (availableWeight <= 0) {
            return null;
        }
        int failures = 0;

        // Up to five weighted draws are made. Each draw that is rejected, or whose factory returns
        // null, uses up one attempt.
        while (failures < 5) {
            ++failures;
            // Walking the pool subtracts each weight until the remainder goes negative. With
            // weights 4 and 20 and a draw of 10, 10 - 4 = 6 and 6 - 20 = -14, so the second entry
            // is picked.
            int remaining = rand.nextInt(availableWeight);

            for (PieceWeight data : (ArrayList<PieceWeight>) structureStart.pieces) {
                remaining -= data.id;

                if (remaining < 0) {
                    // Two cases end this draw without trying later entries: a type not active at
                    // this depth, or the type placed last while other types remain. The second
                    // rule keeps a type from following itself.
                    if (!data.isActive(depth) || (data == structureStart.chunkData && structureStart.pieces.size() > 1)) {
                        break;
                    }

                    ChainedStructurePiece piece = createPiece(structureStart, data, pieceList, rand, minx, miny, minz, direction, depth);

                    if (piece != null) {
                        // The count and the last-used type are updated only on success. An entry
                        // whose limit is reached is removed; removing inside the for-each does not
                        // disturb iteration because the method returns right after.
                        ++data.index;
                        structureStart.chunkData = data;

                        if (!data.isActiveNow()) {
                            structureStart.pieces.remove(data);
                        }

                        return piece;
                    }
                }
            }
        }

        // After five failed attempts a HutPiece is placed instead if its bounding box can be
        // fitted; otherwise the result is null.
        StructureBoundingBox box = HutPiece.createBoundingBox(structureStart, pieceList, rand, minx, miny, minz, direction);
        return box != null ? new HutPiece(structureStart, depth, rand, box, direction) : null;
    }

    static StructurePiece placeBranch(ChunkGenerator2 start, List pieceList, Random rand, int x, int y, int z, int direction, int level) {
        // Recursion is capped at level 50, and the chosen piece is built one level deeper than the
        // caller.
        if (level > 50) {
            return null;
        }
        // Distance is measured per axis from the start box's minimum corner, not its centre, so
        // the allowed area is a 225 by 225 square around that corner.
        if (Math.abs(x - start.getBoundingBox().minX) <= 112) {
            if (Math.abs(z - start.getBoundingBox().minZ) <= 112) {
                StructurePiece piece = choosePiece(start, pieceList, rand, x, y, z, direction, level + 1);
                if (piece != null) {
                    int midX = (piece.boundingBox.minX + piece.boundingBox.maxX) / 2;
                    int midZ = (piece.boundingBox.minZ + piece.boundingBox.maxZ) / 2;
                    int xSize = piece.boundingBox.maxX - piece.boundingBox.minX;
                    int zSize = piece.boundingBox.maxZ - piece.boundingBox.minZ;
                    int maxSize = xSize > zSize ? xSize : zSize;
                    // The biome check covers a radius of half the larger horizontal extent plus 4
                    // around the piece's middle; a box spanning 10 by 20 gives 20 / 2 + 4 = 14. If
                    // the check fails the piece is dropped, though its type's counter was already
                    // advanced.
                    if (start.getWorldProvider().areBiomesViable(midX, midZ, maxSize / 2 + 4, VillageStructure.validBlocks)) {
                        pieceList.add(piece);
                        start.firstPieces.add(piece);
                        return piece;
                    }
                }
            }
        }
        return null;
    }

    static StructurePiece placeLargePiece(ChunkGenerator2 start, List pieceList, Random rand, int x, int y, int z, int direction, int level) {
        // Large pieces have their own depth cap of 3 plus the start's spacing, and they keep the
        // caller's level unchanged.
        if (level > 3 + start.spacing) {
            return null;
        }
        if (Math.abs(x - start.getBoundingBox().minX) <= 112) {
            if (Math.abs(z - start.getBoundingBox().minZ) <= 112) {
                StructureBoundingBox box = VillagePathPiece.createBoundingBox(start, pieceList, rand, x, y, z, direction);
                // A box that could not be fitted, or whose bottom is at y 10 or lower, is rejected
                // before any piece is built.
                if (box == null || box.minY <= 10) {
                    return null;
                }

                StructurePiece piece = new VillagePathPiece(start, level, rand, box, direction);
                int midX = (piece.boundingBox.minX + piece.boundingBox.maxX) / 2;
                int midZ = (piece.boundingBox.minZ + piece.boundingBox.maxZ) / 2;
                int xSize = piece.boundingBox.maxX - piece.boundingBox.minX;
                int zSize = piece.boundingBox.maxZ - piece.boundingBox.minZ;
                int maxSize = xSize > zSize ? xSize : zSize;
                if (start.getWorldProvider().areBiomesViable(midX, midZ, maxSize / 2 + 4, VillageStructure.validBlocks)) {
                    pieceList.add(piece);
                    // Accepted large pieces go to secondPieces, while branch pieces go to
                    // firstPieces.
                    start.secondPieces.add(piece);
                    return piece;
                }
            }
        }
        return null;
    }
}
