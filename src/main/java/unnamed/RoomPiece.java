/*
 * Describes one stronghold room piece, 9 wide, 5 high and 11 deep. createPiece sizes and orients
 * its box and rejects it if the box is out of bounds or overlaps a piece already in the list. The
 * constructor then picks the entrance type. addChildren links a further piece off the left side,
 * and placeInWorld fills the room's blocks within the clipping box it is given.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece extends StrongholdPiece {
    /**
     * Chosen once at construction, so placeInWorld builds the doorway with the same type every
     * time it runs for this piece.
     */
    protected final RoomType entranceType;
    public RoomPiece(int j, Random random, StructureBoundingBox boundingbox, int i) {
		super(j);
        orientation = i;
        entranceType = pickRoomType(random);
        this.boundingBox = boundingbox;
    }

    @Override
    public void addChildren(StructurePiece structurecomponent, List list, Random random) {
        createLeftPiece((StructureStart) structurecomponent, list, random, 1, 1);
    }

    public static RoomPiece createPiece(List list, Random random, int i, int j, int k,
            int l, int i1) {
        // Offsets -1, -1, 0 shift the origin and 9, 5, 11 give the size, turned by orientation l.
        // These match local coordinates 0–8, 0–4 and 0–10 used in placeInWorld.
        StructureBoundingBox boundingbox = StructureBoundingBox.createOriented(i, j, k, -1, -1, 0, 9, 5, 11, l);
        // Returns null when the box is invalid or intersects an existing piece, so callers must
        // check for null before adding it.
        if (isBoundsValid(boundingbox) && StructurePiece.findIntersecting(list, boundingbox) == null) {
            return new RoomPiece(i1, random, boundingbox, l);
        } else {
            return null;
        }
    }

    @Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox boundingbox) {
        // When Block.enabled is set, nothing is placed and the result just reports the liquid
        // check. Otherwise a nearby liquid aborts placement with false.
        boolean inLiquid = isNearLiquid(world, boundingbox);
        if(Block.enabled) {
            return inLiquid;
        }
        if(inLiquid) {
            return false;
        }
        fillWithRandomBlocks(world, boundingbox, 0, 0, 0, 8, 4, 10, true, random, StructurePieceRegistry.lock);
        placeDoorway(world, random, boundingbox, entranceType, 1, 1, 0);
        // Overwrites the 3×3 area at x 1–3, y 1–3 on the far wall (z = 10) with id 0, opposite the
        // doorway at z = 0.
        fillHollowBlocks(world, boundingbox, 1, 1, 10, 3, 3, 10, 0, 0, false);
        fillWithRandomBlocks(world, boundingbox, 4, 1, 1, 4, 3, 1, false, random, StructurePieceRegistry.lock);
        fillWithRandomBlocks(world, boundingbox, 4, 1, 3, 4, 3, 3, false, random, StructurePieceRegistry.lock);
        fillWithRandomBlocks(world, boundingbox, 4, 1, 7, 4, 3, 7, false, random, StructurePieceRegistry.lock);
        fillWithRandomBlocks(world, boundingbox, 4, 1, 9, 4, 3, 9, false, random, StructurePieceRegistry.lock);
        // Fence runs along x = 4 for z 4–6, and at z = 5 for x 5–7.
        fillHollowBlocks(world, boundingbox, 4, 1, 4, 4, 3, 6, Block.FenceBlock.id, Block.FenceBlock.id, false);
        fillHollowBlocks(world, boundingbox, 5, 1, 5, 7, 3, 5, Block.FenceBlock.id, Block.FenceBlock.id, false);
        placeBlock(world, Block.FenceBlock.id, 0, 4, 3, 2, boundingbox);
        placeBlock(world, Block.FenceBlock.id, 0, 4, 3, 8, boundingbox);
        placeBlock(world, Block.WoodStairsBlock.id, getOrientedMeta(Block.WoodStairsBlock.id, 3), 4, 1, 2, boundingbox);
        // Each stair pair uses the same oriented value, with 8 added for the block one level up at
        // y = 2.
        placeBlock(world, Block.WoodStairsBlock.id, getOrientedMeta(Block.WoodStairsBlock.id, 3) + 8, 4, 2, 2, boundingbox);
        placeBlock(world, Block.WoodStairsBlock.id, getOrientedMeta(Block.WoodStairsBlock.id, 3), 4, 1, 8, boundingbox);
        placeBlock(world, Block.WoodStairsBlock.id, getOrientedMeta(Block.WoodStairsBlock.id, 3) + 8, 4, 2, 8, boundingbox);
        return true;
    }
}
