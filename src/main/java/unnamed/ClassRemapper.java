/*
 * Gives living entities a key and maps a key plus a base texture name to one numbered variant of
 * that texture, loaded through the texture manager. resolveName and resolveAll fill in idKey,
 * copying the seed from the matching entity of the current world data. lookupRemapped hashes the
 * key to pick a variant. remapCandidates builds each base name's variant list once, probing
 * resource names through countVariants, and the list is kept in a static map that clearCache
 * empties. The first lookup primes the cache for a fixed set of names through registerMappings,
 * and the static initializer sets every static field and builds the 25-entry strings table.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Picks numbered texture variants for entities and caches the variant list
 * of each base texture.
 */
public class ClassRemapper {

    /**
     * Maps a base texture name to its variant array; filled lazily and emptied by clearCache.
     */
    private static Map cache;
    private static Random random;
    /**
     * Set at the start of registerMappings, before its nested lookups run, so those calls do not
     * re-enter it.
     */
    private static boolean initialized = false;
    private static final String[] strings;

    /**
     * Assigns a key string to a living non-player entity, taken from the
     * matching entity of the current world data when there is one.
     */
    public static void resolveName(Entity entity) {
        // An entity that already has a key keeps it.
        if (entity.idKey != null) {
            return;
        }
        if (entity instanceof LivingCreature && !(entity instanceof Player)) {
            LivingCreature living = (LivingCreature) entity;
            WorldState currentWorldData = RenderConfig.getCurrentWorldData();
            if (currentWorldData == null) {
                // Without world data, the key is the first table string followed by the entity id.
                living.idKey = strings[0] + living.entityId;
            } else {
                // The entity with the same id in the current world data supplies the seed, and
                // both entities then share one key. If there is none, or it is not a
                // LivingCreature, idKey stays null and a later call tries again.
                Entity resolved = currentWorldData.getEntityByID(entity.entityId);
                if (resolved instanceof LivingCreature) {
                    LivingCreature resolvedLiving = (LivingCreature) resolved;
                    living.uniqueSeed = resolvedLiving.uniqueSeed;
                    living.idKey = "" + resolvedLiving.uniqueSeed;
                    resolvedLiving.idKey = living.idKey;
                }
            }
        }
    }

    /**
     * Resolve the keys of every entity in the given world.
     */
    public static void resolveAll(World oldWorld, World world) {
        if (world == null) {
            return;
        }
        List entities = world.getLoadedEntityList();
        // Visits the list from getLoadedEntityList by index; resolveName leaves entities that
        // already have keys unchanged.
        for (int i = 0; i < entities.size(); ++i) {
            Entity entity = (Entity) entities.get(i);
            resolveName(entity);
        }
    }

    /**
     * Resolve a texture identifier to the concrete alternate texture selected
     * for the requested entity key.
     */
    public static int lookupRemapped(String key, String sourceName) {
        // The first call primes the cache. registerMappings sets initialized before its own
        // lookups, so those pass this check.
        if (!initialized) {
            registerMappings();
        }

        if (sourceName == null) {
            return -1;
        }

        if (key == null) {
            return -1;
        }

        // Only keys of at least two characters whose first character is an ASCII digit (48 to 57)
        // are remapped. Anything else returns -1 before the cache is read.
        if (key.length() <= 1) {
            return -1;
        }

        char firstChar = key.charAt(0);
        if (firstChar < 48 || firstChar > 57) {
            return -1;
        }

        // The absolute hash picks the index, so a given key always maps to the same variant of a
        // base name. Hash 10 with three variants selects textures[1], the first numbered
        // alternative.
        int hash = Math.abs(key.hashCode());
        String[] textures = (String[]) cache.get(sourceName);
        if (textures == null) {
            // Built once per base name and cached, so later lookups reuse the same array.
            textures = remapCandidates(sourceName);
            cache.put(sourceName, textures);
        }

        if (textures != null && textures.length > 0) {
            String selectedTexture = textures[hash % textures.length];
            // Returns the id that loadTexture gives for the chosen name.
            return RenderConfig.getMinecraft().textureManager.loadTexture(selectedTexture);
        }

        return -1;
    }

    /**
     * Expand one texture base name into its available variant list.
     */
    private static String[] remapCandidates(String baseName) {
        boolean _chk = Block.enabled;

        TextureManager textureManager = RenderConfig.getMinecraft().textureManager;
        // The base texture is loaded first, whether or not any variants exist.
        textureManager.loadTexture(baseName);

        //default is one single texture
        String[] ret = new String[]{baseName};

        int extensionIndex = baseName.lastIndexOf('.');
        // Without a dot there is no extension to put a number in front of, so only the base name
        // is used.
        if (extensionIndex < 0) {
            return ret;
        }

        String prefix = baseName.substring(0, extensionIndex);
        String extension = baseName.substring(extensionIndex);

        // The count includes the base itself, so 1 means there are no numbered variants.
        int count = countVariants(baseName, prefix, extension);
        int start = count;

        if (!_chk) {
            if (count <= 1) {
                return ret;
            }
            // Slot 0 keeps the base name and slot i holds prefix + (i + 1) + extension. A count of
            // 3 for a.png gives a.png, a2.png, a3.png.
            ret = new String[count];
            ret[0] = baseName;
            start = 1;
        }
        for (int i = start; i < ret.length; i++) {
            String alt = prefix + (i + 1) + extension;
            ret[i] = alt;
            // Each variant is loaded as soon as it is added.
            textureManager.loadTexture(alt);
            if (_chk) {
                return ret;
            }
        }

        // Logs the base name and the number of variants found.
        RenderConfig.printMessage(strings[23] + baseName + strings[24] + ret.length);
        return ret;
    }

    /**
     * Count the number of numbered texture variants available as resources.
     */
    private static int countVariants(String baseName, String prefix, String extension) {
        TextureManager textureManager = RenderConfig.getMinecraft().textureManager;
        // Probing stops at 1000, and reaching that limit returns 1000.
        int limit = 1000;

        // Numbering starts at 2 because the base name counts as 1. With a.png, a2.png and a3.png
        // present and a4.png missing, the result is 3; a gap ends the count, so a5.png would not
        // be found.
        for (int i = 2; i < limit; ++i) {
            String textureName = prefix + i + extension;

            try {
                InputStream inputStream = textureManager.resources.getSelectedPack().getResourceStream(textureName);
                if (inputStream != null) {
                    // Each stream that exists is closed at once, since only its presence matters.
                    inputStream.close();
                    continue;
                }
            } catch (IOException e) {
                // A read failure ends the sequence just as a missing name does.
                return i - 1;
            }

            return i - 1;
        }

        return limit;
    }

    /**
     * Clear the cached remapping table and optionally rebuild it immediately.
     */
    public static void clearCache() {
        // initialized stays true, so lookupRemapped will not prime again. Variant lists refill on
        // demand, and priming reruns here only when the db flag is on.
        cache.clear();
        if (RenderConfig.isDbEnabled()) {
            registerMappings();
        }
    }

    /**
     * Prime the remapping table for a fixed set of textures.
     */
    private static void registerMappings() {
        initialized = true;
        // Each fixed base name is looked up with the same key, so its array enters the cache only
        // if that key passes the checks in lookupRemapped. The returned ids are discarded.
        String resourceName = strings[8];
        lookupRemapped(resourceName, strings[1]);
        lookupRemapped(resourceName, strings[21]);
        lookupRemapped(resourceName, strings[22]);
        lookupRemapped(resourceName, strings[12]);
        lookupRemapped(resourceName, strings[19]);
        lookupRemapped(resourceName, strings[2]);
        lookupRemapped(resourceName, strings[6]);
        lookupRemapped(resourceName, strings[15]);
        lookupRemapped(resourceName, strings[17]);
        lookupRemapped(resourceName, strings[20]);
        lookupRemapped(resourceName, strings[10]);
        lookupRemapped(resourceName, strings[9]);
        lookupRemapped(resourceName, strings[11]);
        lookupRemapped(resourceName, strings[18]);
        lookupRemapped(resourceName, strings[3]);
        lookupRemapped(resourceName, strings[7]);
        lookupRemapped(resourceName, strings[14]);
        lookupRemapped(resourceName, strings[4]);
        lookupRemapped(resourceName, strings[13]);
        lookupRemapped(resourceName, strings[16]);
        lookupRemapped(resourceName, strings[5]);
    }

    static {
        // Fills the strings table with a state loop. Each round transforms the characters of
        // encoded, interns the result and stores it at index, then moves index and step on. step
        // starts at -1, whose default branch writes slot 0, and case 23 writes slot 24.
        String[] decoded = new String[25];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int step = -1;
        decode:
        while (true) {
            int currentStep = step;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            // a string of one character goes straight to the xor step
            boolean checkLength = length != 1;
            while (true) {
                if (!checkLength) {
                    int key;
                    // Each character is XORed with one of five keys chosen by its position modulo
                    // 5, cycling for longer strings.
                    switch (position % 5) {
                    case 0:
                        key = 93;
                        break;
                    case 1:
                        key = 74;
                        break;
                    case 2:
                        key = 77;
                        break;
                    case 3:
                        key = 14;
                        break;
                    default:
                        key = 43;
                        break;
                    }

                    chars[position] = (char) (chars[position] ^ key);
                    ++position;
                    checkLength = true;
                    continue;
                }

                // Once every character has been transformed, the finished string is stored and the
                // next round begins.
                if (length <= position) {
                    String value = (new String(chars)).intern();
                    switch (currentStep) {
                    case 0:
                        target[index] = value;
                        target = decoded;
                        index = 2;
                        encoded = "";
                        step = 1;
                        continue decode;
                    case 1:
                        target[index] = value;
                        target = decoded;
                        index = 3;
                        encoded = "";
                        step = 2;
                        continue decode;
                    case 2:
                        target[index] = value;
                        target = decoded;
                        index = 4;
                        encoded = "";
                        step = 3;
                        continue decode;
                    case 3:
                        target[index] = value;
                        target = decoded;
                        index = 5;
                        encoded = "";
                        step = 4;
                        continue decode;
                    case 4:
                        target[index] = value;
                        target = decoded;
                        index = 6;
                        encoded = "";
                        step = 5;
                        continue decode;
                    case 5:
                        target[index] = value;
                        target = decoded;
                        index = 7;
                        encoded = "";
                        step = 6;
                        continue decode;
                    case 6:
                        target[index] = value;
                        target = decoded;
                        index = 8;
                        encoded = "";
                        step = 7;
                        continue decode;
                    case 7:
                        target[index] = value;
                        target = decoded;
                        index = 9;
                        encoded = "";
                        step = 8;
                        continue decode;
                    case 8:
                        target[index] = value;
                        target = decoded;
                        index = 10;
                        encoded = "";
                        step = 9;
                        continue decode;
                    case 9:
                        target[index] = value;
                        target = decoded;
                        index = 11;
                        encoded = "";
                        step = 10;
                        continue decode;
                    case 10:
                        target[index] = value;
                        target = decoded;
                        index = 12;
                        encoded = "";
                        step = 11;
                        continue decode;
                    case 11:
                        target[index] = value;
                        target = decoded;
                        index = 13;
                        encoded = "";
                        step = 12;
                        continue decode;
                    case 12:
                        target[index] = value;
                        target = decoded;
                        index = 14;
                        encoded = "";
                        step = 13;
                        continue decode;
                    case 13:
                        target[index] = value;
                        target = decoded;
                        index = 15;
                        encoded = "";
                        step = 14;
                        continue decode;
                    case 14:
                        target[index] = value;
                        target = decoded;
                        index = 16;
                        encoded = "";
                        step = 15;
                        continue decode;
                    case 15:
                        target[index] = value;
                        target = decoded;
                        index = 17;
                        encoded = "";
                        step = 16;
                        continue decode;
                    case 16:
                        target[index] = value;
                        target = decoded;
                        index = 18;
                        encoded = "";
                        step = 17;
                        continue decode;
                    case 17:
                        target[index] = value;
                        target = decoded;
                        index = 19;
                        encoded = "";
                        step = 18;
                        continue decode;
                    case 18:
                        target[index] = value;
                        target = decoded;
                        index = 20;
                        encoded = "";
                        step = 19;
                        continue decode;
                    case 19:
                        target[index] = value;
                        target = decoded;
                        index = 21;
                        encoded = "";
                        step = 20;
                        continue decode;
                    case 20:
                        target[index] = value;
                        target = decoded;
                        index = 22;
                        encoded = "";
                        step = 21;
                        continue decode;
                    case 21:
                        target[index] = value;
                        target = decoded;
                        index = 23;
                        encoded = "";
                        step = 22;
                        continue decode;
                    case 22:
                        target[index] = value;
                        target = decoded;
                        index = 24;
                        encoded = "";
                        step = 23;
                        continue decode;
                    case 23:
                        target[index] = value;
                        strings = decoded;
                        // cache and random are created only here, after all 25 strings are stored;
                        // lookupRemapped and clearCache use cache directly.
                        cache = new HashMap();
                        initialized = false;
                        random = new Random();
                        break decode;
                    default:
                        target[index] = value;
                        target = decoded;
                        index = 1;
                        encoded = "";
                        step = 0;
                        continue decode;
                    }
                }

                // Sends the next character through the XOR step before the length is checked
                // again.
                checkLength = false;
            }
        }
    }
}
