/*
 * Builds a jungle-temple structure piece 12 wide, 10 high and 15 deep, matching the x range 0..11
 * and z range 0..14 used below. placeInWorld first settles the piece on the ground, then lays
 * shell walls and floors with fillWithRandomBlocks and the shared placementSettings, and runs
 * fillBlocks boxes afterwards so they overwrite parts of that shell. It then places stairs, an
 * underground area with tripwire hooks, redstone wire, pistons, levers and four chests. Four flags
 * record which chests have been placed, so later calls do not place them again. While
 * Block.enabled is set, most sections are skipped or run for one iteration, and the method returns
 * early.
 */
package unnamed;

import java.util.Random;

public class JungleTempleGenerator extends ScatteredFeaturePiece {
    /**
     * One flag per chest; each is set from the chest call's result, so a failed placement is
     * retried on a later call.
     */
    private boolean placedSouth;
    private boolean placedNorth;
    private boolean placedWest;
    private boolean placedEast;
    /**
     * Main chest table: roomBlocks gets one enchanted-book entry appended per chest.
     */
    private static final WeightedLootEntry[] roomBlocks = new WeightedLootEntry[] { new WeightedLootEntry(Item.diamond.itemId, 0, 1, 3, 3), new WeightedLootEntry(Item.ingotIron.itemId, 0, 1, 5, 10), new WeightedLootEntry(Item.ingotGold.itemId, 0, 2, 7, 15), new WeightedLootEntry(Item.emerald.itemId, 0, 1, 3, 2), new WeightedLootEntry(Item.bone.itemId, 0, 4, 6, 20), new WeightedLootEntry(Item.rottenFlesh.itemId, 0, 3, 7, 16) };
    /**
     * Single arrow entry used for the two rotated chests in the tripwire traps.
     */
    private static final WeightedLootEntry[] featureBlocks = new WeightedLootEntry[] { new WeightedLootEntry(Item.arrow.itemId, 0, 2, 7, 30) };
    private static ScatterDecorator placementSettings = new ScatterDecorator();

    public JungleTempleGenerator(Random random, int x, int y) {
        // The vertical start is fixed at 64; the second coordinate argument goes into the third
        // position.
        super(random, x, 64, y, 12, 10, 15);
    }

    @Override
    public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
        // settle the piece on the ground; give up when that fails
        int stairsMeta = this.adjustToGround(world, box, 0) ? 1 : 0;
        if( !Block.enabled ) {
            if( stairsMeta == 0 ) return false;

            stairsMeta = this.getOrientedMeta( Block.CobblestoneStairsBlock.id, 3);
        }

        // Oriented metas make the stairs turn with the piece's facing, and they are computed once
        // and reused throughout.
        int stairsMetaBack = this.getOrientedMeta( Block.CobblestoneStairsBlock.id, 2);
        int stairsMetaLeft = this.getOrientedMeta( Block.CobblestoneStairsBlock.id, 0);
        int stairsMetaRight = this.getOrientedMeta( Block.CobblestoneStairsBlock.id, 1);
        // Foundation across the whole footprint from y -4 to 0, followed by the lower wall ring at
        // y 1..2 around x 2..9, z 2..12.
        this.fillWithRandomBlocks(world, box, 0, -4, 0, this.sizeX - 1, 0, this.sizeZ - 1, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 2, 1, 2, 9, 2, 2, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 2, 1, 12, 9, 2, 12, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 2, 1, 3, 2, 2, 11, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 9, 1, 3, 9, 2, 11, false, random, placementSettings);
        // Upper wall ring at y 3..6, one block further out at x 1..10, z 1..13.
        this.fillWithRandomBlocks(world, box, 1, 3, 1, 10, 6, 1, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 1, 3, 13, 10, 6, 13, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 1, 3, 2, 1, 6, 12, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 10, 3, 2, 10, 6, 12, false, random, placementSettings);
        // Floor slabs at y 3 and y 6, then two shrinking roof layers at y 7 and y 8.
        this.fillWithRandomBlocks(world, box, 2, 3, 2, 9, 3, 12, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 2, 6, 2, 9, 6, 12, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 3, 7, 3, 8, 7, 11, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 4, 8, 4, 7, 8, 10, false, random, placementSettings);
        // Runs after the shell so it overwrites it; for example (3,1,3)-(8,2,11) is exactly the
        // inside of the lower walls at x 2/9 and z 2/12.
        this.fillBlocks(world, box, 3, 1, 3, 8, 2, 11);
        this.fillBlocks(world, box, 4, 3, 6, 7, 3, 9);
        this.fillBlocks(world, box, 2, 4, 2, 9, 5, 12);
        this.fillBlocks(world, box, 4, 6, 5, 7, 6, 9);
        this.fillBlocks(world, box, 5, 7, 6, 6, 7, 8);
        // Openings through the walls: the front and back of the lower ring, and y 5 in the upper
        // ring at z 1 and z 13.
        this.fillBlocks(world, box, 5, 1, 2, 6, 2, 2);
        this.fillBlocks(world, box, 5, 2, 12, 6, 2, 12);
        this.fillBlocks(world, box, 5, 5, 1, 6, 5, 1);
        this.fillBlocks(world, box, 5, 5, 13, 6, 5, 13);
        this.placeBlock(world, 0, 0, 1, 5, 5, box);
        this.placeBlock(world, 0, 0, 10, 5, 5, box);
        this.placeBlock(world, 0, 0, 1, 5, 9, box);
        this.placeBlock(world, 0, 0, 10, 5, 9, box);

        int z;
        // z takes 0 and 14, the front and back faces, giving four two-high pillars on each; with
        // Block.enabled only the front face is built.
        for (z = 0; z <= 14; z += 14) {
            this.fillWithRandomBlocks(world, box, 2, 4, z, 2, 5, z, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 4, 4, z, 4, 5, z, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 7, 4, z, 7, 5, z, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 9, 4, z, 9, 5, z, false, random, placementSettings);
            if( Block.enabled ) break;
        }

        if( !Block.enabled ) {
            this.fillWithRandomBlocks(world, box, 5, 6, 0, 6, 6, 0, false, random, placementSettings);

            // x takes 0 and 11; the inner loop places six pillars per side at z 2, 4, ..., 12,
            // plus single blocks at y 6, z 5 and z 9.
            for (int x = 0; x <= 11; x += 11) {
                for (z = 2; z <= 12; z += 2) {
                    this.fillWithRandomBlocks(world, box, x, 4, z, x, 5, z, false, random, placementSettings);
                }

                this.fillWithRandomBlocks(world, box, x, 6, 5, x, 6, 5, false, random, placementSettings);
                this.fillWithRandomBlocks(world, box, x, 6, 9, x, 6, 9, false, random, placementSettings);
            }

            // Corner posts at y 7..9, followed by roof-top blocks at y 9.
            this.fillWithRandomBlocks(world, box, 2, 7, 2, 2, 9, 2, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 9, 7, 2, 9, 9, 2, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 2, 7, 12, 2, 9, 12, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 9, 7, 12, 9, 9, 12, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 4, 9, 4, 4, 9, 4, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 7, 9, 4, 7, 9, 4, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 4, 9, 10, 4, 9, 10, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 7, 9, 10, 7, 9, 10, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 5, 9, 7, 6, 9, 7, false, random, placementSettings);
            // Roof stairs at z 6 and z 8 face opposite ways around the block row at z 7.
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 5, 9, 6, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 6, 9, 6, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMetaBack, 5, 9, 8, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMetaBack, 6, 9, 8, box);
            // Entrance stairs across x 4..7 at ground level on the front face.
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 4, 0, 0, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 5, 0, 0, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 6, 0, 0, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 7, 0, 0, box);
            // Two stair lines climb from y 1 to y 3 as z goes from 8 to 10, with filler blocks
            // under them.
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 4, 1, 8, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 4, 2, 9, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 4, 3, 10, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 7, 1, 8, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 7, 2, 9, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMeta, 7, 3, 10, box);
            this.fillWithRandomBlocks(world, box, 4, 1, 9, 4, 1, 9, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 7, 1, 9, 7, 1, 9, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 4, 1, 10, 7, 2, 10, false, random, placementSettings);
            this.fillWithRandomBlocks(world, box, 5, 4, 5, 6, 4, 5, false, random, placementSettings);
            // Side-facing stairs cap both ends of the y 4 ledge at z 5.
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMetaLeft, 4, 4, 5, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMetaRight, 7, 4, 5, box);
        }

        // Descending stair down to the basement: step s places stairs at y -s, z 6+s and runs
        // fillBlocks over z 7+s..9+s. For example, step 3 gives stairs at y -3, z 9. With
        // Block.enabled, only step 2 runs.
        for (int step = Block.enabled ? 2 : 0; step < 4; ++step) {
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMetaBack, 5, 0 - step, 6 + step, box);
            this.placeBlock(world, Block.CobblestoneStairsBlock.id, stairsMetaBack, 6, 0 - step, 6 + step, box);
            this.fillBlocks(world, box, 5, 0 - step, 7 + step, 6, 0 - step, 9 + step);
            if( Block.enabled ) break;
        }

        if( !Block.enabled ) {
            // Basement areas at y -3..-1: the back strip at z 12..13, the west strip at x 1..3,
            // and the front strip at z 1..5.
            this.fillBlocks(world, box, 1, -3, 12, 10, -1, 13);
            this.fillBlocks(world, box, 1, -3, 1, 3, -1, 13);
            this.fillBlocks(world, box, 1, -3, 1, 9, -1, 5);
        }

        int row = 1;
        // Odd z from 1 to 13, seven pillars along x 1; with Block.enabled, one pass leaves row at
        // 3.
        while (row <= 13) {
            this.fillWithRandomBlocks(world, box, 1, -3, row, 1, -2, row, false, random, placementSettings);
            row += 2;
            if( Block.enabled ) break;
        }

        // Normally restarts at even z 2..12 along y -1. With Block.enabled, row stays at 3 and a
        // single fill runs there.
        if( !Block.enabled ) row = 2;
        while (row <= 12) {
            this.fillWithRandomBlocks(world, box, 1, -1, row, 3, -1, row, false, random, placementSettings);
            row += 2;
            if( Block.enabled ) break;
        }

        // With Block.enabled the traps and chests are skipped and the west chest flag is returned
        // instead of true.
        if( Block.enabled ) return this.placedWest;

        this.fillWithRandomBlocks(world, box, 2, -2, 1, 5, -2, 1, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 7, -2, 1, 9, -2, 1, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 6, -3, 1, 6, -3, 1, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 6, -1, 1, 6, -1, 1, false, random, placementSettings);
        // First trap: hooks at x 1 and x 4 on z 8 with wire between them. Redstone runs from x 5,
        // z 7 down to z 1 and over to the mossy block under the west chest.
        this.placeBlock(world, Block.TripwireHookBlock.id, 4 | getOrientedMeta( Block.TripwireHookBlock.id, 3), 1, -3, 8, box);
        this.placeBlock(world, Block.TripwireHookBlock.id, 4 | getOrientedMeta( Block.TripwireHookBlock.id, 1), 4, -3, 8, box);
        this.placeBlock(world, Block.TripwireBlock.id, 4, 2, -3, 8, box);
        this.placeBlock(world, Block.TripwireBlock.id, 4, 3, -3, 8, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 5, -3, 7, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 5, -3, 6, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 5, -3, 5, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 5, -3, 4, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 5, -3, 3, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 5, -3, 2, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 5, -3, 1, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 4, -3, 1, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 3, -3, 1, box);
        if( !this.placedWest ) {
            // Rotated chest above the mossy block at (3,-3,1), filled with 2 picks from the arrow
            // table.
            this.placedWest = this.placeRotatedChest(world, box, random, 3, -2, 1, 2, featureBlocks, 2);
        }

        this.placeBlock(world, Block.VineBlock.id, 15, 3, -2, 2, box);
        // Second trap: hooks at z 1 and z 5 along x 7 with wire between them, wired over x 8..9 to
        // the block under the east chest at (9,-2,3).
        this.placeBlock(world, Block.TripwireHookBlock.id, 4 | getOrientedMeta( Block.TripwireHookBlock.id, 2), 7, -3, 1, box);
        this.placeBlock(world, Block.TripwireHookBlock.id, 4 | getOrientedMeta( Block.TripwireHookBlock.id, 0), 7, -3, 5, box);
        this.placeBlock(world, Block.TripwireBlock.id, 4, 7, -3, 2, box);
        this.placeBlock(world, Block.TripwireBlock.id, 4, 7, -3, 3, box);
        this.placeBlock(world, Block.TripwireBlock.id, 4, 7, -3, 4, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 8, -3, 6, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 9, -3, 6, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 9, -3, 5, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 9, -3, 4, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 9, -2, 4, box);
        if( !this.placedEast ) {
            this.placedEast = this.placeRotatedChest(world, box, random, 9, -2, 3, 4, featureBlocks, 2);
        }

        this.placeBlock(world, Block.VineBlock.id, 15, 8, -1, 3, box);
        this.placeBlock(world, Block.VineBlock.id, 15, 8, -2, 3, box);
        if( !this.placedSouth ) {
            // Main chest at (8,-3,3): the book entry is drawn first, then 2 + nextInt(5) gives 2
            // to 6 picks.
            this.placedSouth = this.placeChest(world, box, random, 8, -3, 3, WeightedLootEntry.appendEntries(roomBlocks, Item.enchantedBook.randomLootEntry(random)), 2 + random.nextInt(5));
        }

        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 9, -3, 2, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 8, -3, 1, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 4, -3, 5, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 5, -2, 5, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 5, -1, 5, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 6, -3, 5, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 7, -2, 5, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 7, -1, 5, box);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 8, -3, 5, box);
        this.fillWithRandomBlocks(world, box, 9, -1, 1, 9, -1, 5, false, random, placementSettings);
        // Lever puzzle room at x 8..10, z 8..10, with three stone bricks at z 11 and levers on
        // them facing away at z 12.
        this.fillBlocks(world, box, 8, -3, 8, 10, -1, 10);
        this.placeBlock(world, Block.StoneBrickBlock.id, 3, 8, -2, 11, box);
        this.placeBlock(world, Block.StoneBrickBlock.id, 3, 9, -2, 11, box);
        this.placeBlock(world, Block.StoneBrickBlock.id, 3, 10, -2, 11, box);
        this.placeBlock(world, Block.LeverBlock.id, WallMountedBlock.oppositeFace(this.getOrientedMeta(Block.LeverBlock.id, 2)), 8, -2, 12, box);
        this.placeBlock(world, Block.LeverBlock.id, WallMountedBlock.oppositeFace(this.getOrientedMeta(Block.LeverBlock.id, 2)), 9, -2, 12, box);
        this.placeBlock(world, Block.LeverBlock.id, WallMountedBlock.oppositeFace(this.getOrientedMeta(Block.LeverBlock.id, 2)), 10, -2, 12, box);
        this.fillWithRandomBlocks(world, box, 8, -3, 8, 8, -3, 10, false, random, placementSettings);
        this.fillWithRandomBlocks(world, box, 10, -3, 8, 10, -3, 10, false, random, placementSettings);
        this.placeBlock(world, Block.MossyCobblestoneBlock.id, 0, 10, -2, 9, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 8, -2, 9, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 8, -2, 10, box);
        this.placeBlock(world, Block.RedstoneWireBlock.id, 0, 10, -1, 9, box);
        // One sticky piston uses the fixed meta 1 while the two at x 10 are oriented; with the
        // repeater at (10,-2,10), they sit next to the second chest.
        this.placeBlock(world, Block.StickyPistonBlock.id, 1, 9, -2, 8, box);
        this.placeBlock(world, Block.StickyPistonBlock.id, this.getOrientedMeta( Block.StickyPistonBlock.id, 4), 10, -2, 8, box);
        this.placeBlock(world, Block.StickyPistonBlock.id, this.getOrientedMeta( Block.StickyPistonBlock.id, 4), 10, -1, 8, box);
        this.placeBlock(world, Block.RepeaterOffBlock.id, this.getOrientedMeta( Block.RepeaterOffBlock.id, 2), 10, -2, 10, box);
        if( !this.placedNorth ) {
            this.placedNorth = this.placeChest(world, box, random, 9, -3, 10, WeightedLootEntry.appendEntries(roomBlocks, Item.enchantedBook.randomLootEntry(random)), 2 + random.nextInt(5));
        }
        // Returns true whenever the ground check passed, whether or not any chest was placed.
        return true;
    }
}
