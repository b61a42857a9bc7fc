/*
 * Builds a large sandstone structure with a hidden chest chamber, a pressure plate and a TNT layer
 * below it, and every write is limited to the given bounding box. The constructor fixes the origin
 * height at 64 and passes fixed extents to ScatteredFeaturePiece. placeInWorld then makes a long
 * run of fill and place calls in piece-local coordinates. Later calls overwrite earlier ones, so
 * solid masses are laid first and air is cut afterwards. The static loot table is shared by every
 * room, while chestsPlaced belongs to each instance and stops a chest from being placed twice
 * across calls. The static switch Block.enabled is read at the start and shortens or skips several
 * stages.
 */
package unnamed;

import java.util.Random;

public class DungeonRoom extends ScatteredFeaturePiece {
    /**
     * One slot for each side index 0 to 3 of the chest loop. A slot turns true once placeChest
     * reports success for that side, and later calls then skip that side.
     */
    private boolean[] chestsPlaced = new boolean[4];
    /**
     * Six item entries, static and so shared by every room. Each chest gets these plus one
     * enchanted-book entry drawn for that chest.
     */
    private static final WeightedLootEntry[] lootEntries;

    static {
        lootEntries = new WeightedLootEntry[] {new WeightedLootEntry(Item.diamond.itemId, 0, 1, 3, 3),
                new WeightedLootEntry(Item.ingotIron.itemId, 0, 1, 5, 10), new WeightedLootEntry(Item.ingotGold.itemId, 0, 2, 7, 15),
                new WeightedLootEntry(Item.emerald.itemId, 0, 1, 3, 2), new WeightedLootEntry(Item.bone.itemId, 0, 4, 6, 20),
                new WeightedLootEntry(Item.rottenFlesh.itemId, 0, 3, 7, 16)};
    }

    /**
     * Only x and z vary: the height argument is always 64 and the extents 21, 15, 21 are fixed, so
     * every room has the same shape.
     */
    public DungeonRoom(Random random, int x, int z) {
        super(random, x, 64, z, 21, 15, 21);
    }

    @Override
    public boolean placeInWorld(World w, Random random, StructureBoundingBox box) {
        // Read once. When set, the layer loop and the side-wall column loops stop after their
        // first pass, and the foundation, floor pattern and tower front panels are skipped. The
        // chest loop also returns before placing anything.
        boolean flag = Block.enabled;
        // Solid base slab from y -4 up to y 0 across the whole footprint. The shaft carved later
        // cuts through its lower part, which only works because that cut comes after this fill.
        fillHollowBlocks(w, box, 0, -4, 0, sizeX - 1, 0, sizeZ - 1, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        // stepped outer layers, each hollowed out inside
        int layer = 1;
        // Each pass lays a solid layer at height layer, inset by layer on every side, then clears
        // its inner area one block further in, which leaves a stepped ring. For example, if sizeX
        // were 21, layer 3 spans x 3 to 17 and its air fill spans x 4 to 16.
        while (layer <= 9) {
            fillHollowBlocks(w, box, layer, layer, layer, sizeX - 1 - layer, layer, sizeZ - 1 - layer, Block.SandstoneBlock.id,
                    Block.SandstoneBlock.id, false);
            fillHollowBlocks(w, box, layer + 1, layer, layer + 1, sizeX - 2 - layer, layer, sizeZ - 2 - layer, 0, 0,
                    false);
            ++layer;
            if (flag) {
                break;
            }
            if (!flag) {
                continue;
            }
            GlobalFlags.toggled = !GlobalFlags.toggled;
        }
        int stairsId = Block.SandstoneStairsBlock.id;
        int stairsMetaNorth;
        int stairsMetaSouth;
        if (flag) {
            // With the flag set, the loop has run once and left layer at 2, so the north stair
            // meta is 2 and the south one is 0.
            stairsMetaNorth = layer;
            stairsMetaSouth = 0;
        } else {
            // foundation below the floor
            for (int x = 0; x < sizeX; ++x) {
                for (int z = 0; z < sizeZ; ++z) {
                    fillColumnDown(w, Block.SandstoneBlock.id, 0, x, -5, z, box);
                }
            }
            // Stair metadata comes from getOrientedMeta with direction codes 3, 2, 0 and 1 for the
            // four sides. The raw meta 0 stairs placed later near the tower bases do not go
            // through it.
            stairsMetaNorth = getOrientedMeta(stairsId, 3);
            stairsMetaSouth = getOrientedMeta(stairsId, 2);
        }
        int stairsMetaWest = getOrientedMeta(stairsId, 0);
        int stairsMetaEast = getOrientedMeta(stairsId, 1);
        // Wool metadata for the repeated decorative pattern and for the single centre block of the
        // floor pattern.
        int patternMeta = 1;
        int centerMeta = 11;
        // corner towers
        fillHollowBlocks(w, box, 0, 0, 0, 4, 9, 4, Block.SandstoneBlock.id, 0, false);
        fillHollowBlocks(w, box, 1, 10, 1, 3, 10, 3, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        placeBlock(w, stairsId, stairsMetaNorth, 2, 10, 0, box);
        placeBlock(w, stairsId, stairsMetaSouth, 2, 10, 4, box);
        placeBlock(w, stairsId, stairsMetaWest, 0, 10, 2, box);
        placeBlock(w, stairsId, stairsMetaEast, 4, 10, 2, box);
        fillHollowBlocks(w, box, sizeX - 5, 0, 0, sizeX - 1, 9, 4, Block.SandstoneBlock.id, 0, false);
        fillHollowBlocks(w, box, sizeX - 4, 10, 1, sizeX - 2, 10, 3, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        placeBlock(w, stairsId, stairsMetaNorth, sizeX - 3, 10, 0, box);
        placeBlock(w, stairsId, stairsMetaSouth, sizeX - 3, 10, 4, box);
        placeBlock(w, stairsId, stairsMetaWest, sizeX - 5, 10, 2, box);
        placeBlock(w, stairsId, stairsMetaEast, sizeX - 1, 10, 2, box);
        // Entrance block at x 8 to 12 on the z 0 face. The following air fill opens a 3-wide,
        // 3-high passage through it, and the meta 2 blocks at z 1 outline that opening with its
        // top at y 3.
        fillHollowBlocks(w, box, 8, 0, 0, 12, 4, 4, Block.SandstoneBlock.id, 0, false);
        fillHollowBlocks(w, box, 9, 1, 0, 11, 3, 4, 0, 0, false);
        placeBlock(w, Block.SandstoneBlock.id, 2, 9, 1, 1, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 9, 2, 1, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 9, 3, 1, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 10, 3, 1, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 11, 3, 1, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 11, 2, 1, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 11, 1, 1, box);
        // Corridors at x 4 to 8 and x 12 to 16 join the corner towers to the entrance block. Each
        // air fill leaves a 1-wide, 2-high tunnel along z 2.
        fillHollowBlocks(w, box, 4, 1, 1, 8, 3, 3, Block.SandstoneBlock.id, 0, false);
        fillHollowBlocks(w, box, 4, 1, 2, 8, 2, 2, 0, 0, false);
        fillHollowBlocks(w, box, 12, 1, 1, 16, 3, 3, Block.SandstoneBlock.id, 0, false);
        fillHollowBlocks(w, box, 12, 1, 2, 16, 2, 2, 0, 0, false);
        // Solid layer at y 4, inset five blocks from each side, with a 3 by 3 opening at x and z 9
        // to 11 above the centre of the floor pattern.
        fillHollowBlocks(w, box, 5, 4, 5, sizeX - 6, 4, sizeZ - 6, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        fillHollowBlocks(w, box, 9, 4, 9, 11, 4, 11, 0, 0, false);
        // Four 3-high pillars of meta 2 sandstone at the corners of the square x and z 8 to 12.
        fillHollowBlocksMeta(w, box, 8, 1, 8, 8, 3, 8, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2, false);
        fillHollowBlocksMeta(w, box, 12, 1, 8, 12, 3, 8, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2, false);
        fillHollowBlocksMeta(w, box, 8, 1, 12, 8, 3, 12, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2,
                false);
        fillHollowBlocksMeta(w, box, 12, 1, 12, 12, 3, 12, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2,
                false);
        // Solid masses at x 1 to 4 and the mirrored range, z 5 to 11, y 1 to 4. Raised details at
        // y 5 to 7 follow, and single air cells are then cut from them.
        fillHollowBlocks(w, box, 1, 1, 5, 4, 4, 11, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        fillHollowBlocks(w, box, sizeX - 5, 1, 5, sizeX - 2, 4, 11, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        fillHollowBlocks(w, box, 6, 7, 9, 6, 7, 11, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        fillHollowBlocks(w, box, sizeX - 7, 7, 9, sizeX - 7, 7, 11, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        fillHollowBlocksMeta(w, box, 5, 5, 9, 5, 7, 11, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2,
                false);
        fillHollowBlocksMeta(w, box, sizeX - 6, 5, 9, sizeX - 6, 7, 11, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2,
                false);
        placeBlock(w, 0, 0, 5, 5, 10, box);
        placeBlock(w, 0, 0, 5, 6, 10, box);
        placeBlock(w, 0, 0, 6, 6, 10, box);
        placeBlock(w, 0, 0, sizeX - 6, 5, 10, box);
        placeBlock(w, 0, 0, sizeX - 6, 6, 10, box);
        placeBlock(w, 0, 0, sizeX - 7, 6, 10, box);
        // Cuts a 3-high slot at y 4 to 6 in each tower's z 4 wall, then places north-meta stairs
        // at y 3 in that wall and at y 4 just outside it.
        fillHollowBlocks(w, box, 2, 4, 4, 2, 6, 4, 0, 0, false);
        fillHollowBlocks(w, box, sizeX - 3, 4, 4, sizeX - 3, 6, 4, 0, 0, false);
        placeBlock(w, stairsId, stairsMetaNorth, 2, 4, 5, box);
        placeBlock(w, stairsId, stairsMetaNorth, 2, 3, 4, box);
        placeBlock(w, stairsId, stairsMetaNorth, sizeX - 3, 4, 5, box);
        placeBlock(w, stairsId, stairsMetaNorth, sizeX - 3, 3, 4, box);
        // Two-wide, two-high sandstone at z 3 inside each tower base, then a stair, a slab and a
        // second stair at z 2. The first stair uses raw meta 0, while the second takes the
        // oriented east or west value.
        fillHollowBlocks(w, box, 1, 1, 3, 2, 2, 3, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        fillHollowBlocks(w, box, sizeX - 3, 1, 3, sizeX - 2, 2, 3, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        placeBlock(w, Block.SandstoneStairsBlock.id, 0, 1, 1, 2, box);
        placeBlock(w, Block.SandstoneStairsBlock.id, 0, sizeX - 2, 1, 2, box);
        placeBlock(w, Block.SlabBlock.id, 1, 1, 2, 2, box);
        placeBlock(w, Block.SlabBlock.id, 1, sizeX - 2, 2, 2, box);
        placeBlock(w, Block.SandstoneStairsBlock.id, stairsMetaEast, 2, 1, 2, box);
        placeBlock(w, Block.SandstoneStairsBlock.id, stairsMetaWest, sizeX - 3, 1, 2, box);
        // Ledges at y 3 on x 4 and x sizeX-5, over air cut at y 1 to 2 from z 5 to 16. The loop
        // below then puts back every second block along those walls.
        fillHollowBlocks(w, box, 4, 3, 5, 4, 3, 18, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        fillHollowBlocks(w, box, sizeX - 5, 3, 5, sizeX - 5, 3, 17, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        fillHollowBlocks(w, box, 3, 1, 5, 4, 2, 16, 0, 0, false);
        fillHollowBlocks(w, box, sizeX - 6, 1, 5, sizeX - 5, 2, 16, 0, 0, false);
        // z runs 5, 7, 9, 11, 13, 15, 17, so seven columns on each side get meta 2 at y 1 and meta
        // 1 at y 2.
        for (int z = 5; z <= 17; z += 2) {
            placeBlock(w, Block.SandstoneBlock.id, 2, 4, 1, z, box);
            placeBlock(w, Block.SandstoneBlock.id, 1, 4, 2, z, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, sizeX - 5, 1, z, box);
            placeBlock(w, Block.SandstoneBlock.id, 1, sizeX - 5, 2, z, box);
            if (flag) {
                break;
            }
        }
        if (!flag) {
            // floor pattern in the middle of the hall
            placeBlock(w, Block.WoolBlock.id, patternMeta, 10, 0, 7, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 10, 0, 8, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 9, 0, 9, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 11, 0, 9, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 8, 0, 10, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 12, 0, 10, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 7, 0, 10, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 13, 0, 10, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 9, 0, 11, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 11, 0, 11, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 10, 0, 12, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, 10, 0, 13, box);
            placeBlock(w, Block.WoolBlock.id, centerMeta, 10, 0, 10, box);
        }
        // The step is sizeX-1, so for sizeX above 1 x takes only 0 and sizeX-1. This decorates
        // both outer side walls in rows z 1 to 3, from y 2 to 8.
        for (int x = 0; x <= sizeX - 1; x += sizeX - 1) {
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 2, 1, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 2, 2, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 2, 3, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 3, 1, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 3, 2, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 3, 3, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 4, 1, box);
            placeBlock(w, Block.SandstoneBlock.id, 1, x, 4, 2, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 4, 3, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 5, 1, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 5, 2, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 5, 3, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 6, 1, box);
            placeBlock(w, Block.SandstoneBlock.id, 1, x, 6, 2, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 6, 3, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 7, 1, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 7, 2, box);
            placeBlock(w, Block.WoolBlock.id, patternMeta, x, 7, 3, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 8, 1, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 8, 2, box);
            placeBlock(w, Block.SandstoneBlock.id, 2, x, 8, 3, box);
            if (flag) {
                break;
            }
        }
        if (!flag) {
            // The step is sizeX-5, so x is 2 and then sizeX-3, the centre lines of the two corner
            // towers. Each pass draws a 3-wide panel from x-1 to x+1 on the z 0 face that matches
            // the side-wall pattern.
            for (int x = 2; x <= sizeX - 3; x += sizeX - 3 - 2) {
                placeBlock(w, Block.SandstoneBlock.id, 2, x - 1, 2, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x, 2, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 2, x + 1, 2, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 2, x - 1, 3, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x, 3, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 2, x + 1, 3, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x - 1, 4, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 1, x, 4, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x + 1, 4, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 2, x - 1, 5, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x, 5, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 2, x + 1, 5, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x - 1, 6, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 1, x, 6, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x + 1, 6, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x - 1, 7, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x, 7, 0, box);
                placeBlock(w, Block.WoolBlock.id, patternMeta, x + 1, 7, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 2, x - 1, 8, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 2, x, 8, 0, box);
                placeBlock(w, Block.SandstoneBlock.id, 2, x + 1, 8, 0, box);
            }
        }
        // Front panel over the entrance at z 0, x 8 to 12, y 4 to 6. Its top corners are cut back
        // to air, and a three-block pattern sits at y 5.
        fillHollowBlocksMeta(w, box, 8, 4, 0, 12, 6, 0, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2, false);
        placeBlock(w, 0, 0, 8, 6, 0, box);
        placeBlock(w, 0, 0, 12, 6, 0, box);
        placeBlock(w, Block.WoolBlock.id, patternMeta, 9, 5, 0, box);
        placeBlock(w, Block.SandstoneBlock.id, 1, 10, 5, 0, box);
        placeBlock(w, Block.WoolBlock.id, patternMeta, 11, 5, 0, box);
        // hidden chamber below the hall: trigger in the middle, explosive layer underneath
        fillHollowBlocksMeta(w, box, 8, -14, 8, 12, -11, 12, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2, false);
        fillHollowBlocksMeta(w, box, 8, -10, 8, 12, -10, 12, Block.SandstoneBlock.id, 1, Block.SandstoneBlock.id, 1, false);
        fillHollowBlocksMeta(w, box, 8, -9, 8, 12, -9, 12, Block.SandstoneBlock.id, 2, Block.SandstoneBlock.id, 2, false);
        fillHollowBlocks(w, box, 8, -8, 8, 12, -1, 12, Block.SandstoneBlock.id, Block.SandstoneBlock.id, false);
        // Air from y -11 to -1 in x and z 9 to 11 hollows the sleeve and the top layers of the
        // shell into a shaft. It must follow the fills above, or they would refill it.
        fillHollowBlocks(w, box, 9, -11, 9, 11, -1, 11, 0, 0, false);
        // The plate rests on the shaft floor at y -11, with the y -12 layer between it and the TNT
        // layer at y -13.
        placeBlock(w, Block.StonePressurePlateBlock.id, 0, 10, -11, 10, box);
        fillHollowBlocks(w, box, 9, -13, 9, 11, -13, 11, Block.TntBlock.id, 0, false);
        // Each of the four shaft walls gets a two-high air niche at y -11 and -10, two blocks from
        // the centre. Meta 2 and meta 1 sandstone one block further out backs each niche.
        placeBlock(w, 0, 0, 8, -11, 10, box);
        placeBlock(w, 0, 0, 8, -10, 10, box);
        placeBlock(w, Block.SandstoneBlock.id, 1, 7, -10, 10, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 7, -11, 10, box);
        placeBlock(w, 0, 0, 12, -11, 10, box);
        placeBlock(w, 0, 0, 12, -10, 10, box);
        placeBlock(w, Block.SandstoneBlock.id, 1, 13, -10, 10, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 13, -11, 10, box);
        placeBlock(w, 0, 0, 10, -11, 8, box);
        placeBlock(w, 0, 0, 10, -10, 8, box);
        placeBlock(w, Block.SandstoneBlock.id, 1, 10, -10, 7, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 10, -11, 7, box);
        placeBlock(w, 0, 0, 10, -11, 12, box);
        placeBlock(w, 0, 0, 10, -10, 12, box);
        placeBlock(w, Block.SandstoneBlock.id, 1, 10, -10, 13, box);
        placeBlock(w, Block.SandstoneBlock.id, 2, 10, -11, 13, box);

        // one chest in each of the four side niches, skipped once placed
        for (int side = 0; side < 4; ++side) {
            // Chest positions are 10 plus twice the side's direction offsets, at y -11. With unit
            // offsets, these are the four niches at x or z 8 and 12.
            boolean placed = chestsPlaced[side];
            // With the flag set, this returns on the first side and reports only whether side 0
            // was already placed. No chest is written.
            if (flag)
                return placed;
            // A side already marked is skipped, so repeated calls, for example with a different
            // box, never put a second chest there.
            if (placed)
                continue;
            int offsetX = Direction.offsetX[side] * 2;
            int offsetZ = Direction.offsetZ[side] * 2;
            // The stored value is placeChest's result, so a side whose placement failed is tried
            // again on the next call. The count argument is 2 + nextInt(5), which is between 2 and
            // 6.
            chestsPlaced[side] = placeChest(w, box, random, 10 + offsetX, -11, 10 + offsetZ,
                    WeightedLootEntry.appendEntries(lootEntries, Item.enchantedBook.randomLootEntry(random)), 2 + random.nextInt(5));
        }
        // Returns true whenever the flag is clear, whether or not every chest was placed.
        return true;
    }
}
