/*
 * Builds a small wooden room with a cobblestone floor as one piece of a chained structure.
 * createPiece makes an oriented box with extents 4, 6, 5 and builds the piece only when that box
 * is valid and free of other pieces. The constructor rolls flipped and variant once, so every call
 * to placeInWorld draws the same layout. On its first placement the piece is lifted to ground
 * level, then its interior, walls, roof, door and foundation are built.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece extends ChainedStructurePiece {
    /**
     * Chooses whether the inner log layer sits at height 4 or 5.
     */
    private final boolean flipped;
    /**
     * Ranges 0..2: 0 places no fence or plate; 1 or 2 places both at that x.
     */
    private final int variant;
    /**
     * -1 means the ground level is still unknown; once set, it is not measured again.
     */
    private int groundLevel = -1;

    public StructureRoomPiece(ChunkGenerator2 start, int componentType, Random random, StructureBoundingBox boundingBox, int orientation) {
        super(start, componentType);
        this.orientation = orientation;
        this.boundingBox = boundingBox;
        flipped = random.nextBoolean();
        variant = random.nextInt(3);
    }

    public static StructureRoomPiece createPiece(ChunkGenerator2 start, List pieces, Random random, int x, int y, int z, int orientation, int i) {
        StructureBoundingBox b = StructureBoundingBox.createOriented(x, y, z, 0, 0, 0, 4, 6, 5, orientation);
        // Returns null when the box is invalid or overlaps an existing piece, so callers must
        // handle null.
        return isValidBox(b) && StructurePiece.findIntersecting(pieces, b) == null ? new StructureRoomPiece(start, i, random, b, orientation) : null;
    }

    @Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
        // Move the piece onto the ground the first time it is placed.
        if (this.groundLevel < 0) {
            // A negative average makes the method return true without building; groundLevel stays
            // negative, so the next call measures again.
            this.groundLevel = averageHeight(world, box);

            if (this.groundLevel < 0) {
                return true;
            }

            // Shifts the box so maxY becomes groundLevel + 5, e.g. maxY 70 and ground 64 give an
            // offset of -1.
            this.boundingBox.offset(0, (this.groundLevel - boundingBox.maxY) + 6 - 1, 0);
        }

        // Clears the interior to air (id 0) before walls and floor go in.
        fillHollowBlocks(world, box, 1, 1, 1, 3, 5, 4, 0, 0, false);
        fillHollowBlocks(world, box, 0, 0, 0, 3, 0, 4, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
        fillHollowBlocks(world, box, 1, 0, 1, 2, 0, 3, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);

        if (this.flipped) {
            fillHollowBlocks(world, box, 1, 4, 1, 2, 4, 3, Block.LogBlock.id, Block.LogBlock.id, false);
        } else {
            fillHollowBlocks(world, box, 1, 5, 1, 2, 5, 3, Block.LogBlock.id, Block.LogBlock.id, false);
        }

        // Ring of logs around the top of the walls at height 4.
        placeBlock(world, Block.LogBlock.id, 0, 1, 4, 0, box);
        placeBlock(world, Block.LogBlock.id, 0, 2, 4, 0, box);
        placeBlock(world, Block.LogBlock.id, 0, 1, 4, 4, box);
        placeBlock(world, Block.LogBlock.id, 0, 2, 4, 4, box);
        placeBlock(world, Block.LogBlock.id, 0, 0, 4, 1, box);
        placeBlock(world, Block.LogBlock.id, 0, 0, 4, 2, box);
        placeBlock(world, Block.LogBlock.id, 0, 0, 4, 3, box);
        placeBlock(world, Block.LogBlock.id, 0, 3, 4, 1, box);
        placeBlock(world, Block.LogBlock.id, 0, 3, 4, 2, box);
        placeBlock(world, Block.LogBlock.id, 0, 3, 4, 3, box);

        // Log corner posts from height 1 to 3, with wooden planks filling the walls between them.
        fillHollowBlocks(world, box, 0, 1, 0, 0, 3, 0, Block.LogBlock.id, Block.LogBlock.id, false);
        fillHollowBlocks(world, box, 3, 1, 0, 3, 3, 0, Block.LogBlock.id, Block.LogBlock.id, false);
        fillHollowBlocks(world, box, 0, 1, 4, 0, 3, 4, Block.LogBlock.id, Block.LogBlock.id, false);
        fillHollowBlocks(world, box, 3, 1, 4, 3, 3, 4, Block.LogBlock.id, Block.LogBlock.id, false);
        fillHollowBlocks(world, box, 0, 1, 1, 0, 3, 3, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, box, 3, 1, 1, 3, 3, 3, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, box, 1, 1, 0, 2, 3, 0, Block.WoodBlock.id, Block.WoodBlock.id, false);
        fillHollowBlocks(world, box, 1, 1, 4, 2, 3, 4, Block.WoodBlock.id, Block.WoodBlock.id, false);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 0, 2, 2, box);
        placeBlock(world, Block.GlassPaneBlock.id, 0, 3, 2, 2, box);

        if (this.variant > 0) {
            placeBlock(world, Block.FenceBlock.id, 0, this.variant, 1, 3, box);
            placeBlock(world, Block.WoodenPressurePlateBlock.id, 0, this.variant, 2, 3, box);
        }

        // Opens two air blocks for the doorway before the door is set.
        placeBlock(world, 0, 0, 1, 1, 0, box);
        placeBlock(world, 0, 0, 1, 2, 0, box);
        placeDoor(world, box, random, 1, 1, 0, getOrientedMeta(Block.WoodenDoorBlock.id, 1));

        // Steps are added only where the spot in front of the door is air and the block under it
        // is not.
        if (getBlockAt(world, 1, 0, -1, box) == 0 && getBlockAt(world, 1, -1, -1, box) != 0) {
            placeBlock(world, Block.CobblestoneStairsBlock.id, getOrientedMeta(Block.CobblestoneStairsBlock.id, 3), 1, 0, -1, box);
        }

        int z;
        int y;

        // y runs 0..3 and goes in the first coordinate slot, so every footprint column gets air up
        // to height 6 and cobblestone filled downward from -1.
        for (z = 0; z < 5; ++z) {
            for (y = 0; y < 4; ++y) {
                fillColumnUp(world, y, 6, z, box);
                fillColumnDown(world, Block.CobblestoneBlock.id, 0, y, -1, z, box);
            }
        }

        // Mobs are spawned only after every block is placed.
        spawnMobs(world, box, 1, 1, 2, 1);
        return true;
    }
}
