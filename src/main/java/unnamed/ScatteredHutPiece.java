/*
 * Builds a fixed hut in piece-local coordinates that the oriented bounding box maps into the
 * world: a stone-brick and cobblestone room with a stair-step roof, a fenced wooden deck behind
 * it, doors, torches and spawned mobs. createPiece sizes the box and rejects overlaps. The first
 * placeInWorld call measures the ground and lifts the box onto it, and later calls reuse that
 * height and draw only inside the clip box they are given.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ScatteredHutPiece extends ChainedStructurePiece {
    /**
     * -1 marks the ground as not yet measured; once it is set, later calls skip measuring and the
     * box is offset only once.
     */
    private int groundLevel = -1;

    public ScatteredHutPiece(ChunkGenerator2 start, int i, Random Random, StructureBoundingBox boundingbox, int j) {
        super(start, i);
        this.orientation = j;
        this.boundingBox = boundingbox;
    }

    public static ScatteredHutPiece createPiece(ChunkGenerator2 start, List list, Random Random, int i, int j, int k, int l, int i1) {
        StructureBoundingBox boundingbox = StructureBoundingBox.createOriented(i, j, k, 0, 0, 0, 9, 7, 11, l);
        // Returns null when the box fails isValidBox or overlaps a piece already in list, so the
        // caller can skip this position.
        return isValidBox(boundingbox) && StructurePiece.findIntersecting(list, boundingbox) == null ? new ScatteredHutPiece(start, i1, Random, boundingbox, l) : null;
    }

    @Override
    public boolean placeInWorld(World world, Random Random, StructureBoundingBox boundingbox) {
        if (this.groundLevel < 0) {
            this.groundLevel = this.averageHeight(world, boundingbox);
            if (this.groundLevel < 0) {
                // A negative average leaves groundLevel unset and nothing built, yet the call
                // still reports true; a later call measures again.
                return true;
            }

            // Shifts the box so maxY becomes groundLevel + 6, e.g. groundLevel 64 and maxY 10 give
            // an offset of 60 and maxY 70.
            this.boundingBox.offset(0, this.groundLevel - this.boundingBox.maxY + 7 - 1, 0);
        }
        // The interiors of the room and deck are cleared before the walls, floors and fences go in
        // over their edges.
        this.fillHollowBlocks(world, boundingbox, 1, 1, 1, 7, 4, 4, 0, 0, false);
        this.fillHollowBlocks(world, boundingbox, 2, 1, 6, 8, 4, 10, 0, 0, false);
        this.fillHollowBlocks(world, boundingbox, 2, 0, 6, 8, 0, 10, Block.WoodBlock.id, Block.WoodBlock.id, false);
        this.placeBlock(world, Block.CobblestoneBlock.id, 0, 6, 0, 6, boundingbox);
        // Fence rails line the deck's outer edges at x 2, x 8 and z 10.
        this.fillHollowBlocks(world, boundingbox, 2, 1, 6, 2, 1, 10, Block.FenceBlock.id, Block.FenceBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 8, 1, 6, 8, 1, 10, Block.FenceBlock.id, Block.FenceBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 3, 1, 10, 7, 1, 10, Block.FenceBlock.id, Block.FenceBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 0, 1, 7, 0, 4, Block.StoneBrickBlock.id, Block.StoneBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 0, 0, 0, 0, 3, 5, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 8, 0, 0, 8, 3, 5, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 0, 0, 7, 1, 0, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 0, 5, 7, 1, 5, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 2, 0, 7, 3, 0, Block.StoneBrickBlock.id, Block.StoneBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 1, 2, 5, 7, 3, 5, Block.StoneBrickBlock.id, Block.StoneBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 0, 4, 1, 8, 4, 1, Block.StoneBrickBlock.id, Block.StoneBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 0, 4, 4, 8, 4, 4, Block.StoneBrickBlock.id, Block.StoneBrickBlock.id, false);
        this.fillHollowBlocks(world, boundingbox, 0, 5, 2, 8, 5, 3, Block.StoneBrickBlock.id, Block.StoneBrickBlock.id, false);
        this.placeBlock(world, Block.StoneBrickBlock.id, 0, 0, 4, 2, boundingbox);
        this.placeBlock(world, Block.StoneBrickBlock.id, 0, 0, 4, 3, boundingbox);
        this.placeBlock(world, Block.StoneBrickBlock.id, 0, 8, 4, 2, boundingbox);
        this.placeBlock(world, Block.StoneBrickBlock.id, 0, 8, 4, 3, boundingbox);
        int i = this.getOrientedMeta(Block.WoodStairsBlock.id, 3);
        int j = this.getOrientedMeta(Block.WoodStairsBlock.id, 2);

        int k;
        // Each k lays a row of stairs at height 4+k, working inward from the front (z k) and the
        // back (z 5-k). So k -1 gives eaves at y 3 outside the walls, and k 2 meets at the ridge
        // over z 2 and 3.
        for (k = -1; k <= 2; ++k) {
            for (int l = 0; l <= 8; ++l) {
                this.placeBlock(world, Block.WoodStairsBlock.id, i, l, 4 + k, k, boundingbox);
                this.placeBlock(world, Block.WoodStairsBlock.id, j, l, 4 + k, 5 - k, boundingbox);
            }
        }

        this.placeBlock(world, Block.LogBlock.id, 0, 0, 2, 1, boundingbox);
        this.placeBlock(world, Block.LogBlock.id, 0, 0, 2, 4, boundingbox);
        this.placeBlock(world, Block.LogBlock.id, 0, 8, 2, 1, boundingbox);
        this.placeBlock(world, Block.LogBlock.id, 0, 8, 2, 4, boundingbox);
        this.placeBlock(world, Block.SlabBlock.id, 0, 0, 2, 2, boundingbox);
        this.placeBlock(world, Block.SlabBlock.id, 0, 0, 2, 3, boundingbox);
        this.placeBlock(world, Block.SlabBlock.id, 0, 8, 2, 2, boundingbox);
        this.placeBlock(world, Block.SlabBlock.id, 0, 8, 2, 3, boundingbox);
        this.placeBlock(world, Block.SlabBlock.id, 0, 2, 2, 5, boundingbox);
        this.placeBlock(world, Block.SlabBlock.id, 0, 3, 2, 5, boundingbox);
        this.placeBlock(world, Block.SlabBlock.id, 0, 5, 2, 0, boundingbox);
        this.placeBlock(world, Block.SlabBlock.id, 0, 6, 2, 5, boundingbox);
        this.placeBlock(world, Block.FenceBlock.id, 0, 2, 1, 3, boundingbox);
        this.placeBlock(world, Block.WoodenPressurePlateBlock.id, 0, 2, 2, 3, boundingbox);
        this.placeBlock(world, Block.StoneBrickBlock.id, 0, 1, 1, 4, boundingbox);
        this.placeBlock(world, Block.WoodStairsBlock.id, this.getOrientedMeta(Block.WoodStairsBlock.id, 3), 2, 1, 4, boundingbox);
        this.placeBlock(world, Block.WoodStairsBlock.id, this.getOrientedMeta(Block.WoodStairsBlock.id, 1), 1, 1, 3, boundingbox);
        this.fillHollowBlocks(world, boundingbox, 5, 0, 1, 7, 0, 3, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        this.placeBlock(world, Block.SandstoneBlock.id, 0, 6, 1, 1, boundingbox);
        this.placeBlock(world, Block.SandstoneBlock.id, 0, 6, 1, 2, boundingbox);
        // Air at (2,1,0) and (2,2,0) opens the front doorway before the door is placed in it, with
        // a torch inside above.
        this.placeBlock(world, 0, 0, 2, 1, 0, boundingbox);
        this.placeBlock(world, 0, 0, 2, 2, 0, boundingbox);
        this.placeBlock(world, Block.TorchBlock.id, 0, 2, 3, 1, boundingbox);
        this.placeDoor(world, boundingbox, Random, 2, 1, 0, this.getOrientedMeta(Block.WoodenDoorBlock.id, 1));
        // A sign goes in front of the door only when that spot is empty and the block under it is
        // not, so it is not left floating or put into solid ground.
        if (this.getBlockAt(world, 2, 0, -1, boundingbox) == 0 && this.getBlockAt(world, 2, -1, -1, boundingbox) != 0) {
            this.placeBlock(world, Block.SignBlock.id, this.getOrientedMeta(Block.SignBlock.id, 3), 2, 0, -1, boundingbox);
        }

        // The same kind of opening on the back wall at z 5 leads out to the deck.
        this.placeBlock(world, 0, 0, 6, 1, 5, boundingbox);
        this.placeBlock(world, 0, 0, 6, 2, 5, boundingbox);
        this.placeBlock(world, Block.TorchBlock.id, 0, 6, 3, 4, boundingbox);
        this.placeDoor(world, boundingbox, Random, 6, 1, 5, this.getOrientedMeta(Block.WoodenDoorBlock.id, 1));

        for (k = 0; k < 5; ++k) {
            for (int i1 = 0; i1 < 9; ++i1) {
                // Over the room's 9 by 5 footprint, leaving out the deck, each column gets
                // fillColumnUp from y 7 above the roof, and cobblestone via fillColumnDown from y
                // -1 under the floor.
                this.fillColumnUp(world, i1, 7, k, boundingbox);
                this.fillColumnDown(world, Block.CobblestoneBlock.id, 0, i1, -1, k, boundingbox);
            }
        }

        this.spawnMobs(world, boundingbox, 4, 1, 2, 2);
        return true;
    }

    @Override
    protected int getSpawnMeta(int i) {
        return i == 0 ? 4 : 0;
    }
}
