/*
 * Computes the connection shape of a track-like block and stores it in metadata. Shapes 0 and 1
 * are straight along z and x, 2-5 rise one block toward +x, -x, -z or +z, and 6-9 are curves
 * joining one x side and one z side. The neighbors list holds the positions this block links to.
 * Linked blocks are found at the same height, one block up or one block down, and are matched by x
 * and z alone. updateWireState chooses a shape from which of the four horizontal neighbours will
 * accept a link and writes it. It then asks each linked neighbour to link back, and through
 * connectTo that neighbour recomputes its own shape.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class RedstoneWireLogic {

    final BlockUtil block;
    private World world;
    private int posX;
    private int posY;
    private int posZ;
    /**
     * Copied from the block's inverted flag. When set, curves 6-9 are never chosen, and metadata
     * bit 8 is kept separately from the shape.
     */
    private final boolean hasSpecialBit;
    /**
     * Linked positions: the two from buildNeighbors for the current shape, plus any added by
     * connectTo.
     */
    private List neighbors;

    public RedstoneWireLogic(BlockUtil logic, World world, int i, int j, int k) {
        block = logic;
        neighbors = new ArrayList();
        this.world = world;
        posX = i;
        posY = j;
        posZ = k;
        int blockId = world.getBlockId(i, j, k);
        int meta = world.getBlockMetadata(i, j, k);
        // Precondition: the position must hold a BlockUtil block, or the cast fails.
        if (((BlockUtil) Block.BLOCKS_BY_ID[blockId]).inverted) {
            hasSpecialBit = true;
            // Clears bit 8 so only the shape remains, e.g. 13 becomes 5.
            meta &= -9;
        } else {
            hasSpecialBit = false;
        }

        buildNeighbors(meta);
    }

    // the two connected positions for each shape value
    private void buildNeighbors(int l) {
        neighbors.clear();
        // Example: shape 2 links (x-1, y) and (x+1, y+1), so the block rises toward +x.
        if (l == 0) {
            neighbors.add(new BlockPos(posX, posY, posZ - 1));
            neighbors.add(new BlockPos(posX, posY, posZ + 1));
        } else if (l == 1) {
            neighbors.add(new BlockPos(posX - 1, posY, posZ));
            neighbors.add(new BlockPos(posX + 1, posY, posZ));
        } else if (l == 2) {
            neighbors.add(new BlockPos(posX - 1, posY, posZ));
            neighbors.add(new BlockPos(posX + 1, posY + 1, posZ));
        } else if (l == 3) {
            neighbors.add(new BlockPos(posX - 1, posY + 1, posZ));
            neighbors.add(new BlockPos(posX + 1, posY, posZ));
        } else if (l == 4) {
            neighbors.add(new BlockPos(posX, posY + 1, posZ - 1));
            neighbors.add(new BlockPos(posX, posY, posZ + 1));
        } else if (l == 5) {
            neighbors.add(new BlockPos(posX, posY, posZ - 1));
            neighbors.add(new BlockPos(posX, posY + 1, posZ + 1));
        } else if (l == 6) {
            neighbors.add(new BlockPos(posX + 1, posY, posZ));
            neighbors.add(new BlockPos(posX, posY, posZ + 1));
        } else if (l == 7) {
            neighbors.add(new BlockPos(posX - 1, posY, posZ));
            neighbors.add(new BlockPos(posX, posY, posZ + 1));
        } else if (l == 8) {
            neighbors.add(new BlockPos(posX - 1, posY, posZ));
            neighbors.add(new BlockPos(posX, posY, posZ - 1));
        } else if (l == 9) {
            neighbors.add(new BlockPos(posX + 1, posY, posZ));
            neighbors.add(new BlockPos(posX, posY, posZ - 1));
        }

    }

    private void updateNeighbors() {
        // Keeps only links whose target exists and lists this block back, and rewrites each kept
        // link to the target's real position, which fixes its y. i-- keeps the index correct after
        // a removal.
        for (int i = 0; i < neighbors.size(); ++i) {
            RedstoneWireLogic dimensionechelon = findNeighbor((BlockPos) neighbors.get(i));
            if (dimensionechelon == null || !dimensionechelon.containsNode(this)) {
                neighbors.remove(i--);
            } else {
                neighbors.set(i, new BlockPos(
                        dimensionechelon.posX,
                        dimensionechelon.posY,
                        dimensionechelon.posZ));
            }
        }

    }

    /**
     * True when isSupportBlock holds at the given height, one above it, or one below it.
     */
    private boolean hasPowerAt(int i, int j, int k) {
        if (BlockUtil.isSupportBlock(world, i, j, k)) {
            return true;
        } else if (BlockUtil.isSupportBlock(world, i, j + 1, k)) {
            return true;
        } else {
            return BlockUtil.isSupportBlock(world, i, j - 1, k);
        }
    }

    private RedstoneWireLogic findNeighbor(BlockPos chunkcoordinates) {
        // The same level is tried first, then one above, then one below. The new object reads that
        // block's metadata, so its links reflect its stored shape.
        return BlockUtil.isSupportBlock(world, chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z)
                ? new RedstoneWireLogic(block, world, chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z)
                : (BlockUtil.isSupportBlock(world, chunkcoordinates.x, chunkcoordinates.y + 1, chunkcoordinates.z)
                ? new RedstoneWireLogic(block, world, chunkcoordinates.x, chunkcoordinates.y + 1, chunkcoordinates.z)
                : (BlockUtil.isSupportBlock(world, chunkcoordinates.x, chunkcoordinates.y - 1, chunkcoordinates.z)
                ? new RedstoneWireLogic(block, world, chunkcoordinates.x, chunkcoordinates.y - 1, chunkcoordinates.z)
                : null));
    }

    private boolean containsNode(RedstoneWireLogic dimensionechelon) {
        for (int i = 0; i < neighbors.size(); ++i) {
            BlockPos chunkcoordinates = (BlockPos) neighbors.get(i);
            // y is ignored because a linked block may sit one level higher or lower.
            if (chunkcoordinates.x == dimensionechelon.posX && chunkcoordinates.z == dimensionechelon.posZ) {
                return true;
            }
        }

        return false;
    }

    private boolean listContains(int i, int j, int k) {
        for (int l = 0; l < neighbors.size(); ++l) {
            BlockPos chunkcoordinates = (BlockPos) neighbors.get(l);
            // j is not compared, for the same reason as in containsNode.
            if (chunkcoordinates.x == i && chunkcoordinates.z == k) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts the four horizontal directions where hasPowerAt holds, giving a result from 0 to 4.
     */
    final int countConnections() {
        int i = 0;
        if (hasPowerAt(posX, posY, posZ - 1)) {
            ++i;
        }

        if (hasPowerAt(posX, posY, posZ + 1)) {
            ++i;
        }

        if (hasPowerAt(posX - 1, posY, posZ)) {
            ++i;
        }

        if (hasPowerAt(posX + 1, posY, posZ)) {
            ++i;
        }

        return i;
    }

    private boolean canConnectTo(RedstoneWireLogic dimensionechelon) {
        // Accepts a block already linked, refuses when two links are full, and accepts when there
        // are 0 or 1 links.
        if (containsNode(dimensionechelon)) {
            return true;
        } else if (neighbors.size() == 2) {
            return false;
        } else if (neighbors.isEmpty()) {
            return true;
        } else {
            BlockPos chunkcoordinates = (BlockPos) neighbors.get(0);
            return true;
        }
    }

    private void connectTo(RedstoneWireLogic dimensionechelon) {
        // Appends the new link, then derives the shape from the directions now linked.
        neighbors.add(new BlockPos(dimensionechelon.posX, dimensionechelon.posY, dimensionechelon.posZ));
        boolean flag = listContains(posX, posY, posZ - 1);
        boolean flag1 = listContains(posX, posY, posZ + 1);
        boolean flag2 = listContains(posX - 1, posY, posZ);
        boolean flag3 = listContains(posX + 1, posY, posZ);
        int b0 = -1;
        // An x link wins over a z link; e.g. links at -x and +z first give 1, then curve 7 below.
        if (flag || flag1) {
            b0 = 0;
        }

        if (flag2 || flag3) {
            b0 = 1;
        }

        if (!hasSpecialBit) {
            if (flag1 && flag3 && !flag && !flag2) {
                b0 = 6;
            }

            if (flag1 && flag2 && !flag && !flag3) {
                b0 = 7;
            }

            if (flag && flag2 && !flag1 && !flag3) {
                b0 = 8;
            }

            if (flag && flag3 && !flag1 && !flag2) {
                b0 = 9;
            }
        }

        if (b0 == 0) {
            // A straight z piece becomes sloped when isSupportBlock holds one level up at an end;
            // the +z check is made last and wins.
            if (BlockUtil.isSupportBlock(world, posX, posY + 1, posZ - 1)) {
                b0 = 4;
            }

            if (BlockUtil.isSupportBlock(world, posX, posY + 1, posZ + 1)) {
                b0 = 5;
            }
        }

        if (b0 == 1) {
            if (BlockUtil.isSupportBlock(world, posX + 1, posY + 1, posZ)) {
                b0 = 2;
            }

            if (BlockUtil.isSupportBlock(world, posX - 1, posY + 1, posZ)) {
                b0 = 3;
            }
        }

        if (b0 < 0) {
            b0 = 0;
        }

        int meta;
        if (hasSpecialBit) {
            // Keeps bit 8 from the stored metadata and puts the shape in the low bits.
            meta = world.getBlockMetadata(posX, posY, posZ) & 8 | b0;
        } else {
            meta = b0;
        }

        world.setBlockMetadataWithNotify(posX, posY, posZ, meta);
    }

    private boolean tryUpdate(int i, int j, int k) {
        // Refreshes the neighbour's links first, so canConnectTo sees links that are still valid.
        RedstoneWireLogic dimensionechelon = findNeighbor(new BlockPos(i, j, k));
        if (dimensionechelon == null) {
            return false;
        } else {
            dimensionechelon.updateNeighbors();
            return dimensionechelon.canConnectTo(this);
        }
    }

    /**
     * flag sets which curve wins when three or four neighbours connect. flag1 forces the metadata
     * write and the neighbour pass even when nothing changed.
     */
    public void updateWireState(boolean flag, boolean flag1) {
        boolean flag2 = tryUpdate(posX, posY, posZ - 1);
        boolean flag3 = tryUpdate(posX, posY, posZ + 1);
        boolean flag4 = tryUpdate(posX - 1, posY, posZ);
        boolean flag5 = tryUpdate(posX + 1, posY, posZ);
        int b0 = -1;
        // The first pass handles exact cases: connections on one axis only, or exactly one x and
        // one z side.
        if ((flag2 || flag3) && !flag4 && !flag5) {
            b0 = 0;
        }

        if ((flag4 || flag5) && !flag2 && !flag3) {
            b0 = 1;
        }

        if (!hasSpecialBit) {
            if (flag3 && flag5 && !flag2 && !flag4) {
                b0 = 6;
            }

            if (flag3 && flag4 && !flag2 && !flag5) {
                b0 = 7;
            }

            if (flag2 && flag4 && !flag3 && !flag5) {
                b0 = 8;
            }

            if (flag2 && flag5 && !flag3 && !flag4) {
                b0 = 9;
            }
        }

        // Mixed cases fall through to here, e.g. connections at z-1, z+1 and x+1. The axis becomes
        // 1, because x wins. With flag set, the curve order 6, 7, 9, 8 ends on 9. Without it, the
        // order 8, 9, 7, 6 ends on 6.
        if (b0 == -1) {
            if (flag2 || flag3) {
                b0 = 0;
            }

            if (flag4 || flag5) {
                b0 = 1;
            }

            if (!hasSpecialBit) {
                if (flag) {
                    if (flag3 && flag5) {
                        b0 = 6;
                    }

                    if (flag4 && flag3) {
                        b0 = 7;
                    }

                    if (flag5 && flag2) {
                        b0 = 9;
                    }

                    if (flag2 && flag4) {
                        b0 = 8;
                    }
                } else {
                    if (flag2 && flag4) {
                        b0 = 8;
                    }

                    if (flag5 && flag2) {
                        b0 = 9;
                    }

                    if (flag4 && flag3) {
                        b0 = 7;
                    }

                    if (flag3 && flag5) {
                        b0 = 6;
                    }
                }
            }
        }

        if (b0 == 0) {
            if (BlockUtil.isSupportBlock(world, posX, posY + 1, posZ - 1)) {
                b0 = 4;
            }

            if (BlockUtil.isSupportBlock(world, posX, posY + 1, posZ + 1)) {
                b0 = 5;
            }
        }

        if (b0 == 1) {
            if (BlockUtil.isSupportBlock(world, posX + 1, posY + 1, posZ)) {
                b0 = 2;
            }

            if (BlockUtil.isSupportBlock(world, posX - 1, posY + 1, posZ)) {
                b0 = 3;
            }
        }

        // With no connectable neighbour the block stays straight along z.
        if (b0 < 0) {
            b0 = 0;
        }

        // The list is rebuilt before the write, so the neighbour pass below links only this
        // shape's two ends.
        buildNeighbors(b0);
        int meta;
        if (hasSpecialBit) {
            meta = world.getBlockMetadata(posX, posY, posZ) & 8 | b0;
        } else {
            meta = b0;
        }

        // Skips both the write and the neighbour pass when the metadata is unchanged, unless flag1
        // is set.
        if (flag1 || world.getBlockMetadata(posX, posY, posZ) != meta) {
            world.setBlockMetadataWithNotify(posX, posY, posZ, meta);

            for (int i = 0; i < neighbors.size(); ++i) {
                RedstoneWireLogic dimensionechelon = findNeighbor((BlockPos) neighbors.get(i));
                if (dimensionechelon != null) {
                    dimensionechelon.updateNeighbors();
                    // Each linked neighbour with room adds this block and reshapes itself to
                    // match.
                    if (dimensionechelon.canConnectTo(this)) {
                        dimensionechelon.connectTo(this);
                    }
                }
            }
        }

    }
}
