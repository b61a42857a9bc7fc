/*
 * Loads replaceable color tables from the selected resource pack and uses them to tint blocks,
 * water, particles, fog, sky, clouds and the lightmap. loadColors must run first: it clears every
 * table, fills the int arrays from images through loadColorArray and, when custom colors are
 * enabled, reads a properties file for single colors, fixed overrides and per-block colormaps. The
 * public colorize, tint and apply methods then read these shared static tables, and most of them
 * fall back to the game's own color or leave their input unchanged when a table is null or a value
 * is -1. Most biome lookups go through mapColor, which turns a biome's temperature and rainfall
 * into an index into a 256 by 256 table, while blendBlockColors and sampleAveragedColor average
 * that lookup over nearby columns. updateLightmap builds a 16 by 16 lightmap from a per-dimension
 * table, reusing two shared 16-row buffers.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;

/**
 * All state is static, so every caller shares the same tables, and each loadColors call replaces
 * them as a whole.
 */
public class CustomColors {
    /**
     * A 65536-entry colormap read through mapColor; for this and the other colormaps below, null
     * means no image was loaded.
     */
    private static int[] grassColors;
    private static int[] waterColors;
    private static int[] foliageColors;
    private static int[] birchColors;
    private static int[] spruceColors;
    /**
     * Used instead of foliageColors for swamp columns when alternate colors are enabled;
     * grassColorsAlt does the same for grass.
     */
    private static int[] foliageColorsAlt;
    private static int[] grassColorsAlt;
    /**
     * Indexed by block id 0 to 255; each entry holds either one list index for every data value or
     * 16 slots, one per data value, and -1 means no custom list.
     */
    private static int[][] blockColorIndices;
    /**
     * The per-block colormaps, one per matching property key; the values stored in
     * blockColorIndices point into this array.
     */
    private static int[][] blockColorLists;
    private static int[] fogColors;
    private static int[] underwaterColors;
    private static int[] cloudColors;
    /**
     * One table per dimension id -1, 0 and 1, stored at id plus 1; each entry is an RGB triple
     * from 0 to 1 taken from a lightmap image in pixel order.
     */
    private static float[][][] lightMapTables;
    /**
     * Height of each lightmap image, used by updateLightmap to work out the table's width from its
     * length.
     */
    private static int[] lightMapSizes;
    /**
     * Scratch rows of 16 RGB triples refilled by updateLightmapColumn on each lightmap update;
     * blockLightColumn supplies the rows of the output and skyLightColumn its columns.
     */
    private static float[][] blockLightColumn;
    private static float[][] skyLightColumn;
    private static int[] potionColors;
    private static int[] indexedColors;
    private static int[] sheepColors;
    /**
     * -1 means unset; otherwise a 24-bit RGB value from the properties file. fogColorValue and
     * skyColorValue follow the same rule.
     */
    private static int tintMultiplier;
    private static int fogColorValue;
    private static int skyColorValue;
    /**
     * Fixed vectors that getFogColor, getSkyColor and getUnderwaterFogColor return in place of
     * their argument; null keeps the argument.
     */
    private static PathPoint fogColorOverride;
    private static PathPoint skyColorOverride;
    private static PathPoint underwaterFogColorOverride;
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    /**
     * Source of the random pick in applyRandomColor.
     */
    private static Random random;
    private static final String[] strings;

    static {
        strings = new String[]{
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")
        };
        CustomColors.grassColors = null;
        CustomColors.waterColors = null;
        CustomColors.foliageColors = null;
        CustomColors.birchColors = null;
        CustomColors.spruceColors = null;
        CustomColors.foliageColorsAlt = null;
        CustomColors.grassColorsAlt = null;
        CustomColors.blockColorIndices = null;
        CustomColors.blockColorLists = null;
        CustomColors.fogColors = null;
        CustomColors.underwaterColors = null;
        CustomColors.cloudColors = null;
        CustomColors.lightMapTables = null;
        CustomColors.lightMapSizes = null;
        // These two buffers are allocated once and only ever overwritten; loadColors does not
        // touch them.
        CustomColors.blockLightColumn = new float[16][3];
        CustomColors.skyLightColumn = new float[16][3];
        CustomColors.potionColors = null;
        CustomColors.indexedColors = null;
        CustomColors.sheepColors = null;
        CustomColors.tintMultiplier = -1;
        CustomColors.fogColorValue = -1;
        CustomColors.skyColorValue = -1;
        CustomColors.fogColorOverride = null;
        CustomColors.skyColorOverride = null;
        CustomColors.underwaterFogColorOverride = null;
        CustomColors.random = new Random();
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for(int index = 0;index < chars.length;++index) {
            final int key;
            switch(index % 5) {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 79;
                    break;
                case 2:
                    key = 42;
                    break;
                case 3:
                    key = 36;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Clearing everything first means a file missing from the new pack leaves null or -1 rather
     * than data from the previous pack. The grass, foliage and water maps load regardless of
     * settings; the rest load only when RenderConfig.isCustomColorsEnabled() is true.
     */
    public static void loadColors(final TextureManager textureManager) {
        CustomColors.grassColors = null;
        CustomColors.waterColors = null;
        CustomColors.foliageColors = null;
        CustomColors.birchColors = null;
        CustomColors.spruceColors = null;
        CustomColors.grassColorsAlt = null;
        CustomColors.foliageColorsAlt = null;
        CustomColors.fogColors = null;
        CustomColors.underwaterColors = null;
        CustomColors.cloudColors = null;
        CustomColors.potionColors = null;
        CustomColors.indexedColors = null;
        CustomColors.sheepColors = null;
        CustomColors.lightMapTables = null;
        CustomColors.lightMapSizes = null;
        CustomColors.tintMultiplier = -1;
        CustomColors.fogColorValue = -1;
        CustomColors.skyColorValue = -1;
        CustomColors.fogColorOverride = null;
        CustomColors.skyColorOverride = null;
        CustomColors.underwaterFogColorOverride = null;
        CustomColors.blockColorIndices = null;
        CustomColors.blockColorLists = null;
        // Colormaps must have exactly 65536 pixels, one for each index mapColor can produce, or
        // loadColorArray rejects them.
        CustomColors.grassColors = loadColorArray(CustomColors.strings[29], textureManager, 65536);
        CustomColors.foliageColors = loadColorArray(CustomColors.strings[30], textureManager, 65536);
        CustomColors.waterColors = loadColorArray(CustomColors.strings[21], textureManager, 65536);
        if(RenderConfig.isCustomColorsEnabled()) {
            CustomColors.birchColors = loadColorArray(CustomColors.strings[28], textureManager, 65536);
            CustomColors.spruceColors = loadColorArray(CustomColors.strings[23], textureManager, 65536);
            CustomColors.grassColorsAlt = loadColorArray(CustomColors.strings[26], textureManager, 65536);
            CustomColors.foliageColorsAlt = loadColorArray(CustomColors.strings[32], textureManager, 65536);
            CustomColors.fogColors = loadColorArray(CustomColors.strings[24], textureManager, 65536);
            CustomColors.underwaterColors = loadColorArray(CustomColors.strings[19], textureManager, 65536);
            CustomColors.cloudColors = loadColorArray(CustomColors.strings[22], textureManager, 65536);
            // Potion colors need 16 entries for getPotionColor and indexed colors need 8; sheep
            // colors and the lightmaps pass -1, which accepts any pixel count.
            CustomColors.potionColors = loadColorArray(CustomColors.strings[27], textureManager, 16);
            CustomColors.indexedColors = loadColorArray(CustomColors.strings[20], textureManager, 8);
            CustomColors.sheepColors = loadColorArray(CustomColors.strings[25], textureManager, -1);
            final int[][] lightMaps = new int[3][];
            CustomColors.lightMapTables = new float[3][][];
            CustomColors.lightMapSizes = new int[3];
            // Index minus one goes into the path, so indexes 0, 1 and 2 load the files for
            // dimension ids -1, 0 and 1, matching the dimension plus 1 lookup in updateLightmap.
            for(int index = 0;index < lightMaps.length;++index) {
                final String path = CustomColors.strings[18] + (index - 1) + CustomColors.strings[0];
                lightMaps[index] = loadColorArray(path, textureManager, -1);
                if(lightMaps[index] != null) {
                    CustomColors.lightMapTables[index] = toNormalizedRgb(lightMaps[index]);
                }
                // The height is read even when the pixels did not load, with 32 used when the
                // image cannot be read.
                CustomColors.lightMapSizes[index] = getImageHeight(textureManager, path, 32);
            }
            // The properties file is read after the colormaps and supplies the single colors, the
            // overrides and the per-block maps.
            loadProperties(CustomColors.strings[31], textureManager);
        }
    }

    /**
     * Returns fallback both for a null image and for an IOException.
     */
    private static int getImageHeight(final TextureManager textureManager, final String path, final int fallback) {
        try {
            final BufferedImage loadImage = textureManager.loadImage(path);
            return (loadImage == null) ? fallback : loadImage.getHeight();
        }
        catch(IOException ex) {
            return fallback;
        }
    }

    /**
     * Splits each packed color into red, green and blue floats; 0x80FF00 gives about 0.502, 1.0
     * and 0.0.
     */
    private static float[][] toNormalizedRgb(final int[] colors) {
        final float[][] result = new float[colors.length][3];
        for(int index = 0;index < colors.length;++index) {
            final int color = colors[index];
            result[index][0] = (color >> 16 & 0xFF) / 255.0f;
            result[index][1] = (color >> 8 & 0xFF) / 255.0f;
            result[index][2] = (color & 0xFF) / 255.0f;
        }
        return result;
    }

    /**
     * Does nothing when the selected pack has no such resource. Every parse follows
     * properties.load, so a read error is printed and leaves all values from this file unset.
     */
    private static void loadProperties(final String path, final TextureManager textureManager) {
        final InputStream stream = textureManager.getResourceProvider().getSelectedPack().getResourceStream(path);
        if(stream != null) {
            try {
                RenderConfig.logMessage(CustomColors.strings[17] + path);
                final Properties properties = new Properties();
                properties.load(stream);
                CustomColors.skyColorValue = parseColor(properties, CustomColors.strings[15]);
                // Tries the two keys in order and keeps the first one that parses.
                CustomColors.tintMultiplier = parseFirstColor(properties, new String[]{CustomColors.strings[12], CustomColors.strings[14]});
                CustomColors.fogColorValue = parseColor(properties, CustomColors.strings[11]);
                CustomColors.fogColorOverride = parseColorVector(properties, CustomColors.strings[13]);
                CustomColors.skyColorOverride = parseColorVector(properties, CustomColors.strings[10]);
                CustomColors.underwaterFogColorOverride = parseColorVector(properties, CustomColors.strings[16]);
                loadColorMaps(properties, textureManager);
            }
            catch(IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each property whose key starts with the prefix names a colormap image by the rest of the
     * key, and its value lists block ids, each optionally with a data value from 0 to 15. Each map
     * gets a list index in blockColorLists, and the ids it names are recorded in
     * blockColorIndices.
     */
    private static void loadColorMaps(final Properties properties, final TextureManager textureManager) {
        final boolean earlyExit = Block.enabled;
        // Java fills new int arrays with 0, which is a valid list index, so entries are set to -1
        // to mark no list.
        CustomColors.blockColorIndices = new int[256][1];
        for(int index = 0;index < 256;++index) {
            CustomColors.blockColorIndices[index][0] = -1;
            if(earlyExit) {
                break;
            }
        }
        final String prefix = CustomColors.strings[3];
        final HashMap<String, String> map = new HashMap<>();
        final Iterator<Object> iterator = properties.keySet().iterator();
        while(iterator.hasNext()) {
            final String key = (String) iterator.next();
            final String value = properties.getProperty(key);
            if(!earlyExit && key.startsWith(prefix)) {
                map.put(key, value);
            }
            if(earlyExit) {
                break;
            }
        }
        // The keys come from a HashMap, so list indexes follow its iteration order, not the order
        // in the file.
        final String[] keys = map.keySet().toArray(new String[map.size()]);
        CustomColors.blockColorLists = new int[keys.length][];
        for(int listIndex = 0;listIndex < keys.length;++listIndex) {
            final String key = keys[listIndex];
            final String value = properties.getProperty(key);
            RenderConfig.logMessage(CustomColors.strings[4] + key + CustomColors.strings[7] + value);
            // A failed or wrong-size image leaves a null list, which colorizeBlock treats the same
            // as having no list.
            final int[] colors = loadColorArray(key.substring(prefix.length()), textureManager, 65536);
            CustomColors.blockColorLists[listIndex] = colors;
            final String[] tokens = RenderConfig.splitTokens(value, CustomColors.strings[6]);
            for(int tokenIndex = 0;tokenIndex < tokens.length;++tokenIndex) {
                String token = tokens[tokenIndex];
                int metadata = -1;
                if(token.contains("")) {
                    final String[] parts = RenderConfig.splitTokens(token, "");
                    token = parts[0];
                    metadata = RenderConfig.parseIntOr(parts[1], -1);
                    // An out-of-range data value skips only this token; the rest of the list still
                    // applies.
                    if(metadata < 0 || metadata > 15) {
                        RenderConfig.logMessage(CustomColors.strings[5] + token + CustomColors.strings[8] + key);
                        continue;
                    }
                }
                final int blockId = RenderConfig.parseIntOr(token, -1);
                if(blockId < 0 || blockId > 255) {
                    RenderConfig.logMessage(CustomColors.strings[9] + blockId + CustomColors.strings[8] + key);
                    continue;
                }
                // these blocks are colored by the dedicated colormaps
                if(blockId == Block.GrassBlock.id || blockId == Block.TallGrassBlock.id || blockId == Block.LeavesBlock.id || blockId == Block.VineBlock.id) {
                    continue;
                }
                // Without a data value only the first slot is set, which covers all data values
                // only while the entry still has length 1.
                if(metadata == -1) {
                    CustomColors.blockColorIndices[blockId][0] = listIndex;
                    continue;
                }
                // The first data-specific token for a block widens its entry to 16 slots, all -1,
                // so colorizeBlock then selects by the block's data.
                if(CustomColors.blockColorIndices[blockId].length < 16) {
                    CustomColors.blockColorIndices[blockId] = new int[16];
                    Arrays.fill(CustomColors.blockColorIndices[blockId], -1);
                }
                CustomColors.blockColorIndices[blockId][metadata] = listIndex;
            }
        }
    }

    /**
     * Returns -1 when no key yields a color.
     */
    private static int parseFirstColor(final Properties properties, final String[] keys) {
        for(int index = 0;index < keys.length;++index) {
            final int color = parseColor(properties, keys[index]);
            if(color >= 0) {
                return color;
            }
        }
        return -1;
    }

    /**
     * Reads the value as hexadecimal and keeps the low 24 bits, so a parsed color is never
     * negative and -1 can mean missing or unparsable; "ff8800" gives 0xFF8800.
     */
    private static int parseColor(final Properties properties, final String key) {
        final String value = properties.getProperty(key);
        if(value == null) {
            return -1;
        }
        try {
            final int color = Integer.parseInt(value, 16) & 16777215;
            RenderConfig.logMessage(CustomColors.strings[34] + key + CustomColors.strings[7] + value);
            return color;
        }
        catch(NumberFormatException ex) {
            RenderConfig.logMessage(CustomColors.strings[33] + key + CustomColors.strings[7] + value);
            return -1;
        }
    }

    /**
     * Null when the key is missing or bad; otherwise the color as three floats from 0 to 1.
     */
    private static PathPoint parseColorVector(final Properties properties, final String key) {
        final int color = parseColor(properties, key);
        return (color < 0) ? null : PathPoint.create((color >> 16 & 255) / 255.0f, (color >> 8 & 255) / 255.0f, (color & 255) / 255.0f);
    }

    /**
     * Returns null when the pack lacks the resource, the pixels cannot be loaded, or a positive
     * expectedLength does not match; a mismatch is logged with the actual count.
     */
    private static int[] loadColorArray(final String path, final TextureManager textureManager, final int expectedLength) {
        if(textureManager.getResourceProvider().getSelectedPack().getResourceStream(path) == null) {
            return null;
        }
        final int[] pixels = textureManager.loadPixels(path);
        if(pixels == null) {
            return null;
        }
        if(expectedLength > 0 && pixels.length != expectedLength) {
            RenderConfig.logMessage(CustomColors.strings[37] + pixels.length + CustomColors.strings[36] + path);
            return null;
        }
        RenderConfig.logMessage(CustomColors.strings[35] + path);
        return pixels;
    }

    /**
     * A per-block list from the properties file is tried first, then the grass, leaves and vine
     * colormaps, and finally the block's own colorMultiplier.
     */
    public static int colorizeBlock(final Block block, final BlockAccess worldAccess, final int x, final int y, final int z) {
        if(CustomColors.spruceColors == null && CustomColors.birchColors == null && CustomColors.grassColorsAlt == null && CustomColors.foliageColorsAlt == null && CustomColors.blockColorIndices == null && RenderConfig.isAltColorsEnabled() && RenderConfig.isBlendingEnabled()) {
            return block.colorMultiplier(worldAccess, x, y, z);
        }
        int[] colors = null;
        int[] altColors = null;
        if(CustomColors.blockColorIndices != null) {
            final int blockId = block.id;
            if(blockId >= 0 && blockId < 256) {
                final int[] indices = CustomColors.blockColorIndices[blockId];
                // A 16-slot entry is indexed by the block's data value; a one-slot entry applies
                // to all data.
                final int listIndex = (indices.length > 1) ? indices[worldAccess.getBlockData(x, y, z)] : indices[0];
                if(listIndex >= 0) {
                    colors = CustomColors.blockColorLists[listIndex];
                }
            }
            if(colors != null) {
                if(RenderConfig.isBlendingEnabled()) {
                    return blendBlockColors(block, worldAccess, x, y, z, colors, null, 0, 0);
                }
                return mapColor(colors, worldAccess, x, y, z);
            }
        }
        final boolean altEnabled = RenderConfig.isAltColorsEnabled();
        boolean blend = false;
        int colorType = 0;
        int metadata = 0;
        // Grass and tall grass use type 1 and leaves and vines type 2, which tells
        // blendBlockColors which fallback to use when a sampled map is null.
        if(block != Block.GrassBlock && block != Block.TallGrassBlock) {
            if(block == Block.LeavesBlock) {
                colorType = 2;
                blend = RenderConfig.isBlendingEnabled();
                metadata = worldAccess.getBlockData(x, y, z);
                // The low two bits of the leaf data select the kind: 1 uses birchColors, 2 uses
                // spruceColors, and only the remaining kinds are given a swamp alternative.
                if((metadata & 3) == 1) {
                    colors = CustomColors.birchColors;
                }
                else if((metadata & 3) == 2) {
                    colors = CustomColors.spruceColors;
                }
                else {
                    colors = CustomColors.foliageColors;
                    // With alternate colors off, altColors equals colors, so neither the swamp
                    // check below nor the one in blendBlockColors ever switches maps.
                    if(altEnabled) {
                        altColors = CustomColors.foliageColorsAlt;
                    }
                    else {
                        altColors = colors;
                    }
                }
            }
            else if(block == Block.VineBlock) {
                colorType = 2;
                blend = RenderConfig.isBlendingEnabled();
                colors = CustomColors.foliageColors;
                if(altEnabled) {
                    altColors = CustomColors.foliageColorsAlt;
                }
                else {
                    altColors = colors;
                }
            }
        }
        else {
            colorType = 1;
            blend = RenderConfig.isBlendingEnabled();
            colors = CustomColors.grassColors;
            if(altEnabled) {
                altColors = CustomColors.grassColorsAlt;
            }
            else {
                altColors = colors;
            }
        }
        if(blend) {
            return blendBlockColors(block, worldAccess, x, y, z, colors, altColors, colorType, metadata);
        }
        // In a swamp column the alternate map replaces the normal one; if that map is null the
        // block's own multiplier is used below.
        if(altColors != colors && worldAccess.getBiome(x, z) == Biome.swampland) {
            colors = altColors;
        }
        if(colors != null) {
            return mapColor(colors, worldAccess, x, y, z);
        }
        return block.colorMultiplier(worldAccess, x, y, z);
    }

    /**
     * Averages the nine columns of the 3 by 3 square around x and z at height y. Each sample uses
     * the colormap or its swamp alternative, and when that is null falls back by colorType: biome
     * grass color for 1; for 2 the ColorTable tints for leaf kinds 1 and 2 and biome foliage color
     * otherwise; the block's multiplier for any other type.
     */
    private static int blendBlockColors(final Block block, final BlockAccess worldAccess, final int x, final int y, final int z, final int[] colors, final int[] altColors, final int colorType, final int metadata) {
        int red = 0;
        int green = 0;
        int blue = 0;
        for(int sampleX = x - 1;sampleX <= x + 1;++sampleX) {
            for(int sampleZ = z - 1;sampleZ <= z + 1;++sampleZ) {
                int[] sampleColors = colors;
                if(altColors != colors && worldAccess.getBiome(sampleX, sampleZ) == Biome.swampland) {
                    sampleColors = altColors;
                }
                int color;
                if(sampleColors != null) {
                    color = mapColor(sampleColors, worldAccess, sampleX, y, sampleZ);
                }
                else if(colorType == 1) {
                    color = worldAccess.getBiome(sampleX, sampleZ).getBiomeGrassColor();
                }
                else if(colorType == 2) {
                    if((metadata & 3) == 1) {
                        color = ColorTable.getFogTint();
                    }
                    else if((metadata & 3) == 2) {
                        color = ColorTable.getSkyTint();
                    }
                    else {
                        color = worldAccess.getBiome(sampleX, sampleZ).getBiomeFoliageColor();
                    }
                }
                else {
                    color = block.colorMultiplier(worldAccess, sampleX, y, sampleZ);
                }
                red += color >> 16 & 255;
                green += color >> 8 & 255;
                blue += color & 255;
            }
        }
        // Each channel sum is divided by 9 with integer truncation, so red samples summing to 1000
        // give 111.
        return red / 9 << 16 | green / 9 << 8 | blue / 9;
    }

    /**
     * Non-water blocks keep their own multiplier. With a water map the result is the 3 by 3
     * average from sampleAveragedColor when blending is on, or a single mapColor lookup; without
     * one it is the block's multiplier when alternate colors are enabled and white, 0xFFFFFF,
     * otherwise.
     */
    public static int colorizeWater(final Block block, final BlockAccess worldAccess, final int x, final int y, final int z) {
        return block.blockMaterial != Material.WATER ? block.colorMultiplier(worldAccess, x, y, z) : ((CustomColors.waterColors != null) ? (RenderConfig.isBlendingEnabled() ? sampleAveragedColor(CustomColors.waterColors, worldAccess, x, y, z, 3, 1) : mapColor(CustomColors.waterColors, worldAccess, x, y, z)) : (RenderConfig.isAltColorsEnabled() ? block.colorMultiplier(worldAccess, x, y, z) : 16777215));
    }

    // the colormap is indexed by temperature and by temperature times rainfall
    private static int mapColor(final int[] colors, final BlockAccess worldAccess, final int x, final int y, final int z) {
        final Biome biome = worldAccess.getBiome(x, z);
        double temperature = MathHelper.clampFloat(biome.getTemperature(), 0.0f, 1.0f);
        double humidity = MathHelper.clampFloat(biome.rainfall, 0.0f, 1.0f);
        // Humidity is scaled by temperature and both are then flipped, so a biome at temperature 1
        // and rainfall 1 lands on index 0. With temperature 0.5 and rainfall 0.5, humidity becomes
        // 0.75 and temperature 0.5, giving row 191 and column 127, which is index 191 * 256 + 127
        // = 49023.
        humidity *= temperature;
        temperature = 1.0 - temperature;
        humidity = 1.0 - humidity;
        // Both inputs are clamped, so the index stays within 0 to 65535; the mask drops the alpha
        // byte.
        return colors[(int)(humidity * 255.0) << 8 | (int)(temperature * 255.0)] & 16777215;
    }

    /**
     * Acts only when the properties file gave a fog color; otherwise the particle keeps its color.
     */
    public static void applyFogColor(final Particle2 particle2) {
        if(CustomColors.fogColorValue >= 0) {
            final int color = CustomColors.fogColorValue;
            final int redValue = color >> 16 & 255;
            final int greenValue = color >> 8 & 255;
            final int blueValue = color & 255;
            final float red = redValue / 255.0f;
            final float green = greenValue / 255.0f;
            final float blue = blueValue / 255.0f;
            particle2.red = red;
            particle2.green = green;
            particle2.blue = blue;
        }
    }

    /**
     * Picks a uniformly random entry from the sheep image and writes it to the particle as floats
     * from 0 to 1.
     */
    public static void applyRandomColor(final Particle2 particle2) {
        if(CustomColors.sheepColors != null) {
            final int color = CustomColors.sheepColors[CustomColors.random.nextInt(CustomColors.sheepColors.length)];
            final int redValue = color >> 16 & 255;
            final int greenValue = color >> 8 & 255;
            final int blueValue = color & 255;
            final float red = redValue / 255.0f;
            final float green = greenValue / 255.0f;
            final float blue = blueValue / 255.0f;
            particle2.red = red;
            particle2.green = green;
            particle2.blue = blue;
        }
    }

    /**
     * The block data at the position cast to int, which rounds toward zero, selects one of the 16
     * potion colors; data outside 0 to 15 gives -1 and leaves the particle unchanged.
     */
    public static void applyPotionColor(final Particle2 particle2, final BlockAccess worldAccess, final double x, final double y, final double z) {
        if(CustomColors.potionColors != null) {
            final int color = getPotionColor(worldAccess.getBlockData((int)x, (int)y, (int)z));
            if(color != -1) {
                final int redValue = color >> 16 & 255;
                final int greenValue = color >> 8 & 255;
                final int blueValue = color & 255;
                final float red = redValue / 255.0f;
                final float green = greenValue / 255.0f;
                final float blue = blueValue / 255.0f;
                particle2.red = red;
                particle2.green = green;
                particle2.blue = blue;
            }
        }
    }

    /**
     * -1 when no potion image is loaded or the index is outside 0 to 15; otherwise the entry
     * without its alpha byte.
     */
    public static int getPotionColor(final int index) {
        return (CustomColors.potionColors == null) ? -1 : ((index >= 0 && index <= 15) ? (CustomColors.potionColors[index] & 16777215) : -1);
    }

    /**
     * Colors the particle with the water color at its position, then scales each channel by the
     * tint color when one was set; water red 128 with tint red 128 gives about 0.502 * 0.502 =
     * 0.252.
     */
    public static void applyTint(final Particle2 particle2, final BlockAccess worldAccess) {
        if(CustomColors.waterColors != null) {
            final int x = (int)particle2.posX;
            final int y = (int)particle2.posY;
            final int z = (int)particle2.posZ;
            final int color = colorizeWater(Block.WaterBlock, worldAccess, x, y, z);
            final int redValue = color >> 16 & 255;
            final int greenValue = color >> 8 & 255;
            final int blueValue = color & 255;
            float red = redValue / 255.0f;
            float green = greenValue / 255.0f;
            float blue = blueValue / 255.0f;
            if(CustomColors.tintMultiplier >= 0) {
                final int tintRed = CustomColors.tintMultiplier >> 16 & 255;
                final int tintGreen = CustomColors.tintMultiplier >> 8 & 255;
                final int tintBlue = CustomColors.tintMultiplier & 255;
                red *= tintRed / 255.0f;
                green *= tintGreen / 255.0f;
                blue *= tintBlue / 255.0f;
            }
            particle2.red = red;
            particle2.green = green;
            particle2.blue = blue;
        }
    }

    /**
     * Falls back to Block.LilyPadBlock.getBlockColor() when the properties file gave no value.
     */
    public static int getSkyColorValue() {
        return (CustomColors.skyColorValue < 0) ? Block.LilyPadBlock.getBlockColor() : CustomColors.skyColorValue;
    }

    public static PathPoint getFogColor(final PathPoint vec3) {
        return (CustomColors.fogColorOverride == null) ? vec3 : CustomColors.fogColorOverride;
    }

    public static PathPoint getSkyColor(final PathPoint vec3) {
        return (CustomColors.skyColorOverride == null) ? vec3 : CustomColors.skyColorOverride;
    }

    public static PathPoint getUnderwaterFogColor(final PathPoint vec3) {
        return (CustomColors.underwaterFogColorOverride == null) ? vec3 : CustomColors.underwaterFogColorOverride;
    }

    /**
     * Without a fog map the input is returned unchanged. Otherwise the map is averaged over an 11
     * by 11 square of columns and each channel is multiplied by the matching input component, with
     * the red and green components first divided by fixed constants.
     */
    public static PathPoint tintFogColor(final PathPoint vec3, final BlockAccess worldAccess, final double x, final double y, final double z) {
        if(CustomColors.fogColors == null) return vec3;
        final int color = sampleAveragedColor(CustomColors.fogColors, worldAccess, x, y, z, 10, 1);
        return PathPoint.create((color >> 16 & 255) / 255.0f * ((float)vec3.xCoord / 0.5f), (color >> 8 & 255) / 255.0f * ((float)vec3.yCoord / 0.66275f), (color & 255) / 255.0f * (float)vec3.zCoord);
    }

    /**
     * Works like tintFogColor, but with the underwater map and its own red and green divisors.
     */
    public static PathPoint tintUnderwaterColor(final PathPoint vec3, final BlockAccess worldAccess, final double x, final double y, final double z) {
        if(CustomColors.underwaterColors == null) return vec3;
        final int color = sampleAveragedColor(CustomColors.underwaterColors, worldAccess, x, y, z, 10, 1);
        return PathPoint.create((color >> 16 & 255) / 255.0f * ((float)vec3.xCoord / 0.753f), (color >> 8 & 255) / 255.0f * ((float)vec3.yCoord / 0.8471f), (color & 255) / 255.0f * (float)vec3.zCoord);
    }

    /**
     * Returns null rather than a default when no cloud map is loaded, so callers must check for
     * it.
     */
    public static PathPoint getCloudColor(final BlockAccess worldAccess, final double x, final double y, final double z) {
        if(CustomColors.cloudColors == null) return null;
        final int color = sampleAveragedColor(CustomColors.cloudColors, worldAccess, x, y, z, 10, 1);
        return PathPoint.create((color >> 16 & 255) / 255.0f, (color >> 8 & 255) / 255.0f, (color & 255) / 255.0f);
    }

    // averages the colormap over a square of sample points around the position
    public static int sampleAveragedColor(final int[] colors, final BlockAccess worldAccess, final double x, final double y, final double z, final int size, final int step) {
        // Returns -1 when no map is given.
        if(colors == null) return -1;
        final int baseX = (int)Math.floor(x);
        final int baseY = (int)Math.floor(y);
        final int baseZ = (int)Math.floor(z);
        // The square spans radius on each side of the base column: size 10 with step 1 gives
        // radius 5 and 11 by 11, or 121, samples, while size 3 gives radius 1 and a 3 by 3 square.
        final int radius = size * step / 2;
        int red = 0;
        int green = 0;
        int blue = 0;
        int count = 0;
        for(int sampleX = baseX - radius;sampleX <= baseX + radius;sampleX += step) {
            for(int sampleZ = baseZ - radius;sampleZ <= baseZ + radius;sampleZ += step) {
                final int color = mapColor(colors, worldAccess, sampleX, baseY, sampleZ);
                red += (color >> 16 & 255);
                green += (color >> 8 & 255);
                blue += (color & 255);
                ++count;
            }
        }
        // With a positive step the loops always include the base column, so count is at least 1.
        return red / count << 16 | green / count << 8 | blue / count;
    }

    /**
     * Linear mix in which factor weights first: factor 0.25 with reds 200 and 100 gives 50 + 75 =
     * 125. Factors at or below 0 return second and at or above 1 return first; each channel is
     * truncated.
     */
    public static int blendColors(final int first, final int second, final float factor) {
        if(factor <= 0.0f) {
            return second;
        }
        if(factor >= 1.0f) {
            return first;
        }
        final int red = (int)((first >> 16 & 255) * factor + (second >> 16 & 255) * (1.0f - factor)) << 16;
        final int green = (int)((first >> 8 & 255) * factor + (second >> 8 & 255) * (1.0f - factor)) << 8;
        final int blue = (int)((first & 255) * factor + (second & 255) * (1.0f - factor));
        return red | green | blue;
    }

    private static int averageColors(final int first, final int second) {
        final int red = ((first >> 16 & 255) + (second >> 16 & 255)) / 2 << 16;
        final int green = ((first >> 8 & 255) + (second >> 8 & 255)) / 2 << 8;
        final int blue = ((first & 255) + (second & 255)) / 2;
        return red | green | blue;
    }

    /**
     * Without an indexed map the stem's own multiplier is used; otherwise the block data is
     * clamped into the array's range, so data 10 with the 8 loaded entries reads the last one.
     */
    public static int getIndexedColor(final StemBlock stemBlock, final BlockAccess worldAccess, final int x, final int y, final int z) {
        if(CustomColors.indexedColors == null) {
            return stemBlock.colorMultiplier(worldAccess, x, y, z);
        }
        int index = worldAccess.getBlockData(x, y, z);
        if(index < 0) {
            index = 0;
        }
        if(index >= CustomColors.indexedColors.length) {
            index = CustomColors.indexedColors.length - 1;
        }
        return CustomColors.indexedColors[index];
    }

    /**
     * Returns false and leaves pixels untouched unless the world exists, custom colors are enabled
     * and a table is loaded for a dimension from -1 to 1. Rows 0 to 15 of the table are sampled at
     * a column set by sky brightness and rows 16 to 31 at one set by the renderer's flicker value;
     * useAlternateRows reads rows 32 to 63 instead, which is why it needs an image at least 64
     * rows tall.
     */
    public static boolean updateLightmap(final World world, final GameRenderer gameRenderer, final int[] pixels, final boolean useAlternateRows) {
        if(world == null) return false;
        if(CustomColors.lightMapTables == null) return false;
        if(!RenderConfig.isCustomColorsEnabled()) return false;
        final int dimension = world.dimension.dimensionId;
        if(dimension < -1 || dimension > 1) return false;
        final float[][] table = CustomColors.lightMapTables[dimension + 1];
        if(table == null) return false;
        final int height = CustomColors.lightMapSizes[dimension + 1];
        if(useAlternateRows && height < 64) return false;
        // Width follows from the pixel count and the image height; a 512-pixel image 32 rows tall
        // gives width 16.
        final int width = table.length / height;
        // A table narrower than 16 is logged and dropped, so later calls for this dimension return
        // false at once.
        if(width < 16) {
            RenderConfig.printMessage(CustomColors.strings[1] + width + CustomColors.strings[2] + dimension + CustomColors.strings[0]);
            CustomColors.lightMapTables[dimension + 1] = null;
            return false;
        }
        int offset = 0;
        if(useAlternateRows) {
            offset = width * 16 * 2;
        }
        // Sky brightness 0.2 maps to 0 and about 1.057 to 1, so brightness 0.8 gives about 0.7; a
        // lightning flash forces 1.
        float sunLight = 1.1666666f * (world.getSkyBrightness(1.0f) - 0.2f);
        if(world.lightningFlash > 0) {
            sunLight = 1.0f;
        }
        // With width 16, a value of 0.7 becomes column 10.5, half way between columns 10 and 11.
        final float sunColumn = RenderConfig.clampUnit(sunLight) * (width - 1);
        // The flicker value is shifted by 0.5 before clamping, so a flicker of 0 lands on the
        // middle column.
        final float flickerColumn = RenderConfig.clampUnit(gameRenderer.flickerRed + 0.5f) * (width - 1);
        final float gamma = RenderConfig.clampUnit(RenderConfig.getMinecraft().gameSettings.gammaSetting);
        // A gamma setting below 1.0E-4 skips the curve entirely.
        final boolean applyGamma = gamma > 1.0E-4f;
        updateLightmapColumn(table, sunColumn, offset, width, CustomColors.blockLightColumn);
        updateLightmapColumn(table, flickerColumn, offset + 16 * width, width, CustomColors.skyLightColumn);
        final float[] rgb = new float[3];
        for(int row = 0;row < 16;++row) {
            for(int column = 0;column < 16;++column) {
                for(int channel = 0;channel < 3;++channel) {
                    // The pixel at row r and column c adds block-light row r and sky-light row c
                    // per channel and clamps the sum to 1.
                    float value = RenderConfig.clampUnit(CustomColors.blockLightColumn[row][channel] + CustomColors.skyLightColumn[column][channel]);
                    if(applyGamma) {
                        final float inverse = 1.0f - value;
                        // Blends the linear value with 1 - (1 - v)^4 by the gamma setting; with
                        // gamma 1 and v 0.5 the result is 1 - 0.0625 = 0.9375.
                        value = gamma * (1.0f - inverse * inverse * inverse * inverse) + (1.0f - gamma) * value;
                    }
                    rgb[channel] = value;
                }
                // Packed as opaque ARGB with each channel truncated after scaling to 255; only the
                // first 256 entries of pixels are written.
                pixels[row * 16 + column] = (0xFF000000 | (int)(rgb[0] * 255.0f) << 16 | (int)(rgb[1] * 255.0f) << 8 | (int)(rgb[2] * 255.0f));
            }
        }

        return true;
    }

    // interpolates 16 colors between two adjacent columns of the lightmap table
    private static void updateLightmapColumn(final float[][] table, final float position, final int offset, final int width, final float[][] target) {
        // Position is a fractional column; when it is whole, floor and ceil agree and a plain copy
        // is used.
        final int lower = (int)Math.floor(position);
        final int upper = (int)Math.ceil(position);
        if(lower == upper) {
            for(int row = 0;row < 16;++row) {
                // The entry for row r sits at offset + r * width + column, so rows are width
                // entries apart.
                final float[] source = table[offset + row * width + lower];
                final float[] destination = target[row];
                for(int channel = 0;channel < 3;++channel) {
                    destination[channel] = source[channel];
                }
            }
        }
        else {
            // Each weight is the distance to the other column, so position 10.25 gives 0.75 for
            // column 10 and 0.25 for column 11, summing to 1.
            final float lowerWeight = 1.0f - (position - lower);
            final float upperWeight = 1.0f - (upper - position);
            for(int row = 0;row < 16;++row) {
                final float[] source = table[offset + row * width + lower];
                final float[] upperSource = table[offset + row * width + upper];
                final float[] destination = target[row];
                for(int channel = 0;channel < 3;++channel) {
                    destination[channel] = source[channel] * lowerWeight + upperSource[channel] * upperWeight;
                }
            }
        }
    }
}
