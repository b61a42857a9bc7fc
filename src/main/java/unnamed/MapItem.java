/*
 * Implements a map item whose stack damage value doubles as a map id, keying per-map data stored
 * in the world's named data under the prefix stringTable[0] plus that id. On the server, each
 * inventory tick resolves or creates the data and records the holding player. While the map is
 * held, it repaints the 128 by 128 color grid around the player one column in sixteen at a time.
 * Changed pixels are reported per column through markColumnDirty, and createUpdatePacket wraps
 * whatever getUpdateData returns. Crafting with a tag flag set copies a map into a fresh id at the
 * next scale, and the tooltip reports scale details.
 */
package unnamed;

import java.util.List;

public class MapItem extends NetworkSyncedItem {
    /**
     * Filled once in the static block; index 0 prefixes data keys, index 4 names the id counter,
     * index 5 is the tag key read in onCrafted, and indexes 1 to 3 are tooltip text.
     */
    private static final String[] stringTable;
    static {
        // each entry is XOR-decoded in place with a five-value repeating key
        String[] strs = new String[6];
        { char[] ch = "".toCharArray(); int length = ch.length;
            int i = 0;
            while (i < length) {
                ch[i] = (char) (ch[i] ^ (i % 5 == 0 ? 124 : i % 5 == 1 ? 25 : i % 5 == 2 ? 17 : i % 5 == 3 ? 93 : 2));
                ++i;
            }
            String temp = new String(ch).intern();
            strs[0] = temp;
        }
        { char[] ch = "".toCharArray(); int length = ch.length;
            int i = 0;
            while (i < length) {
                ch[i] = (char) (ch[i] ^ (i % 5 == 0 ? 124 : i % 5 == 1 ? 25 : i % 5 == 2 ? 17 : i % 5 == 3 ? 93 : 2));
                ++i;
            }
            String temp = new String(ch).intern();
            strs[1] = temp;
        }
        { char[] ch = "".toCharArray(); int length = ch.length;
            int i = 0;
            while (i < length) {
                ch[i] = (char) (ch[i] ^ (i % 5 == 0 ? 124 : i % 5 == 1 ? 25 : i % 5 == 2 ? 17 : i % 5 == 3 ? 93 : 2));
                ++i;
            }
            String temp = new String(ch).intern();
            strs[2] = temp;
        }
        { char[] ch = "".toCharArray(); int length = ch.length;
            int i = 0;
            while (i < length) {
                ch[i] = (char) (ch[i] ^ (i % 5 == 0 ? 124 : i % 5 == 1 ? 25 : i % 5 == 2 ? 17 : i % 5 == 3 ? 93 : 2));
                ++i;
            }
            String temp = new String(ch).intern();
            strs[3] = temp;
        }
        { char[] ch = "".toCharArray(); int length = ch.length;
            int i = 0;
            while (i < length) {
                ch[i] = (char) (ch[i] ^ (i % 5 == 0 ? 124 : i % 5 == 1 ? 25 : i % 5 == 2 ? 17 : i % 5 == 3 ? 93 : 2));
                ++i;
            }
            String temp = new String(ch).intern();
            strs[4] = temp;
        }
        { char[] ch = "".toCharArray(); int length = ch.length;
            int i = 0;
            while (i < length) {
                ch[i] = (char) (ch[i] ^ (i % 5 == 0 ? 124 : i % 5 == 1 ? 25 : i % 5 == 2 ? 17 : i % 5 == 3 ? 93 : 2));
                ++i;
            }
            String temp = new String(ch).intern();
            strs[5] = temp;
        }
        // The array is published only after all six slots are filled.
        stringTable = strs;
    }
    protected MapItem(int id) {
        super(id);
        // The damage value selects which map a stack shows, as the methods below use it as the id.
        this.setHasSubtypes(true);
    }

    /**
     * Looks up or creates data for an explicit id on either side; unlike getOrCreateMapData it
     * allocates no new id and leaves scale, center and dimension at their defaults.
     */
    public static ItemType getMapData(short mapId, World world) {
        String key = stringTable[0] + mapId;
        ItemType data = (ItemType)world.getNamedData(ItemType.class, key);
        if (data == null) {
            data = new ItemType(key);
            world.setNamedData(key, data);
        }

        return data;
    }

    /**
     * On the client a missing entry stays null, since only the server may allocate ids and
     * register data.
     */
    public ItemType getOrCreateMapData(ItemStack stack, World world) {
        String key = stringTable[0] + stack.getDamage();
        ItemType data = (ItemType)world.getNamedData(ItemType.class, key);
        if (data == null && !world.clientSide) {
            // The stack's damage is rewritten first so later lookups from this stack find the new
            // entry, and the key is then rebuilt from it.
            stack.setDamage(world.getUniqueDataId(stringTable[4]));
            key = stringTable[0] + stack.getDamage();
            data = new ItemType(key);
            data.scale = 3;
            int span = 128 * (1 << data.scale);
            // Centers snap to multiples of the map span; with scale 3 the span is 1024, so a spawn
            // X of 1500 gives round(1.46) times 1024, which is 1024.
            data.xCenter = Math.round((float)world.getSpawnPoint().getX() / span) * span;
            data.zCenter = Math.round(world.getSpawnPoint().getZ() / span) * span;
            data.dimension = (byte)world.dimension.dimensionId;
            data.enable();
            world.setNamedData(key, data);
        }

        return data;
    }

    /**
     * Pixel coordinates are the block offset from the center divided by blocks per pixel, plus 64;
     * at scale 0, a player ten blocks east of center lands on pixel 74.
     */
    public void updateMapColors(World world, Entity entity, ItemType data) {
        if (world.dimension.dimensionId != data.dimension) {
            return;
        }
        if (!(entity instanceof Player)) {
            return;
        }
        int width = 128;
        int height = 128;
        int blocksPerPixel = 1 << data.scale;
        int centerX = data.xCenter;
        int centerZ = data.zCenter;
        int playerX = MathHelper.floorDouble(entity.posX - centerX) / blocksPerPixel + width / 2;
        int playerZ = MathHelper.floorDouble(entity.posZ - centerZ) / blocksPerPixel + height / 2;
        // The radius is in pixels, so scale 3 repaints 16 pixels around the player, and only 8
        // where the dimension has no sky.
        int radius = 128 / blocksPerPixel;
        if (world.dimension.hasNoSky) {
            radius /= 2;
        }
        BlockUpdateTracker tracker = data.getPlayerTracker((Player)entity);
        // Bumping the revision rotates which x residue modulo 16 is refreshed, so each column is
        // revisited every 16 updates.
        ++tracker.revision;

        for (int x = playerX - radius + 1; x < playerX + radius; ++x) {
            // only one column in sixteen is refreshed per update
            if ((x & 15) != (tracker.revision & 15)) {
                continue;
            }
            // Sentinels start inverted so that min above max means no pixel in this column
            // changed.
            int minDirtyZ = 255;
            int maxDirtyZ = 0;
            double previousHeight = 0.0;

            // Row -1 is sampled only to seed previousHeight for slope shading; the z >= 0 test
            // further down keeps it from being written.
            for (int z = playerZ - radius - 1; z < playerZ + radius; ++z) {
                if (x < 0 || z < -1 || x >= width || z >= height) {
                    continue;
                }
                int dx = x - playerX;
                int dz = z - playerZ;
                // Pixels in the outer ring two pixels wide are later drawn only where x + z is
                // odd, which dithers the edge of the circle.
                boolean nearEdge = dx * dx + dz * dz > (radius - 2) * (radius - 2);
                // Gives the world block at the pixel's corner; with center 0 and two blocks per
                // pixel, pixel 65 maps to block 2.
                int blockX = (centerX / blocksPerPixel + x - width / 2) * blocksPerPixel;
                int blockZ = (centerZ / blocksPerPixel + z - height / 2) * blocksPerPixel;
                int[] blockCounts = new int[256];
                Chunk2 chunk = world.getChunkFromBlockCoords(blockX, blockZ);
                if (chunk.isEmpty()) {
                    continue;
                }
                // Because blockX is a multiple of blocksPerPixel and that value is at most 16 for
                // scale up to 4, every sample below stays inside this chunk.
                int localX = blockX & 15;
                int localZ = blockZ & 15;
                int liquidDepth = 0;
                double averageHeight = 0.0;
                if (world.dimension.hasNoSky) {
                    // Without sky, terrain is not sampled: a hash of the coordinates picks stone
                    // or dirt, and a fixed height of 100 is used.
                    int seed = blockX + blockZ * 231871;
                    seed = seed * seed * 31287121 + seed * 11;
                    if ((seed >> 20 & 1) != 0) {
                        blockCounts[Block.StoneBlock.id] += 10;
                    } else {
                        blockCounts[Block.DirtBlock.id] += 10;
                    }
                    averageHeight = 100.0;
                } else {
                    for (int sampleX = 0; sampleX < blocksPerPixel; ++sampleX) {
                        for (int sampleZ = 0; sampleZ < blocksPerPixel; ++sampleZ) {
                            // Scanning starts one above the height map top, and only when y
                            // exceeds 1; otherwise the sample counts as block id 0.
                            int y = chunk.getHeightValue(sampleX + localX, sampleZ + localZ) + 1;
                            int blockId = 0;
                            if (y > 1) {
                                // walk down past air and blocks without a map color
                                boolean found;
                                do {
                                    found = true;
                                    blockId = chunk.getBlockId(sampleX + localX, y - 1, sampleZ + localZ);
                                    if (blockId == 0) {
                                        found = false;
                                    } else if (y > 0 && blockId > 0
                                            && Block.BLOCKS_BY_ID[blockId].blockMaterial.mapColor == MapColor.COLOR_0) {
                                        found = false;
                                    }
                                    if (!found) {
                                        --y;
                                        if (y <= 0) {
                                            break;
                                        }
                                        blockId = chunk.getBlockId(sampleX + localX, y - 1, sampleZ + localZ);
                                    }
                                } while (y > 0 && !found);

                                // Counts consecutive liquid blocks downward from the found
                                // surface, summed over all samples and averaged below.
                                if (y > 0 && blockId != 0 && Block.BLOCKS_BY_ID[blockId].blockMaterial.isLiquid()) {
                                    int depthY = y - 1;
                                    int belowId;
                                    do {
                                        belowId = chunk.getBlockId(sampleX + localX, depthY--, sampleZ + localZ);
                                        ++liquidDepth;
                                    } while (depthY > 0 && belowId != 0
                                            && Block.BLOCKS_BY_ID[belowId].blockMaterial.isLiquid());
                                }
                            }

                            // Adding y over the sample count per sample makes the total the mean
                            // surface height.
                            averageHeight += (double)y / (blocksPerPixel * blocksPerPixel);
                            ++blockCounts[blockId];
                        }
                    }
                }

                liquidDepth /= blocksPerPixel * blocksPerPixel;
                int bestCount = 0;
                int bestBlockId = 0;

                // The strict comparison keeps the lowest id among ties, and id 0 counts too, so a
                // mostly empty area gives color index 0.
                for (int id = 0; id < 256; ++id) {
                    if (blockCounts[id] > bestCount) {
                        bestBlockId = id;
                        bestCount = blockCounts[id];
                    }
                }

                // The checker term adds or subtracts 0.2; with one block per pixel, a rise of 1
                // gives 0.8, so shade is 2 on one parity and 1 on the other, since 0.6 is not
                // above 0.6.
                double slope = (averageHeight - previousHeight) * 4.0 / (blocksPerPixel + 4)
                        + ((x + z & 1) - 0.5) * 0.4;
                int shade = 1;
                if (slope > 0.6) {
                    shade = 2;
                }
                if (slope < -0.6) {
                    shade = 0;
                }

                int colorIndex = 0;
                if (bestBlockId > 0) {
                    MapColor color = Block.BLOCKS_BY_ID[bestBlockId].blockMaterial.mapColor;
                    // This color is shaded by liquid depth rather than slope: depth 0 on an even
                    // pixel gives 0 and shade 2, while depth 5 on an odd pixel gives 0.7 and shade
                    // 1.
                    if (color == MapColor.COLOR_12) {
                        double depthShade = liquidDepth * 0.1 + (x + z & 1) * 0.2;
                        shade = 1;
                        if (depthShade < 0.5) {
                            shade = 2;
                        }
                        if (depthShade > 0.9) {
                            shade = 0;
                        }
                    }
                    colorIndex = color.id;
                }

                // This runs for unwritten pixels as well, including row -1, but not for chunks
                // skipped as empty.
                previousHeight = averageHeight;
                if (z >= 0 && dx * dx + dz * dz < radius * radius && (!nearEdge || (x + z & 1) != 0)) {
                    // Each color index owns four consecutive bytes, one per shade; index 7 with
                    // shade 2 becomes 30.
                    byte colorByte = (byte)(colorIndex * 4 + shade);
                    // Only changed bytes widen the dirty range, so markColumnDirty receives the
                    // tight z span.
                    if (data.colors[x + z * width] != colorByte) {
                        if (minDirtyZ > z) {
                            minDirtyZ = z;
                        }
                        if (maxDirtyZ < z) {
                            maxDirtyZ = z;
                        }
                        data.colors[x + z * width] = colorByte;
                    }
                }
            }

            if (minDirtyZ <= maxDirtyZ) {
                data.markColumnDirty(x, minDirtyZ, maxDirtyZ);
            }
        }
    }

    @Override
    public void inventoryTick(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        // Data creation and repainting happen only on the server.
        if (world.clientSide) {
            return;
        }

        ItemType data = this.getOrCreateMapData(stack, world);
        // Visible players are updated on every tick, whereas colors are repainted only while the
        // map is held.
        if (entity instanceof Player) {
            data.updateVisiblePlayers((Player)entity, stack);
        }

        if (isHeld) {
            this.updateMapColors(world, entity, data);
        }
    }

    @Override
    public Packet createUpdatePacket(ItemStack stack, World world, Player player) {
        byte[] updateData = this.getOrCreateMapData(stack, world).getUpdateData(stack, world, player);
        // A null from getUpdateData means there is nothing to send, so no packet is built.
        return updateData == null ? null : new MapDataPacket((short)Item.map.itemId, (short)stack.getDamage(), updateData);
    }

    @Override
    public void onCrafted(ItemStack stack, World world, Player player) {
        if (stack.hasTag() && stack.getTag().getBoolean(stringTable[5])) {
            // The old data must be fetched before the damage changes, because the damage is its
            // lookup key; the old entry remains stored under its old id.
            ItemType oldData = Item.map.getOrCreateMapData(stack, world);
            stack.setDamage(world.getUniqueDataId(stringTable[4]));
            ItemType newData = new ItemType(stringTable[0] + stack.getDamage());
            // Scale grows by one and is capped at 4, so 3 becomes 4 and 4 stays 4.
            newData.scale = (byte)(oldData.scale + 1);
            if (newData.scale > 4) {
                newData.scale = 4;
            }

            newData.xCenter = oldData.xCenter;
            newData.zCenter = oldData.zCenter;
            newData.dimension = oldData.dimension;
            newData.enable();
            world.setNamedData(stringTable[0] + stack.getDamage(), newData);
        }
    }

    @Override
    public void addInformation(ItemStack stack, Player player, List lines, boolean advanced) {
        ItemType data = this.getOrCreateMapData(stack, player.world);
        if (advanced) {
            // Data can be null on the client for a map whose id has no entry yet.
            if (data == null) {
                lines.add(stringTable[2]);
            } else {
                // Reports blocks per pixel, then the current scale against the maximum of 4.
                lines.add(stringTable[3] + (1 << data.scale));
                lines.add(new StringBuilder().append(stringTable[1]).append(data.scale).append("").append(4).append("")
                        .toString());
            }
        }
    }
}
