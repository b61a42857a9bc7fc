/*
 * Base type for one piece of a generated structure: each piece owns a world-space bounding box and
 * an orientation, and subclasses draw themselves in local coordinates through the helpers here.
 * Every placement helper converts local (x, y, z) to world coordinates with getXWithOffset,
 * getYWithOffset and getZWithOffset, then writes only if the result lies inside the box passed in
 * by the caller. getOrientedMeta turns block metadata to match the piece's orientation before it
 * is written. The fill helpers walk a local cuboid in y, x, z order. Pieces that opt in with
 * onlyReplaceExisting touch only positions whose current id is nonzero.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class StructurePiece {
    /**
     * World-space extent of this piece; the coordinate helpers read minX/maxX, minY and minZ/maxZ
     * from it, so it must be set before any placement call.
     */
    protected StructureBoundingBox boundingBox;
    /**
     * Set to -1 by the constructor, where the X and Z helpers return their local input unchanged
     * and Y gets no offset; 0 to 3 select the mappings in getXWithOffset and getZWithOffset.
     */
    protected int orientation;
    protected int componentType;

    /**
     * Leaves boundingBox null; findIntersecting skips pieces whose box is still null.
     */
    protected StructurePiece(int componentType) {
        this.componentType = componentType;
        this.orientation = -1;
    }

    /**
     * Does nothing here; a piece that spawns neighbours overrides this to append them to pieces.
     */
    public void addChildren(StructurePiece start, List pieces, Random random) {
    }

    /**
     * Called per clipping box, so an implementation should route all writes through the helpers
     * that take box.
     */
    public abstract boolean placeInWorld(World world, Random random, StructureBoundingBox box);

    public StructureBoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public int getComponentType() {
        return this.componentType;
    }

    /**
     * Linear scan in list order: returns the first piece with a non-null box that intersects the
     * given one, or null when the list is empty or nothing matches.
     */
    public static StructurePiece findIntersecting(List pieces, StructureBoundingBox box) {
        Iterator iterator = pieces.iterator();

        StructurePiece piece;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            piece = (StructurePiece)iterator.next();
        } while(piece.getBoundingBox() == null || !piece.getBoundingBox().intersectsWith(box));

        return piece;
    }

    public BlockPos getCenter() {
        return new BlockPos(this.boundingBox.getCenterX(), this.boundingBox.getCenterY(), this.boundingBox.getCenterZ());
    }

    // Looks for liquid on the six faces of this piece's box, grown by one and clipped to the given box.
    protected boolean isNearLiquid(World world, StructureBoundingBox box) {
        // Grows this piece's box by one on every side and clips it to box; if a clipped axis has
        // min greater than max, every loop below is empty and the method returns false.
        int minX = Math.max(this.boundingBox.minX - 1, box.minX);
        int minY = Math.max(this.boundingBox.minY - 1, box.minY);
        int minZ = Math.max(this.boundingBox.minZ - 1, box.minZ);
        int maxX = Math.min(this.boundingBox.maxX + 1, box.maxX);
        int maxY = Math.min(this.boundingBox.maxY + 1, box.maxY);
        int maxZ = Math.min(this.boundingBox.maxZ + 1, box.maxZ);

        int first;
        int second;
        int blockId;
        // Top and bottom faces (y = minY and maxY); edge and corner blocks are read again by the
        // later loops, which only costs repeat reads.
        for(first = minX; first <= maxX; ++first) {
            for(second = minZ; second <= maxZ; ++second) {
                blockId = world.getBlockId(first, minY, second);
                // Id 0 is skipped before indexing BLOCKS_BY_ID, so it never counts as liquid.
                if (blockId > 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial.isLiquid()) {
                    return true;
                }

                blockId = world.getBlockId(first, maxY, second);
                if (blockId > 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial.isLiquid()) {
                    return true;
                }
            }
        }

        // North and south faces at minZ and maxZ, spanning the full height.
        for(first = minX; first <= maxX; ++first) {
            for(second = minY; second <= maxY; ++second) {
                blockId = world.getBlockId(first, second, minZ);
                if (blockId > 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial.isLiquid()) {
                    return true;
                }

                blockId = world.getBlockId(first, second, maxZ);
                if (blockId > 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial.isLiquid()) {
                    return true;
                }
            }
        }

        // West and east faces at minX and maxX.
        for(first = minZ; first <= maxZ; ++first) {
            for(second = minY; second <= maxY; ++second) {
                blockId = world.getBlockId(minX, second, first);
                if (blockId > 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial.isLiquid()) {
                    return true;
                }

                blockId = world.getBlockId(maxX, second, first);
                if (blockId > 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial.isLiquid()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Maps a local point to world X. Orientations 1 and 3 swap axes, so local z runs along world
     * X. Example: minX=10, maxX=20, orientation 1, local z=3 gives 20 - 3 = 17.
     */
    protected int getXWithOffset(int x, int z) {
        switch(this.orientation) {
            case 0:
            case 2:
                return this.boundingBox.minX + x;
            case 1:
                return this.boundingBox.maxX - z;
            case 3:
                return this.boundingBox.minX + z;
            default:
                return x;
        }
    }

    protected int getYWithOffset(int y) {
        // With orientation -1 the y value is returned as given; otherwise it counts up from the
        // box bottom, the same for all four orientations.
        return this.orientation == -1 ? y : y + this.boundingBox.minY;
    }

    /**
     * Companion of getXWithOffset. Example: minZ=30, orientation 1, local x=2 gives 30 + 2 = 32,
     * so local (2, 3) lands at world (17, 32). Orientation 2 counts z down from maxZ.
     */
    protected int getZWithOffset(int x, int z) {
        switch(this.orientation) {
            case 0:
                return this.boundingBox.minZ + z;
            case 1:
            case 3:
                return this.boundingBox.minZ + x;
            case 2:
                return this.boundingBox.maxZ - z;
            default:
                return z;
        }
    }

    // Turns a block's metadata to follow this piece's orientation; unknown blocks keep their metadata.
    protected int getOrientedMeta(int blockId, int meta) {
        // Branches are tested in this order, so a block whose id matches an earlier branch never
        // reaches the DirectionalBlock test further down. Orientation 2 returns meta unchanged in
        // every branch.
        if (blockId == Block.RailBlock.id) {
            if (this.orientation == 1 || this.orientation == 3) {
                // Rails only flip between the two straight axes: meta 1 becomes 0 and any other
                // value becomes 1.
                return meta == 1 ? 0 : 1;
            }
        } else if (blockId == Block.WoodenDoorBlock.id || blockId == Block.IronDoorBlock.id) {
            if (this.orientation == 0) {
                if (meta == 0) {
                    return 2;
                }
                if (meta == 2) {
                    return 0;
                }
            } else {
                if (this.orientation == 1) {
                    // Rotates a quarter turn within the low two bits. Example: orientation 1, meta
                    // 3 gives (3+1)&3 = 0; orientation 3, meta 0 gives (0+3)&3 = 3.
                    return meta + 1 & 3;
                }
                if (this.orientation == 3) {
                    return meta + 3 & 3;
                }
            }
        } else if (blockId == Block.WoodStairsBlock.id || blockId == Block.CobblestoneStairsBlock.id || blockId == Block.BrickStairsBlock.id || blockId == Block.StoneBrickStairsBlock.id || blockId == Block.NetherBrickStairsBlock.id) {
            // For stairs, orientation 0 only swaps 2 and 3. Orientations 1 and 3 remap all of 0 to
            // 3, each through its own table, and other values fall through to the final return.
            if (this.orientation == 0) {
                if (meta == 2) {
                    return 3;
                }
                if (meta == 3) {
                    return 2;
                }
            } else if (this.orientation == 1) {
                switch(meta) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 0;
                    case 3:
                        return 1;
                }
            } else if (this.orientation == 3) {
                switch(meta) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 1;
                    case 3:
                        return 0;
                }
            }
        } else if (blockId == Block.LadderBlock.id) {
            // Ladders use values 2 to 5; orientation 0 swaps 2 and 3, and orientations 1 and 3
            // exchange them with 4 and 5.
            if (this.orientation == 0) {
                if (meta == 2) {
                    return 3;
                }
                if (meta == 3) {
                    return 2;
                }
            } else if (this.orientation == 1) {
                switch(meta) {
                    case 2:
                        return 4;
                    case 3:
                        return 5;
                    case 4:
                        return 2;
                    case 5:
                        return 3;
                }
            } else if (this.orientation == 3) {
                switch(meta) {
                    case 2:
                        return 5;
                    case 3:
                        return 4;
                    case 4:
                        return 2;
                    case 5:
                        return 3;
                }
            }
        } else if (blockId == Block.StoneButtonBlock.id) {
            // Buttons use 1 to 4; orientation 0 swaps 3 and 4 only.
            if (this.orientation == 0) {
                if (meta == 3) {
                    return 4;
                }
                if (meta == 4) {
                    return 3;
                }
            } else if (this.orientation == 1) {
                switch(meta) {
                    case 1:
                        return 4;
                    case 2:
                        return 3;
                    case 3:
                        return 1;
                    case 4:
                        return 2;
                }
            } else if (this.orientation == 3) {
                switch(meta) {
                    case 1:
                        return 4;
                    case 2:
                        return 3;
                    case 3:
                        return 2;
                    case 4:
                        return 1;
                }
            }
        } else if (blockId == Block.TripwireHookBlock.id || Block.BLOCKS_BY_ID[blockId] != null && Block.BLOCKS_BY_ID[blockId] instanceof DirectionalBlock) {
            if (this.orientation == 0) {
                if (meta == 0 || meta == 2) {
                    // For orientation 0 only metas 0 and 2 go through the rotateOpposite table; 1
                    // and 3 are kept.
                    return Direction.rotateOpposite[meta];
                }
            } else if (this.orientation == 1) {
                switch(meta) {
                    case 0:
                        return 3;
                    case 1:
                        return 2;
                    case 2:
                        return 1;
                    case 3:
                        return 0;
                }
            } else if (this.orientation == 3) {
                switch(meta) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 2:
                        return 3;
                    case 3:
                        return 0;
                }
            }
        } else if (blockId == Block.PistonBlock.id || blockId == Block.StickyPistonBlock.id || blockId == Block.LeverBlock.id || blockId == Block.DispenserBlock.id) {
            if (this.orientation == 0) {
                if (meta == 2 || meta == 3) {
                    // Only 2 and 3 go through the oppositeSide table; other facings, such as 0 and
                    // 1, come back unchanged.
                    return Facing.oppositeSide[meta];
                }
            } else if (this.orientation == 1) {
                switch(meta) {
                    case 2:
                        return 4;
                    case 3:
                        return 5;
                    case 4:
                        return 2;
                    case 5:
                        return 3;
                }
            } else if (this.orientation == 3) {
                switch(meta) {
                    case 2:
                        return 5;
                    case 3:
                        return 4;
                    case 4:
                        return 2;
                    case 5:
                        return 3;
                }
            }
        }

        // Reached by unlisted blocks and by any meta not handled by the branch above.
        return meta;
    }

    protected void placeBlock(World world, int blockId, int meta, int x, int y, int z, StructureBoundingBox box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        // Writes outside box are dropped without any signal, so a piece that spans several boxes
        // is completed across several placeInWorld calls.
        if (box.isInside(worldX, worldY, worldZ)) {
            world.setBlock(worldX, worldY, worldZ, blockId, meta);
        }
    }

    protected int getBlockAt(World world, int x, int y, int z, StructureBoundingBox box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        // Positions outside box read as 0, so the onlyReplaceExisting fills treat them as empty
        // and skip them.
        return !box.isInside(worldX, worldY, worldZ) ? 0 : world.getBlockId(worldX, worldY, worldZ);
    }

    /**
     * Writes id 0 with meta 0 at every local position in the inclusive range, still clipped to
     * box.
     */
    protected void fillBlocks(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    this.placeBlock(world, 0, 0, x, y, z, box);
                }
            }
        }

    }

    protected void fillHollowBlocks(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int edgeBlockId, int insideBlockId, boolean onlyReplaceExisting) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    if (!onlyReplaceExisting || this.getBlockAt(world, x, y, z, box) != 0) {
                        // A position is interior only if it lies on none of the six faces.
                        // Example: a 3x3x3 range gives 26 edge positions and 1 interior one; if
                        // any axis has min equal to max, every position is edge.
                        if (y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                            this.placeBlock(world, insideBlockId, 0, x, y, z, box);
                        } else {
                            this.placeBlock(world, edgeBlockId, 0, x, y, z, box);
                        }
                    }
                }
            }
        }

    }

    /**
     * Same shell and interior split as fillHollowBlocks, with separate metadata for each part.
     */
    protected void fillHollowBlocksMeta(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int edgeBlockId, int edgeMeta, int insideBlockId, int insideMeta, boolean onlyReplaceExisting) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    if (!onlyReplaceExisting || this.getBlockAt(world, x, y, z, box) != 0) {
                        if (y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                            this.placeBlock(world, insideBlockId, insideMeta, x, y, z, box);
                        } else {
                            this.placeBlock(world, edgeBlockId, edgeMeta, x, y, z, box);
                        }
                    }
                }
            }
        }

    }

    protected void fillWithRandomBlocks(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean onlyReplaceExisting, Random random, BlockSelector selector) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    // The selector is asked only for positions that pass the replace check, so the
                    // random draws depend on what is already in the world.
                    if (!onlyReplaceExisting || this.getBlockAt(world, x, y, z, box) != 0) {
                        // selectBlocks must run before the two getters, which read back the choice
                        // it just stored; the last argument is true for shell positions.
                        selector.selectBlocks(random, x, y, z, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                        this.placeBlock(world, selector.getSelectedBlockId(), selector.getSelectedBlockMetadata(), x, y, z, box);
                    }
                }
            }
        }

    }

    protected void fillHollowBlocksWithChance(World world, StructureBoundingBox box, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int edgeBlockId, int insideBlockId, boolean onlyReplaceExisting) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    // nextFloat is drawn before the replace check, so one value is consumed per
                    // position either way. A position is kept when the draw is at most chance, so
                    // a draw of exactly 0.0 passes even with chance 0.
                    if (!(random.nextFloat() > chance) && (!onlyReplaceExisting || this.getBlockAt(world, x, y, z, box) != 0)) {
                        if (y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                            this.placeBlock(world, insideBlockId, 0, x, y, z, box);
                        } else {
                            this.placeBlock(world, edgeBlockId, 0, x, y, z, box);
                        }
                    }
                }
            }
        }

    }

    protected void placeBlockWithChance(World world, StructureBoundingBox box, Random random, float chance, int x, int y, int z, int blockId, int meta) {
        // Uses a strict comparison, unlike fillHollowBlocksWithChance, so chance 0 never places
        // and chance 1 always does.
        if (random.nextFloat() < chance) {
            this.placeBlock(world, blockId, meta, x, y, z, box);
        }

    }

    // Fills the upper half of an ellipsoid: height is measured from the bottom, width and depth from the center.
    protected void fillEllipsoid(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int blockId, boolean onlyReplaceExisting) {
        float width = (float)(maxX - minX + 1);
        float height = (float)(maxY - minY + 1);
        float depth = (float)(maxZ - minZ + 1);
        // The center sits half a block past the middle. Example: minX=0, maxX=3 gives width 4 and
        // center 2, so relX runs from -1 at x=0 to 0.5 at x=3.
        float centerX = (float)minX + width / 2.0F;
        float centerZ = (float)minZ + depth / 2.0F;

        for(int y = minY; y <= maxY; ++y) {
            // Runs from 0 at minY to (height-1)/height at maxY and never goes negative, so only
            // the half above the base is filled.
            float relY = (float)(y - minY) / height;

            for(int x = minX; x <= maxX; ++x) {
                float relX = ((float)x - centerX) / (width * 0.5F);

                for(int z = minZ; z <= maxZ; ++z) {
                    float relZ = ((float)z - centerZ) / (depth * 0.5F);
                    if (!onlyReplaceExisting || this.getBlockAt(world, x, y, z, box) != 0) {
                        float distanceSq = relX * relX + relY * relY + relZ * relZ;
                        // The limit of 1.05 rather than 1 lets positions just outside the unit
                        // surface through, rounding out the edge.
                        if (distanceSq <= 1.05F) {
                            this.placeBlock(world, blockId, 0, x, y, z, box);
                        }
                    }
                }
            }
        }

    }

    protected void fillColumnUp(World world, int x, int y, int z, StructureBoundingBox box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        // Only the starting position is checked against box; the climb that follows is not
        // clipped.
        if (box.isInside(worldX, worldY, worldZ)) {
            // Writes id 0 upward while the block is not air; the test stops at world y 255, so
            // that layer is never changed.
            while(!world.isAirAt(worldX, worldY, worldZ) && worldY < 255) {
                world.setBlock(worldX, worldY, worldZ, 0, 0);
                ++worldY;
            }

        }
    }

    protected void fillColumnDown(World world, int blockId, int meta, int x, int y, int z, StructureBoundingBox box) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        // As in fillColumnUp, only the start is clipped to box.
        if (box.isInside(worldX, worldY, worldZ)) {
            // Fills downward through air or liquid and stops at world y 1, so the lowest block
            // written is at y 2.
            while((world.isAirAt(worldX, worldY, worldZ) || world.getTileState(worldX, worldY, worldZ).isLiquid()) && worldY > 1) {
                world.setBlock(worldX, worldY, worldZ, blockId, meta);
                --worldY;
            }

        }
    }

    protected boolean placeChest(World world, StructureBoundingBox box, Random random, int x, int y, int z, WeightedLootEntry[] loot, int count) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        // An existing chest at the spot makes this return false, so a second call for the same
        // position does not fill it again.
        if (box.isInside(worldX, worldY, worldZ) && world.getBlockId(worldX, worldY, worldZ) != Block.ChestBlock.id) {
            world.setBlockData(worldX, worldY, worldZ, Block.ChestBlock.id);
            ChestBlockEntity chest = (ChestBlockEntity)world.getBlockEntity(worldX, worldY, worldZ);
            // Still returns true when no chest block entity is found; the loot is simply not
            // added.
            if (chest != null) {
                WeightedLootEntry.scatterLoot(random, loot, chest, count);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Places a dispenser, not a chest, with meta turned through getOrientedMeta, and loads it
     * through scatterLootInto; like placeChest, it returns false when that block is already there
     * or the spot lies outside box.
     */
    protected boolean placeRotatedChest(World world, StructureBoundingBox box, Random random, int x, int y, int z, int meta, WeightedLootEntry[] loot, int count) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (box.isInside(worldX, worldY, worldZ) && world.getBlockId(worldX, worldY, worldZ) != Block.DispenserBlock.id) {
            world.setBlockAndNotify(worldX, worldY, worldZ, Block.DispenserBlock.id, this.getOrientedMeta(Block.DispenserBlock.id, meta));
            DispenserBlockEntity dispenser = (DispenserBlockEntity)world.getBlockEntity(worldX, worldY, worldZ);
            if (dispenser != null) {
                WeightedLootEntry.scatterLootInto(random, loot, dispenser, count);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts to world coordinates and clips to box like the other helpers, then hands the
     * position and meta to DoorItem.placeDoorBlock with the wooden door block.
     */
    protected void placeDoor(World world, StructureBoundingBox box, Random random, int x, int y, int z, int meta) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (box.isInside(worldX, worldY, worldZ)) {
            DoorItem.placeDoorBlock(world, worldX, worldY, worldZ, meta, Block.WoodenDoorBlock);
        }

    }
}
