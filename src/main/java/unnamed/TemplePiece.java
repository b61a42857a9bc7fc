/*
 * Cobblestone tower piece 5 wide, 12 tall and 9 deep. createPiece returns a piece only for a valid
 * box that overlaps no existing piece. placeInWorld lifts the box to the measured ground once,
 * then builds floors, walls, glass panes, torches, a ladder and a door with an optional step,
 * fills below and clears above every column, and finally calls spawnMobs.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TemplePiece extends ChainedStructurePiece {

    /**
     * -1 marks the height as not yet measured; once a non-negative height is stored the box is
     * never shifted again.
     */
    private int surfaceY = -1;

    public TemplePiece(ChunkGenerator2 start, int componentType, Random random, StructureBoundingBox box, int facing) {
        super(start, componentType);
        orientation = facing;
        boundingBox = box;
    }

    public static TemplePiece createPiece(ChunkGenerator2 start, List pieces, Random random, int x, int y, int z, int facing, int componentType) {
        StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, 0, 0, 0, 5, 12, 9, facing);
        return isValidBox(box) && StructurePiece.findIntersecting(pieces, box) == null
                ? new TemplePiece(start, componentType, random, box, facing)
                : null;
    }

    @Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
        if (surfaceY < 0) {
            surfaceY = averageHeight(world, box);
            // A negative result leaves surfaceY at -1 and returns true with nothing built, so a
            // later call measures again.
            if (surfaceY < 0) {
                return true;
            }

            // Sets maxY to surfaceY + 11; e.g. surfaceY 70 and maxY 75 give an offset of 6, so
            // maxY becomes 81 and the 12-tall box's bottom lands on 70.
            boundingBox.offset(0, surfaceY - boundingBox.maxY + 12 - 1, 0);
        }

        // The lower room (y 1..3, z 1..7) and upper shaft (y 5..9, z 1..3) are emptied before the
        // walls are laid around them.
        fillHollowBlocks(world, box, 1, 1, 1, 3, 3, 7, 0, 0, false);
        fillHollowBlocks(world, box, 1, 5, 1, 3, 9, 3, 0, 0, false);
        // Floor at y 0 over x 1..3, z 0..8.
        fillHollowBlocks(world, box, 1, 0, 0, 3, 0, 8, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        // Walls at z 0, x 0 and x 4 rise to y 10 around the 3x3 tower interior at z 1..3.
        fillHollowBlocks(world, box, 1, 1, 0, 3, 10, 0, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        fillHollowBlocks(world, box, 0, 1, 1, 0, 10, 3, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        fillHollowBlocks(world, box, 4, 1, 1, 4, 10, 3, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        // The hall walls reach only y 4 over z 4..7, with its back wall at z 8.
        fillHollowBlocks(world, box, 0, 0, 4, 0, 4, 7, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        fillHollowBlocks(world, box, 4, 0, 4, 4, 4, 7, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        fillHollowBlocks(world, box, 1, 1, 8, 3, 4, 8, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        // A wall at z 4 from y 5 to 10 closes the upper shaft from behind.
        fillHollowBlocks(world, box, 1, 5, 4, 3, 10, 4, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        fillHollowBlocks(world, box, 1, 5, 5, 3, 5, 7, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        // Full 5x5 slabs at y 9 and y 4 cap the tower and separate its floors.
        fillHollowBlocks(world, box, 0, 9, 0, 4, 9, 4, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        fillHollowBlocks(world, box, 0, 4, 0, 4, 4, 4, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        // One block at y 11 on the middle of each roof edge.
        placeBlock(world, Block.CobblestoneBlock.id, 0, 0, 11, 2, box);
        placeBlock(world, Block.CobblestoneBlock.id, 0, 4, 11, 2, box);
        placeBlock(world, Block.CobblestoneBlock.id, 0, 2, 11, 0, box);
        placeBlock(world, Block.CobblestoneBlock.id, 0, 2, 11, 4, box);
        // A block and stair group at y 1..2 near the hall's back; getOrientedMeta turns the stairs
        // with the piece.
        placeBlock(world, Block.CobblestoneBlock.id, 0, 1, 1, 6, box);
        placeBlock(world, Block.CobblestoneBlock.id, 0, 1, 1, 7, box);
        placeBlock(world, Block.CobblestoneBlock.id, 0, 2, 1, 7, box);
        placeBlock(world, Block.CobblestoneBlock.id, 0, 3, 1, 6, box);
        placeBlock(world, Block.CobblestoneBlock.id, 0, 3, 1, 7, box);
        placeBlock(world, Block.CobblestoneStairsBlock.id, getOrientedMeta(Block.CobblestoneStairsBlock.id, 3), 1, 1, 5, box);
        placeBlock(world, Block.CobblestoneStairsBlock.id, getOrientedMeta(Block.CobblestoneStairsBlock.id, 3), 2, 1, 6, box);
        placeBlock(world, Block.CobblestoneStairsBlock.id, getOrientedMeta(Block.CobblestoneStairsBlock.id, 3), 3, 1, 5, box);
        placeBlock(world, Block.CobblestoneStairsBlock.id, getOrientedMeta(Block.CobblestoneStairsBlock.id, 1), 1, 2, 7, box);
        placeBlock(world, Block.CobblestoneStairsBlock.id, getOrientedMeta(Block.CobblestoneStairsBlock.id, 0), 3, 2, 7, box);
        // Panes sit in the tower walls at y 2..3 and 6..7 and in the hall sides and back at y 3.
        placeBlock(world, Block.GlassPaneBlock.id, 0, 0, 2, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 0, 3, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 4, 2, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 4, 3, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 0, 6, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 0, 7, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 4, 6, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 4, 7, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 2, 6, 0, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 2, 7, 0, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 2, 6, 4, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 2, 7, 4, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 0, 3, 6, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 4, 3, 6, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 2, 3, 8, box);
        // Four torches at y 4 over the hall.
        placeBlock(world, Block.TorchBlock.id, 0, 2, 4, 7, box);
        placeBlock(world, Block.TorchBlock.id, 0, 1, 4, 6, box);
        placeBlock(world, Block.TorchBlock.id, 0, 3, 4, 6, box);
        placeBlock(world, Block.TorchBlock.id, 0, 2, 4, 5, box);
        // The ladder at x 3, z 3 climbs y 1..9 and overwrites the slab blocks at y 4 and y 9,
        // leaving the openings to climb through.
        int ladderMeta = getOrientedMeta(Block.LadderBlock.id, 4);

        int i;
        for (i = 1; i <= 9; ++i) {
            placeBlock(world, Block.LadderBlock.id, ladderMeta, 3, i, 3, box);
        }

        // Air at (2, 1..2, 0) opens the front wall where the door then goes.
        placeBlock(world, 0, 0, 2, 1, 0, box);
        placeBlock(world, 0, 0, 2, 2, 0, box);
        placeDoor(world, box, random, 2, 1, 0, getOrientedMeta(Block.WoodenDoorBlock.id, 1));
        // Add a step in front of the door when it stands above the ground
        if (getBlockAt(world, 2, 0, -1, box) == 0 && getBlockAt(world, 2, -1, -1, box) != 0) {
            placeBlock(world, Block.CobblestoneStairsBlock.id, getOrientedMeta(Block.CobblestoneStairsBlock.id, 3), 2, 0, -1, box);
        }

        for (i = 0; i < 9; ++i) {
            for (int j = 0; j < 5; ++j) {
                // Each of the 45 footprint columns gets fillColumnUp from y 12, one above the roof
                // blocks at y 11, and a cobblestone fillColumnDown from y -1, just under the
                // floor.
                fillColumnUp(world, j, 12, i, box);
                fillColumnDown(world, Block.CobblestoneBlock.id, 0, j, -1, i, box);
            }
        }

        spawnMobs(world, box, 2, 1, 2, 1);
        return true;
    }

    @Override
    protected int getSpawnMeta(int type) {
        // Returns 2 whatever type is passed.
        return 2;
    }
}
