/*
 * A 5 by 11 by 5 structure piece holding a descending stair. The first constructor makes a root
 * piece with a random orientation and a fixed box from y 64 to 74 and always uses an OPENING
 * doorway. createPiece builds oriented child pieces through the second constructor, rejecting
 * boxes that are out of bounds or that overlap existing pieces. addChildren adds one piece via
 * createLeftPiece. placeInWorld fills the shell, places a doorway at each end, and lays a spiral
 * of slabs.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageHouse extends StrongholdPiece {
    /**
     * True only for pieces from the first constructor; it controls whether addChildren sets
     * pendingType.
     */
    private final boolean fromGenerator;
    private final RoomType variant;

    public VillageHouse(int pieceType, Random random, int x, int z) {
        super(pieceType);
        this.fromGenerator = true;
        this.orientation = random.nextInt(4);
        this.variant = RoomType.OPENING;

        // Both branches build the same box, x to x+4, 64 to 74, z to z+4.
        switch (this.orientation) {
            case 0:
            case 2:
                this.boundingBox = new StructureBoundingBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
                return;

            default:
                this.boundingBox = new StructureBoundingBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
        }
    }

    public VillageHouse(int pieceType, Random random, StructureBoundingBox box, int orientation) {
        super(pieceType);
        this.fromGenerator = false;
        this.orientation = orientation;
        this.variant = pickRoomType(random);
        this.boundingBox = box;
    }

    @Override
    public void addChildren(StructurePiece start, List pieces, Random random) {
        if (this.fromGenerator) {
            // Sets the static pendingType to PieceBuilderH.class before createLeftPiece runs, and
            // only for a root piece.
            StructurePieceRegistry.pendingType = PieceBuilderH.class;
        }

        this.createLeftPiece((StructureStart) start, pieces, random, 1, 1);
    }

    public static VillageHouse createPiece(
            List pieces, Random random, int x, int y, int z, int orientation, int pieceType) {
        // The box starts at offset (-1, -7, 0) from the given point and spans 5 by 11 by 5,
        // rotated by orientation; null signals a failed bounds check or an overlap.
        StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -1, -7, 0, 5, 11, 5, orientation);
        return isBoundsValid(box) && StructurePiece.findIntersecting(pieces, box) == null
                ? new VillageHouse(pieceType, random, box, orientation)
                : null;
    }

    @Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
        // Returns false without placing anything when isNearLiquid reports liquid for the box.
        if (isNearLiquid(world, box)) {
            return false;
        }

        // Fills the whole local volume, 0 to 4 by 0 to 10 by 0 to 4, passing
        // StructurePieceRegistry.lock as the block source.
        this.fillWithRandomBlocks(world, box, 0, 0, 0, 4, 10, 4, true, random, StructurePieceRegistry.lock);
        // The upper doorway on the z 0 side uses this piece's variant, while the lower one on the
        // z 4 side is always an opening.
        this.placeDoorway(world, random, box, this.variant, 1, 7, 0);
        this.placeDoorway(world, random, box, RoomType.OPENING, 1, 1, 4);
        // These placements circle the inner columns x 1 to 3, z 1 to 3, stepping down from y 6 to
        // y 1, with a double slab under each turn.
        this.placeBlock(world, Block.SlabBlock.id, 0, 2, 6, 1, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 1, 5, 1, box);
        this.placeBlock(world, Block.DoubleSlabBlock.id, 0, 1, 6, 1, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 1, 5, 2, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 1, 4, 3, box);
        this.placeBlock(world, Block.DoubleSlabBlock.id, 0, 1, 5, 3, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 2, 4, 3, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 3, 3, 3, box);
        this.placeBlock(world, Block.DoubleSlabBlock.id, 0, 3, 4, 3, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 3, 3, 2, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 3, 2, 1, box);
        this.placeBlock(world, Block.DoubleSlabBlock.id, 0, 3, 3, 1, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 2, 2, 1, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 1, 1, 1, box);
        this.placeBlock(world, Block.DoubleSlabBlock.id, 0, 1, 2, 1, box);
        this.placeBlock(world, Block.SlabBlock.id, 0, 1, 1, 2, box);
        this.placeBlock(world, Block.DoubleSlabBlock.id, 0, 1, 1, 3, box);
        return true;
    }
}
