/*
 * Generates a library room piece. createPiece tries a tall oriented box first and falls back to a
 * short one; the constructor derives hasUpperFloor from the chosen box's height and picks a block
 * palette for the doorway. placeInWorld stops if liquid is nearby. Otherwise it builds the shell,
 * a doorway, scattered webs, wall shelves with wooden posts and torches, rows of free-standing
 * shelves and a loot chest. With the upper floor it also adds a balcony with railing, a ladder, a
 * hanging fence-and-torch fixture and a second chest.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StrongholdLibrary extends StrongholdPiece {
    /**
     * Base loot for both chests: four entries, where book and paper carry 20 in their last field
     * and map and compass carry 1. Each chest call appends an enchanted book entry drawn from
     * random through appendEntries.
     */
    private static final WeightedLootEntry[] PIECE_WEIGHTS = new WeightedLootEntry[] {new WeightedLootEntry(Item.book.itemId, 0, 1, 3, 20), new WeightedLootEntry(Item.paper.itemId, 0, 2, 7, 20), new WeightedLootEntry(Item.emptyMap.itemId, 0, 1, 1, 1), new WeightedLootEntry(Item.compass.itemId, 0, 1, 1, 1)};
    /**
     * Chosen once in the constructor from random and used by placeDoorway.
     */
    protected final RoomType blockPalette;
    /**
     * Set from the box's y size being above 6, so it always matches the box that createPiece
     * picked.
     */
    private final boolean hasUpperFloor;

    public StrongholdLibrary(int type, Random random, StructureBoundingBox boundingbox, int orientation) {
        super(type);
        this.orientation = orientation;
        this.blockPalette = pickRoomType(random);
        this.boundingBox = boundingbox;
        this.hasUpperFloor = boundingbox.getYSize() > 6;
    }

    public static StrongholdLibrary createPiece(List list, Random random, int x, int y, int z, int orientation, int type) {
        // Tries a box with height argument 11 first. If isBoundsValid rejects it or it overlaps a
        // piece in list, it retries with height 6, and returns null if that fails too.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.createOriented(x, y, z, -4, -1, 0, 14, 11, 15, orientation);
        if (!isBoundsValid(structureboundingbox) || StructurePiece.findIntersecting(list, structureboundingbox) != null) {
            structureboundingbox = StructureBoundingBox.createOriented(x, y, z, -4, -1, 0, 14, 6, 15, orientation);
            if (!isBoundsValid(structureboundingbox) || StructurePiece.findIntersecting(list, structureboundingbox) != null) {
                return null;
            }
        }

        return new StrongholdLibrary(type, random, structureboundingbox, orientation);
    }

    @Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox boundingbox) {
        // Returns false before any block is placed when liquid is found near the box.
        if (this.isNearLiquid(world, boundingbox)) {
            return false;
        }
        // Shell height is 11 with the upper floor and 6 without, so the fill below spans y 0 to 10
        // or y 0 to 5.
        int i = this.hasUpperFloor ? 11 : 6;

        // Builds the shell over x 0 to 13 and z 0 to 14, with blocks chosen by the
        // StructurePieceRegistry.lock selector.
        this.fillWithRandomBlocks(world, boundingbox, 0, 0, 0, 13, i - 1, 14, true, random, StructurePieceRegistry.lock);
        this.placeDoorway(world, random, boundingbox, this.blockPalette, 4, 1, 0);
        // Each cell in x 2 to 11, y 1 to 4, z 1 to 13 gets a web with chance 0.07.
        this.fillHollowBlocksWithChance(world, boundingbox, random, 0.07F, 2, 1, 1, 11, 4, 13, Block.WebBlock.id, Block.WebBlock.id, false);

        // Despite its name, y walks the third coordinate from 1 to 13. (y - 1) % 4 == 0 holds at
        // 1, 5, 9 and 13, which get wooden posts and torches on both long walls; the other nine
        // positions get bookshelves.
        for(int y = 1; y <= 13; ++y) {
            if ((y - 1) % 4 == 0) {
                this.fillHollowBlocks(world, boundingbox, 1, 1, y, 1, 4, y, Block.WoodBlock.id, Block.WoodBlock.id, false);
                this.fillHollowBlocks(world, boundingbox, 12, 1, y, 12, 4, y, Block.WoodBlock.id, Block.WoodBlock.id, false);
                this.placeBlock(world, Block.TorchBlock.id, 0, 2, 3, y, boundingbox);
                this.placeBlock(world, Block.TorchBlock.id, 0, 11, 3, y, boundingbox);
                // The upper floor repeats the same post-and-shelf pattern from y 6 to 9.
                if (this.hasUpperFloor) {
                    this.fillHollowBlocks(world, boundingbox, 1, 6, y, 1, 9, y, Block.WoodBlock.id, Block.WoodBlock.id, false);
                    this.fillHollowBlocks(world, boundingbox, 12, 6, y, 12, 9, y, Block.WoodBlock.id, Block.WoodBlock.id, false);
                }
            } else {
                this.fillHollowBlocks(world, boundingbox, 1, 1, y, 1, 4, y, Block.BookshelfBlock.id, Block.BookshelfBlock.id, false);
                this.fillHollowBlocks(world, boundingbox, 12, 1, y, 12, 4, y, Block.BookshelfBlock.id, Block.BookshelfBlock.id, false);
                if (this.hasUpperFloor) {
                    this.fillHollowBlocks(world, boundingbox, 1, 6, y, 1, 9, y, Block.BookshelfBlock.id, Block.BookshelfBlock.id, false);
                    this.fillHollowBlocks(world, boundingbox, 12, 6, y, 12, 9, y, Block.BookshelfBlock.id, Block.BookshelfBlock.id, false);
                }
            }
        }

        // x steps through 3, 5, 7, 9 and 11 along the third coordinate. This gives five rows of
        // three two-wide shelf stacks, 1 to 3 high, at x 3–4, 6–7 and 9–10.
        for (int x = 3; x < 12; x += 2) {
            this.fillHollowBlocks(world, boundingbox, 3, 1, x, 4, 3, x, Block.BookshelfBlock.id, Block.BookshelfBlock.id, false);
            this.fillHollowBlocks(world, boundingbox, 6, 1, x, 7, 3, x, Block.BookshelfBlock.id, Block.BookshelfBlock.id, false);
            this.fillHollowBlocks(world, boundingbox, 9, 1, x, 10, 3, x, Block.BookshelfBlock.id, Block.BookshelfBlock.id, false);
        }

        if (this.hasUpperFloor) {
            // Balcony floor at y 5: strips run along both sides (x 1–3 and 10–12) and across both
            // ends (z 1–2 and 12–13), plus single blocks at (9, 11), (8, 11) and (9, 10).
            this.fillHollowBlocks(world, boundingbox, 1, 5, 1, 3, 5, 13, Block.WoodBlock.id, Block.WoodBlock.id, false);
            this.fillHollowBlocks(world, boundingbox, 10, 5, 1, 12, 5, 13, Block.WoodBlock.id, Block.WoodBlock.id, false);
            this.fillHollowBlocks(world, boundingbox, 4, 5, 1, 9, 5, 2, Block.WoodBlock.id, Block.WoodBlock.id, false);
            this.fillHollowBlocks(world, boundingbox, 4, 5, 12, 9, 5, 13, Block.WoodBlock.id, Block.WoodBlock.id, false);
            this.placeBlock(world, Block.WoodBlock.id, 0, 9, 5, 11, boundingbox);
            this.placeBlock(world, Block.WoodBlock.id, 0, 8, 5, 11, boundingbox);
            this.placeBlock(world, Block.WoodBlock.id, 0, 9, 5, 10, boundingbox);
            // Railing at y 6 runs along the inner balcony edges. The run at x 10 stops at z 10 and
            // the run at z 12 stops at x 8, where the three single fences below continue it.
            this.fillHollowBlocks(world, boundingbox, 3, 6, 2, 3, 6, 12, Block.FenceBlock.id, Block.FenceBlock.id, false);
            this.fillHollowBlocks(world, boundingbox, 10, 6, 2, 10, 6, 10, Block.FenceBlock.id, Block.FenceBlock.id, false);
            this.fillHollowBlocks(world, boundingbox, 4, 6, 2, 9, 6, 2, Block.FenceBlock.id, Block.FenceBlock.id, false);
            this.fillHollowBlocks(world, boundingbox, 4, 6, 12, 8, 6, 12, Block.FenceBlock.id, Block.FenceBlock.id, false);
            this.placeBlock(world, Block.FenceBlock.id, 0, 9, 6, 11, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, 8, 6, 11, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, 9, 6, 10, boundingbox);
            // Ladder meta for local direction 3, turned by the piece orientation; the same value
            // is used for all seven rungs.
            final int torchData = this.getOrientedMeta(Block.LadderBlock.id, 3);
            // Rungs run from y 1 to 7 at x 10, z 13, reaching above the balcony floor at y 5.
            this.placeBlock(world, Block.LadderBlock.id, torchData, 10, 1, 13, boundingbox);
            this.placeBlock(world, Block.LadderBlock.id, torchData, 10, 2, 13, boundingbox);
            this.placeBlock(world, Block.LadderBlock.id, torchData, 10, 3, 13, boundingbox);
            this.placeBlock(world, Block.LadderBlock.id, torchData, 10, 4, 13, boundingbox);
            this.placeBlock(world, Block.LadderBlock.id, torchData, 10, 5, 13, boundingbox);
            this.placeBlock(world, Block.LadderBlock.id, torchData, 10, 6, 13, boundingbox);
            this.placeBlock(world, Block.LadderBlock.id, torchData, 10, 7, 13, boundingbox);
            // The hanging fixture centres on x 6 and 7 at z 7. It has a fence stem from y 9 down
            // to 7, six fence arms around it at y 7, and a torch above each arm at y 8.
            int centerX = 7;
            int centerZ = 7;
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX - 1, 9, centerZ, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX, 9, centerZ, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX - 1, 8, centerZ, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX, 8, centerZ, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX - 1, 7, centerZ, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX, 7, centerZ, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX - 2, 7, centerZ, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX + 1, 7, centerZ, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX - 1, 7, centerZ - 1, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX - 1, 7, centerZ + 1, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX, 7, centerZ - 1, boundingbox);
            this.placeBlock(world, Block.FenceBlock.id, 0, centerX, 7, centerZ + 1, boundingbox);
            this.placeBlock(world, Block.TorchBlock.id, 0, centerX - 2, 8, centerZ, boundingbox);
            this.placeBlock(world, Block.TorchBlock.id, 0, centerX + 1, 8, centerZ, boundingbox);
            this.placeBlock(world, Block.TorchBlock.id, 0, centerX - 1, 8, centerZ - 1, boundingbox);
            this.placeBlock(world, Block.TorchBlock.id, 0, centerX - 1, 8, centerZ + 1, boundingbox);
            this.placeBlock(world, Block.TorchBlock.id, 0, centerX, 8, centerZ - 1, boundingbox);
            this.placeBlock(world, Block.TorchBlock.id, 0, centerX, 8, centerZ + 1, boundingbox);
        }

        // The ground-floor chest at (3, 3, 5) gets the base list plus an enchanted book entry, and
        // a count argument of 1 to 4 from 1 + nextInt(4).
        this.placeChest(world, boundingbox, random, 3, 3, 5, WeightedLootEntry.appendEntries(PIECE_WEIGHTS, Item.enchantedBook.randomLootEntry(random, 1, 5, 2)), 1 + random.nextInt(4));
        if (this.hasUpperFloor) {
            // Sets id 0 at y 9, directly above the upper chest spot at y 8, before that chest is
            // placed.
            this.placeBlock(world, 0, 0, 12, 9, 1, boundingbox);
            this.placeChest(world, boundingbox, random, 12, 8, 1, WeightedLootEntry.appendEntries(PIECE_WEIGHTS, Item.enchantedBook.randomLootEntry(random, 1, 5, 2)), 1 + random.nextInt(4));
        }

        // Returns true for a completed build; only the liquid check returns false.
        return true;
    }
}
