/*
 * Picks a replacement texture number for one face of a block by matching rules read from property
 * resources in the selected texture pack. load fills two static tables of rule arrays, one keyed
 * by tile index and one by block id, and records whether two textures share a size;
 * getConnectedTexture returns -1 until load has found rules. Each lookup tries the tile table
 * first, then the block table, and matchRule filters every rule by face mask and metadata before
 * handing it to one of six pickers chosen by the rule's method. Pickers return textureId * 256 +
 * tile number, or -1 so that the next rule, or the caller's own texture, is used. All state is
 * static and is replaced as a whole on each load.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

public class ConnectedTiles {
    /**
     * Rules keyed by block id (0..255), each slot tried in order; the whole table is null when no
     * block rules were found.
     */
    private static TileRule[][] blockRules = null;
    /**
     * Rules keyed by the tile index passed to getConnectedTexture; null when none were found.
     */
    private static TileRule[][] tileRules = null;
    /**
     * Set by load from hasMatchingDimensions; read by isEnabled and needed before load builds its
     * fallback rules.
     */
    private static boolean dimensionsMatch = false;
    /**
     * Side numbers used by every side parameter below; sides 0 and 1 are the faces whose
     * neighbours lie along x and z.
     */
    private static final int FACE_BOTTOM = 0;
    private static final int FACE_TOP = 1;
    private static final int FACE_NORTH = 2;
    private static final int FACE_SOUTH = 3;
    private static final int FACE_WEST = 4;
    private static final int FACE_EAST = 5;
    /**
     * Appended after the index when building resource paths; loadRuleSet tries them in order and
     * stops at the first missing resource, so a variant loads only if every earlier one exists.
     */
    private static final String[] variantSuffixes = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Lookup table read by position throughout the class, filled once in the static block below.
     */
    private static final String[] strings;

    static {
        // the string table is stored XOR-masked and unmasked on class load
        String[] masked = new String[] {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        // The result has the same length as the input, so every later index into strings is also
        // valid for the masked array.
        strings = new String[masked.length];
        for (int index = 0; index < masked.length; index++) {
            strings[index] = unmask(masked[index]);
        }
    }

    /**
     * XORs each char with a key that cycles through five values by position, so chars at positions
     * 0, 5, 10 share a key; XOR undoes itself, so the same routine also masks. The result is
     * interned, so equal results are one shared instance.
     */
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
            case 0:
                key = 127;
                break;
            case 1:
                key = 32;
                break;
            case 2:
                key = 66;
                break;
            case 3:
                key = 3;
                break;
            default:
                key = 12;
                break;
            }
            // The keys are below 128, so only the low seven bits of each char can change, and the
            // cast back to char loses nothing.
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Clears the earlier results first, so rules from a previous pack never survive a reload even
     * when the new pack supplies none.
     */
    public static void load(TextureManager textureManager) {
        blockRules = null;
        tileRules = null;
        dimensionsMatch = false;
        // The last argument is the default connect mode: block rules default to 1 (a neighbour
        // must have the same id and metadata), tile rules to 2 (a neighbour must show the same
        // texture), as isNeighbour shows.
        blockRules = loadRuleSet(strings[3], 256, textureManager, 1);
        tileRules = loadRuleSet(strings[5], 256, textureManager, 2);
        dimensionsMatch = hasMatchingDimensions(textureManager);
        RenderConfig.printMessage(strings[7] + dimensionsMatch);
        // Built-in rules are used only when the pack supplied no rules of either kind and the two
        // reference textures have equal sizes.
        if (blockRules == null && tileRules == null && dimensionsMatch) {
            RenderConfig.printMessage(strings[8]);
            blockRules = new TileRule[256][];
            blockRules[Block.GlassBlock.id] = new TileRule[1];
            blockRules[Block.GlassBlock.id][0] = loadSingleRule(strings[6], textureManager);
            blockRules[Block.GlassPaneBlock.id] = new TileRule[1];
            blockRules[Block.GlassPaneBlock.id][0] = loadSingleRule(strings[2], textureManager);
            tileRules = new TileRule[256][];
            // This slot is keyed by the value of Block.BookshelfBlock.lightValue;
            // getConnectedTexture reaches it only when called with an equal tileIndex.
            tileRules[Block.BookshelfBlock.lightValue] = new TileRule[1];
            tileRules[Block.BookshelfBlock.lightValue][0] = loadSingleRule(strings[4], textureManager);
        }

    }

    /**
     * For each index 0..count-1 builds paths of the form prefix + index + suffix + strings[1] and
     * keeps every rule that loads and passes isValid. It returns null when no index yielded a
     * rule; otherwise a count-long table in which indices without rules hold empty arrays, which
     * matchRules treats as no match.
     */
    private static TileRule[][] loadRuleSet(String prefix, int count, TextureManager textureManager, int defaultConnect) {
        TileRule[][] rules = null;

        for(int i = 0; i < count; ++i) {
            ArrayList list = new ArrayList();

            for(int variant = 0; variant < variantSuffixes.length; ++variant) {
                String suffix = variantSuffixes[variant];
                String path = prefix + i + suffix + strings[1];
                InputStream stream = textureManager.resources.getSelectedPack().getResourceStream(path);
                if (stream == null) {
                    // A missing resource ends the variant search for this index, so a gap hides
                    // all later variants.
                    break;
                }

                try {
                    Properties properties = new Properties();
                    // An IOException here is printed and the loop moves on to the next variant of
                    // the same index.
                    properties.load(stream);
                    RenderConfig.printMessage(strings[0] + path);
                    TileRule rule = new TileRule(properties);
                    // A connect value of 0 means the properties left it unset, so the table's
                    // default applies.
                    if (rule.connect == 0) {
                        rule.connect = defaultConnect;
                    }
                    // Only rules that pass isValid get their texture prepared and loaded and are
                    // kept.
                    if (rule.isValid(path)) {
                        MipmapHelper.prepareTexture(rule.texturePath);
                        // textureId is the number each picker multiplies by 256 when building its
                        // result.
                        rule.textureId = textureManager.loadTexture(rule.texturePath);
                        list.add(rule);
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (list.size() > 0) {
                if (rules == null) {
                    // Allocated on the first index that yields a rule; each slot holds an empty
                    // array until filled.
                    rules = new TileRule[count][0];
                }
                rules[i] = (TileRule[]) list.toArray(new TileRule[list.size()]);
            }
        }

        return rules;
    }

    /**
     * Returns -1 when there is no world or no rule matches. Tile rules are tried only when
     * Tessellator.instance.isRoot is set and tileIndex lies inside the table (for example, 300
     * skips it, since the table has 256 slots); a tile match wins over any block rule.
     */
    public static int getConnectedTexture(BlockAccess world, Block block, int x, int y, int z, int side, int tileIndex) {
        if (world == null) {
            return -1;
        } else {
            // -1 means the block's metadata has not been read yet, so it is fetched at most once
            // per call.
            int metadata = -1;
            if (tileRules != null && Tessellator.instance.isRoot && tileIndex >= 0 && tileIndex < tileRules.length) {
                TileRule[] rules = tileRules[tileIndex];
                if (rules != null) {
                    if (metadata < 0) {
                        metadata = world.getBlockData(x, y, z);
                    }

                    int result = matchRules(rules, world, block, x, y, z, side, tileIndex, metadata);
                    if (result >= 0) {
                        return result;
                    }
                }
            }

            // Reached when the tile rules are absent, skipped or returned no match.
            if (blockRules != null) {
                int blockId = block.id;
                if (blockId >= 0 && blockId < blockRules.length) {
                    TileRule[] rules = blockRules[blockId];
                    if (rules != null) {
                        // Reads metadata only if the tile branch did not already do so.
                        if (metadata < 0) {
                            metadata = world.getBlockData(x, y, z);
                        }

                        int result = matchRules(rules, world, block, x, y, z, side, tileIndex, metadata);
                        if (result >= 0) {
                            return result;
                        }
                    }
                }
            }

            return -1;
        }
    }

    /**
     * Returns the first non-negative result, so a rule's position in the array, which is its
     * variant order, is its priority; null entries are skipped.
     */
    private static int matchRules(TileRule[] rules, BlockAccess world, Block block, int x, int y, int z, int side, int tileIndex, int metadata) {
        for(int index = 0; index < rules.length; ++index) {
            TileRule rule = rules[index];
            if (rule != null) {
                int result = matchRule(rule, world, block, x, y, z, side, tileIndex, metadata);
                if (result >= 0) {
                    return result;
                }
            }
        }

        return -1;
    }

    /**
     * A TrunkBlock is treated as rotated: its face is remapped by bits 2-3 of the metadata, and
     * only bits 0-1 are compared against the rule's metadata list. faces is a bitmask with bit n
     * allowing side n; 63 sets all six bits, so the check is skipped. Example: faces = 3 allows
     * sides 0 and 1 only, so side 2 gives 3 & 4 = 0 and -1 is returned.
     */
    private static int matchRule(TileRule rule, BlockAccess world, Block block, int x, int y, int z, int side, int tileIndex, int metadata) {
        boolean rotated = block instanceof TrunkBlock;
        // A negative side skips the face check altogether.
        if (side >= 0 && rule.faces != 63) {
            int face = side;
            if (rotated) {
                face = remapOrientation(world, x, y, z, side, metadata);
            }

            if ((rule.faces & 1 << face) == 0) {
                return -1;
            }
        }

        int blockMetadata = metadata;
        if (rotated) {
            // Example: trunk metadata 6 is compared as 6 & 3 = 2, while its orientation (6 & 12)
            // >> 2 = 1 went into remapOrientation.
            blockMetadata = metadata & 3;
        }

        // A null list accepts any metadata; otherwise the value must appear in it.
        if (rule.metadatas != null) {
            int[] metadatas = rule.metadatas;
            boolean found = false;

            for(int index = 0; index < metadatas.length; ++index) {
                if (metadatas[index] == blockMetadata) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return -1;
            }
        }

        // Methods 1 to 6 each select a picker; any other value makes this rule yield -1 so the
        // next rule is tried.
        switch(rule.method) {
        case 1:
            return getStandardConnectedTexture(rule, world, block, x, y, z, side, tileIndex, metadata);
        case 2:
            return getHorizontalTexture(rule, world, block, x, y, z, side, tileIndex, metadata);
        case 3:
            return getTopTexture(rule, world, block, x, y, z, side, tileIndex, metadata);
        case 4:
            return getRandomTexture(rule, x, y, z, side);
        case 5:
            return getRepeatTexture(rule, x, y, z, side);
        case 6:
            return getVerticalTexture(rule, world, block, x, y, z, side, tileIndex, metadata);
        default:
            return -1;
        }
    }

    /**
     * Maps a side of a rotated block to the face the rule should test, using orientation = bits
     * 2-3 of metadata. Orientation 1 swaps sides 0/1 with 4/5 (0 to 4, 1 to 5, 4 to 1, 5 to 0) and
     * orientation 2 swaps 0/1 with 2/3 (0 to 2, 1 to 3, 2 to 1, 3 to 0); the sides not listed stay
     * unchanged.
     */
    private static int remapOrientation(BlockAccess world, int x, int y, int z, int side, int metadata) {
        int value = (metadata & 12) >> 2;
        switch(value) {
        case 0:
            return side;
        case 1:
            value = side;
            switch(side) {
            case 0:
                value = 4;
                break;
            case 1:
                value = 5;
                break;
            case 2:
            case 3:
            default:
                return side;
            case 4:
                value = 1;
                break;
            case 5:
                value = 0;
            }

            return value;
        case 2:
            value = side;
            switch(side) {
            case 0:
                value = 2;
                break;
            case 1:
                value = 3;
                break;
            case 2:
                value = 1;
                break;
            case 3:
                // No break is needed, since the cases that follow only break, so side 3 still
                // yields 0.
                value = 0;
            case 4:
            case 5:
            default:
                break;
            }

            return value;
        // Orientation 3 maps every side to 2.
        case 3:
            return 2;
        default:
            return side;
        }
    }

    /**
     * A rule with one tile always yields it. Otherwise a hash of the position and side picks a
     * tile, with side rounded down to a multiple of symmetry so that grouped sides agree: with
     * symmetry 2, sides 4 and 5 both hash as 4; with symmetry 6, every side hashes as 0.
     */
    private static int getRandomTexture(TileRule rule, int x, int y, int z, int side) {
        if (rule.tiles.length == 1) {
            return rule.textureId * 256 + rule.tiles[0];
        } else {
            // Masking with Integer.MAX_VALUE clears the sign bit, so the modulo below is never
            // negative.
            int hash = RenderConfig.combineHash(x, y, z, side / rule.symmetry * rule.symmetry) & Integer.MAX_VALUE;
            int index = 0;
            if (rule.weights != null) {
                // pick the first tile whose cumulative weight exceeds the roll
                int roll = hash % rule.sumAllWeights;
                // Example: sumWeights {1, 4} with total 4 sends roll 0 to tile 0 and rolls 1-3 to
                // tile 1; if no entry exceeds the roll, index stays 0.
                int[] sumWeights = rule.sumWeights;

                for(int i = 0; i < sumWeights.length; ++i) {
                    if (roll < sumWeights[i]) {
                        index = i;
                        break;
                    }
                }
            } else {
                // Without weights every tile has an equal share of hash values.
                index = hash % rule.tiles.length;
            }

            return rule.textureId * 256 + rule.tiles[index];
        }
    }

    /**
     * Tiles the face with a width x height grid, so the tile depends only on the block's position.
     * Each side maps two world coordinates to a column and a row; row uses -y so rows count
     * downward as y rises, and sides 2 and 5 use -x-1 and -z-1 to run the columns the other way. A
     * side outside 0..5 leaves both at 0.
     */
    private static int getRepeatTexture(TileRule rule, int x, int y, int z, int side) {
        if (rule.tiles.length == 1) {
            return rule.textureId * 256 + rule.tiles[0];
        } else {
            int column = 0;
            int row = 0;
            switch(side) {
            case 0:
                column = x;
                row = z;
                break;
            case 1:
                column = x;
                row = z;
                break;
            case 2:
                column = -x - 1;
                row = -y;
                break;
            case 3:
                column = x;
                row = -y;
                break;
            case 4:
                column = z;
                row = -y;
                break;
            case 5:
                column = -z - 1;
                row = -y;
            }

            // Java's % keeps the sign of the dividend, so negative results are shifted up;
            // example: width 3 and column -4 gives -4 % 3 = -1, then 2.
            int tileX = column % rule.width;
            int tileY = row % rule.height;
            if (tileX < 0) {
                tileX += rule.width;
            }

            if (tileY < 0) {
                tileY += rule.height;
            }

            // Row-major index, so tiles must hold at least width * height entries.
            int index = tileY * rule.width + tileX;
            return rule.textureId * 256 + rule.tiles[index];
        }
    }

    /**
     * Chooses a tile from which of the four edge neighbours in the face's plane connect, then,
     * when RenderConfig.isIbTwo() holds, refines it by the diagonal neighbours. Entries [0] and
     * [1] are the two opposite horizontal directions of the face and [2] and [3] are the two
     * opposite vertical ones (z on top and bottom faces, y elsewhere); the early return yields
     * side + 13 with no textureId.
     */
    private static int getStandardConnectedTexture(TileRule rule, BlockAccess world, Block block, int x, int y, int z, int side, int tileIndex, int metadata) {
        if (Block.enabled) {
            // with the global flag set no neighbours are examined
            return side + 13;
        }
        boolean[] neighbours = new boolean[6];
        int blockId = block.id;
        switch(side) {
        case 0:
        case 1:
            neighbours[0] = isNeighbour(rule, world, x - 1, y, z, blockId, side, tileIndex, metadata);
            neighbours[1] = isNeighbour(rule, world, x + 1, y, z, blockId, side, tileIndex, metadata);
            neighbours[2] = isNeighbour(rule, world, x, y, z + 1, blockId, side, tileIndex, metadata);
            neighbours[3] = isNeighbour(rule, world, x, y, z - 1, blockId, side, tileIndex, metadata);
            break;
        case 2:
            neighbours[0] = isNeighbour(rule, world, x + 1, y, z, blockId, side, tileIndex, metadata);
            neighbours[1] = isNeighbour(rule, world, x - 1, y, z, blockId, side, tileIndex, metadata);
            neighbours[2] = isNeighbour(rule, world, x, y - 1, z, blockId, side, tileIndex, metadata);
            neighbours[3] = isNeighbour(rule, world, x, y + 1, z, blockId, side, tileIndex, metadata);
            break;
        case 3:
            neighbours[0] = isNeighbour(rule, world, x - 1, y, z, blockId, side, tileIndex, metadata);
            neighbours[1] = isNeighbour(rule, world, x + 1, y, z, blockId, side, tileIndex, metadata);
            neighbours[2] = isNeighbour(rule, world, x, y - 1, z, blockId, side, tileIndex, metadata);
            neighbours[3] = isNeighbour(rule, world, x, y + 1, z, blockId, side, tileIndex, metadata);
            break;
        case 4:
            neighbours[0] = isNeighbour(rule, world, x, y, z - 1, blockId, side, tileIndex, metadata);
            neighbours[1] = isNeighbour(rule, world, x, y, z + 1, blockId, side, tileIndex, metadata);
            neighbours[2] = isNeighbour(rule, world, x, y - 1, z, blockId, side, tileIndex, metadata);
            neighbours[3] = isNeighbour(rule, world, x, y + 1, z, blockId, side, tileIndex, metadata);
            break;
        case 5:
            neighbours[0] = isNeighbour(rule, world, x, y, z + 1, blockId, side, tileIndex, metadata);
            neighbours[1] = isNeighbour(rule, world, x, y, z - 1, blockId, side, tileIndex, metadata);
            neighbours[2] = isNeighbour(rule, world, x, y - 1, z, blockId, side, tileIndex, metadata);
            neighbours[3] = isNeighbour(rule, world, x, y + 1, z, blockId, side, tileIndex, metadata);
            break;
        default:
            break;
        }

        // choose the tile from which of the four edge neighbours connect
        int index = 0;
        // Example: only [0] and [1] connecting gives 2, all four give 26, and none leaves 0.
        if (neighbours[0] && !neighbours[1] && !neighbours[2] && !neighbours[3]) {
            index = 3;
        } else if (!neighbours[0] && neighbours[1] && !neighbours[2] && !neighbours[3]) {
            index = 1;
        } else if (!neighbours[0] && !neighbours[1] && neighbours[2] && !neighbours[3]) {
            index = 12;
        } else if (!neighbours[0] && !neighbours[1] && !neighbours[2] && neighbours[3]) {
            index = 36;
        } else if (neighbours[0] && neighbours[1] && !neighbours[2] && !neighbours[3]) {
            index = 2;
        } else if (!neighbours[0] && !neighbours[1] && neighbours[2] && neighbours[3]) {
            index = 24;
        } else if (neighbours[0] && !neighbours[1] && neighbours[2] && !neighbours[3]) {
            index = 15;
        } else if (neighbours[0] && !neighbours[1] && !neighbours[2] && neighbours[3]) {
            index = 39;
        } else if (!neighbours[0] && neighbours[1] && neighbours[2] && !neighbours[3]) {
            index = 13;
        } else if (!neighbours[0] && neighbours[1] && !neighbours[2] && neighbours[3]) {
            index = 37;
        } else if (!neighbours[0] && neighbours[1] && neighbours[2] && neighbours[3]) {
            index = 25;
        } else if (neighbours[0] && !neighbours[1] && neighbours[2] && neighbours[3]) {
            index = 27;
        } else if (neighbours[0] && neighbours[1] && !neighbours[2] && neighbours[3]) {
            index = 38;
        } else if (neighbours[0] && neighbours[1] && neighbours[2] && !neighbours[3]) {
            index = 14;
        } else if (neighbours[0] && neighbours[1] && neighbours[2] && neighbours[3]) {
            index = 26;
        }

        // Without this setting only the sixteen edge combinations are distinguished.
        if (!RenderConfig.isIbTwo()) {
            return rule.textureId * 256 + rule.tiles[index];
        }

        // diagonal neighbours, true where the corner block does not connect
        boolean[] corners = new boolean[6];
        switch(side) {
        case 0:
        case 1:
            corners[0] = !isNeighbour(rule, world, x + 1, y, z + 1, blockId, side, tileIndex, metadata);
            corners[1] = !isNeighbour(rule, world, x - 1, y, z + 1, blockId, side, tileIndex, metadata);
            corners[2] = !isNeighbour(rule, world, x + 1, y, z - 1, blockId, side, tileIndex, metadata);
            corners[3] = !isNeighbour(rule, world, x - 1, y, z - 1, blockId, side, tileIndex, metadata);
            break;
        case 2:
            corners[0] = !isNeighbour(rule, world, x - 1, y - 1, z, blockId, side, tileIndex, metadata);
            corners[1] = !isNeighbour(rule, world, x + 1, y - 1, z, blockId, side, tileIndex, metadata);
            corners[2] = !isNeighbour(rule, world, x - 1, y + 1, z, blockId, side, tileIndex, metadata);
            corners[3] = !isNeighbour(rule, world, x + 1, y + 1, z, blockId, side, tileIndex, metadata);
            break;
        case 3:
            corners[0] = !isNeighbour(rule, world, x + 1, y - 1, z, blockId, side, tileIndex, metadata);
            corners[1] = !isNeighbour(rule, world, x - 1, y - 1, z, blockId, side, tileIndex, metadata);
            corners[2] = !isNeighbour(rule, world, x + 1, y + 1, z, blockId, side, tileIndex, metadata);
            corners[3] = !isNeighbour(rule, world, x - 1, y + 1, z, blockId, side, tileIndex, metadata);
            break;
        case 4:
            corners[0] = !isNeighbour(rule, world, x, y - 1, z + 1, blockId, side, tileIndex, metadata);
            corners[1] = !isNeighbour(rule, world, x, y - 1, z - 1, blockId, side, tileIndex, metadata);
            corners[2] = !isNeighbour(rule, world, x, y + 1, z + 1, blockId, side, tileIndex, metadata);
            corners[3] = !isNeighbour(rule, world, x, y + 1, z - 1, blockId, side, tileIndex, metadata);
            break;
        case 5:
            corners[0] = !isNeighbour(rule, world, x, y - 1, z - 1, blockId, side, tileIndex, metadata);
            corners[1] = !isNeighbour(rule, world, x, y - 1, z + 1, blockId, side, tileIndex, metadata);
            corners[2] = !isNeighbour(rule, world, x, y + 1, z - 1, blockId, side, tileIndex, metadata);
            corners[3] = !isNeighbour(rule, world, x, y + 1, z + 1, blockId, side, tileIndex, metadata);
            break;
        default:
            break;
        }

        // A corner can only change an index whose two adjacent edges both connect; example: index
        // 13 ([1] and [2] connect) becomes 4 when corner [0] does not connect.
        if (index == 13 && corners[0]) {
            index = 4;
        }
        if (index == 15 && corners[1]) {
            index = 5;
        }
        if (index == 37 && corners[2]) {
            index = 16;
        }
        if (index == 39 && corners[3]) {
            index = 17;
        }
        // No replacement value equals any index tested in this sequence, so each index changes at
        // most once; example: 14 becomes 7 here, and the later test for 14 then no longer matches.
        if (index == 14 && corners[0] && corners[1]) {
            index = 7;
        }
        if (index == 25 && corners[0] && corners[2]) {
            index = 6;
        }
        if (index == 27 && corners[3] && corners[1]) {
            index = 19;
        }
        if (index == 38 && corners[3] && corners[2]) {
            index = 18;
        }
        if (index == 14 && !corners[0] && corners[1]) {
            index = 31;
        }
        if (index == 25 && corners[0] && !corners[2]) {
            index = 30;
        }
        if (index == 27 && !corners[3] && corners[1]) {
            index = 41;
        }
        if (index == 38 && corners[3] && !corners[2]) {
            index = 40;
        }
        if (index == 14 && corners[0] && !corners[1]) {
            index = 29;
        }
        if (index == 25 && !corners[0] && corners[2]) {
            index = 28;
        }
        if (index == 27 && corners[3] && !corners[1]) {
            index = 43;
        }
        if (index == 38 && !corners[3] && corners[2]) {
            index = 42;
        }
        // With all four edges connected, the combination of open corners picks one of fifteen
        // tiles (46 when all four are open); if every corner connects, 26 stays.
        if (index == 26 && corners[0] && corners[1] && corners[2] && corners[3]) {
            index = 46;
        }
        if (index == 26 && !corners[0] && corners[1] && corners[2] && corners[3]) {
            index = 9;
        }
        if (index == 26 && corners[0] && !corners[1] && corners[2] && corners[3]) {
            index = 21;
        }
        if (index == 26 && corners[0] && corners[1] && !corners[2] && corners[3]) {
            index = 8;
        }
        if (index == 26 && corners[0] && corners[1] && corners[2] && !corners[3]) {
            index = 20;
        }
        if (index == 26 && corners[0] && corners[1] && !corners[2] && !corners[3]) {
            index = 11;
        }
        if (index == 26 && !corners[0] && !corners[1] && corners[2] && corners[3]) {
            index = 22;
        }
        if (index == 26 && !corners[0] && corners[1] && !corners[2] && corners[3]) {
            index = 23;
        }
        if (index == 26 && corners[0] && !corners[1] && corners[2] && !corners[3]) {
            index = 10;
        }
        if (index == 26 && corners[0] && !corners[1] && !corners[2] && corners[3]) {
            index = 34;
        }
        if (index == 26 && !corners[0] && corners[1] && corners[2] && !corners[3]) {
            index = 35;
        }
        if (index == 26 && corners[0] && !corners[1] && !corners[2] && !corners[3]) {
            index = 32;
        }
        if (index == 26 && !corners[0] && corners[1] && !corners[2] && !corners[3]) {
            index = 33;
        }
        if (index == 26 && !corners[0] && !corners[1] && corners[2] && !corners[3]) {
            index = 44;
        }
        if (index == 26 && !corners[0] && !corners[1] && !corners[2] && corners[3]) {
            index = 45;
        }

        return rule.textureId * 256 + rule.tiles[index];
    }

    /**
     * With connect mode 2, a position counts as a neighbour when its block shows the texture
     * tileIndex on the same side, and an empty slot in BLOCKS_BY_ID counts as none. Otherwise it
     * must have the same id and the caller's full metadata, so rotated trunks connect only to
     * trunks with the same orientation bits.
     */
    private static boolean isNeighbour(TileRule rule, BlockAccess world, int x, int y, int z, int blockId, int side, int tileIndex, int metadata) {
        int neighbourId = world.getBlockId(x, y, z);
        if (rule.connect == 2) {
            Block neighbour = Block.BLOCKS_BY_ID[neighbourId];
            if (neighbour == null) {
                return false;
            } else {
                int texture = neighbour.getBlockTexture(world, x, y, z, side);
                return texture == tileIndex;
            }
        } else {
            return neighbourId == blockId && world.getBlockData(x, y, z) == metadata;
        }
    }

    /**
     * Only side faces are handled; top and bottom return -1 so a later rule or the default texture
     * applies. Index from the two horizontal neighbours: both give 1, left only gives 2, right
     * only gives 0, neither gives 3.
     */
    private static int getHorizontalTexture(TileRule rule, BlockAccess world, Block block, int x, int y, int z, int side, int tileIndex, int metadata) {
        if (side != 0 && side != 1) {
            boolean left = false;
            boolean right = false;
            int blockId = block.id;
            switch(side) {
            case 2:
                left = isNeighbour(rule, world, x + 1, y, z, blockId, side, tileIndex, metadata);
                right = isNeighbour(rule, world, x - 1, y, z, blockId, side, tileIndex, metadata);
                break;
            case 3:
                left = isNeighbour(rule, world, x - 1, y, z, blockId, side, tileIndex, metadata);
                right = isNeighbour(rule, world, x + 1, y, z, blockId, side, tileIndex, metadata);
                break;
            case 4:
                left = isNeighbour(rule, world, x, y, z - 1, blockId, side, tileIndex, metadata);
                right = isNeighbour(rule, world, x, y, z + 1, blockId, side, tileIndex, metadata);
                break;
            case 5:
                left = isNeighbour(rule, world, x, y, z + 1, blockId, side, tileIndex, metadata);
                right = isNeighbour(rule, world, x, y, z - 1, blockId, side, tileIndex, metadata);
                break;
            default:
                break;
            }

            int index;
            if (left) {
                if (right) {
                    index = 1;
                } else {
                    index = 2;
                }
            } else if (right) {
                index = 0;
            } else {
                index = 3;
            }
            return rule.textureId * 256 + rule.tiles[index];
        } else {
            return -1;
        }
    }

    /**
     * Same layout as getHorizontalTexture but using the blocks below and above: both give 1, below
     * only gives 2, above only gives 0, neither gives 3; top and bottom faces return -1.
     */
    private static int getVerticalTexture(TileRule rule, BlockAccess world, Block block, int x, int y, int z, int side, int tileIndex, int metadata) {
        if (side != 0 && side != 1) {
            int blockId = block.id;
            boolean below = isNeighbour(rule, world, x, y - 1, z, blockId, side, tileIndex, metadata);
            boolean above = isNeighbour(rule, world, x, y + 1, z, blockId, side, tileIndex, metadata);
            int index;
            if (below) {
                if (above) {
                    index = 1;
                } else {
                    index = 2;
                }
            } else if (above) {
                index = 0;
            } else {
                index = 3;
            }
            return rule.textureId * 256 + rule.tiles[index];
        } else {
            return -1;
        }
    }

    /**
     * Gives the first tile only on side faces whose block above connects; otherwise -1, so the
     * next rule or the default texture is used.
     */
    private static int getTopTexture(TileRule rule, BlockAccess world, Block block, int x, int y, int z, int side, int tileIndex, int metadata) {
        if (side != 0 && side != 1) {
            boolean above = isNeighbour(rule, world, x, y + 1, z, block.id, side, tileIndex, metadata);
            return above ? rule.textureId * 256 + rule.tiles[0] : -1;
        } else {
            return -1;
        }
    }

    /**
     * getConnectedTexture does not consult this, so callers must check it themselves.
     */
    public static boolean isEnabled() {
        return RenderConfig.isIbNotThree() && dimensionsMatch;
    }

    /**
     * Loads the textures named by strings[12] and strings[13] and compares their sizes; if either
     * size is null, the result is false.
     */
    private static boolean hasMatchingDimensions(TextureManager textureManager) {
        int texture = textureManager.loadTexture(strings[12]);
        Dimension first = textureManager.getSize(texture);
        if (first == null) {
            return false;
        } else {
            texture = textureManager.loadTexture(strings[13]);
            Dimension second = textureManager.getSize(texture);
            if (second == null) {
                return false;
            } else {
                return first.width == second.width && first.height == second.height;
            }
        }
    }

    /**
     * Builds a rule from two properties, the texture strings[12] (also the first texture sized in
     * hasMatchingDimensions) under key strings[9] and the given tile list under key strings[11],
     * without reading any pack resource. isValid runs before texturePath is read, and the rule is
     * returned without connect being set here.
     */
    private static TileRule loadSingleRule(String tiles, TextureManager textureManager) {
        Properties properties = new Properties();
        properties.put(strings[9], strings[12]);
        properties.put(strings[11], tiles);
        TileRule rule = new TileRule(properties);
        rule.isValid(strings[10]);
        rule.textureId = textureManager.loadTexture(rule.texturePath);
        return rule;
    }
}
