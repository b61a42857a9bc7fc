/*
 * Holds an ordered list of counted block entries, a map of named properties with string
 * parameters, and one int value. parse reads all three from a delimited string and falls back to
 * createDefault when the layout number, the entry list or any entry is invalid. toString writes
 * them back in the same field order. Every entry carries its start position. updateOffsets
 * recomputes those positions from the counts, so it must run after the entry list changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class BlockPattern
{
	/**
	 * CountedValue items in output order; each one's flags hold the running start position set by
	 * updateOffsets or parseEntry.
	 */
	private final List entries = new ArrayList();
    /**
     * Maps a lowercased property name to a Map of String parameter keys to String values; the
     * inner map may be empty.
     */
    private final Map properties = new HashMap();
    /**
     * Filled by parse from the field after the entries, or by createDefault, with
     * Biome.plains.biomeId; it is not the layout number parse reads first.
     */
    private int version = 0;
    /**
     * Separators used by parse and set up once through decode; strings[0] is also the key of the
     * default property and strings[1] splits a property name from its parameters.
     */
    private static final String[] strings = new String[] {decode(""), decode("")};

    /** XORs each character with a repeating five-value key */
    private static String decode(String s)
    {
        // The key index restarts at position 0 of every input, so equal inputs always give equal
        // outputs; the result is interned.
        char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length; i++)
        {
            int key;

            switch (i % 5)
            {
                case 0:
                    key = 126;
                    break;
                case 1:
                    key = 29;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 34;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }
    
    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public Map getProperties()
    {
        return properties;
    }

    public List getEntries()
    {
        return entries;
    }

    /**
     * Gives each entry the sum of the counts before it, for example counts 1, 2, 1 give positions
     * 0, 1, 3.
     */
    public void updateOffsets()
    {
        int i = 0;
        CountedValue value;
        
        // The counter advances after the body, so each entry gets the position before its own
        // count is added.
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); i += value.getCount())
        {
            value = (CountedValue)iterator.next();
            value.setFlags(i);
        }
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        // 2 is the highest layout number parse accepts, and parse reads the value and property
        // fields only for a layout above 0.
        stringbuilder.append(2);
        stringbuilder.append("");

        for (int i = 0; i < entries.size(); i++)
        {
            if (i > 0)
            {
                stringbuilder.append("");
            }

            CountedValue counterandvalue = (CountedValue)entries.get(i);

            stringbuilder.append(counterandvalue.toString());
        }

        stringbuilder.append("");
        stringbuilder.append(version);

        if (!properties.isEmpty())
        {
            stringbuilder.append("");
            int j = 0;

            for (Iterator iterator = properties.entrySet().iterator(); iterator.hasNext();)
            {
                Entry entry = (Entry)iterator.next();

                if (j++ > 0)
                {
                    stringbuilder.append("");
                }

                // Property names are lowercased here, and parse also lowercases the whole property
                // field.
                stringbuilder.append(((String)entry.getKey()).toLowerCase());
                Map map = (Map)entry.getValue();

                if (!map.isEmpty())
                {
                    stringbuilder.append("");
                    int k = 0;

                    for (Iterator iterator1 = map.entrySet().iterator(); iterator1.hasNext();)
                    {
                        Entry entry1 = (Entry)iterator1.next();

                        if (k++ > 0)
                        {
                            // Parameters are space-joined, which is the separator parse splits
                            // them on.
                            stringbuilder.append(" ");
                        }

                        stringbuilder.append((String)entry1.getKey());
                        stringbuilder.append("");
                        stringbuilder.append((String)entry1.getValue());
                    }

                    stringbuilder.append("");
                }
            }
        }
        else
        {
            // With no properties, a different trailer closes the string.
            stringbuilder.append("");
        }

        return stringbuilder.toString();
    }

    /**
     * Parses one entry as an optional count, then a block id with optional meta, starting at
     * position pos; any exception, such as a non-numeric part or an id outside BLOCKS_BY_ID,
     * yields null.
     */
    private static CountedValue parseEntry(String s, int pos)
    {
        String[] astring = s.split("", 2);
        // With no count part the entry covers one position.
        int i = 1;

        if (astring.length == 2)
        {
            try
            {
                i = Integer.parseInt(astring[0]);

                // Caps the total at 256 positions: pos 250 with count 10 gives 6, and a pos of 256
                // or more gives 0 or less.
                if (pos + i >= 256)
                {
                    i = 256 - pos;
                }

                if (i < 0)
                {
                    i = 0;
                }
            }
            catch (Throwable throwable)
            {
                return null;
            }
        }

        int j;/** tile id */
        int k;/** meta data */

        try
        {
            String[] astring1 = astring[astring.length - 1].split("", 2);
            j = Integer.parseInt(astring1[0]);
            k = astring1.length > 1 ? Integer.parseInt(astring1[1]) : 0;

            // Unregistered ids become id 0 with meta 0, and meta outside 0 to 15 resets to 0.
            if (Block.BLOCKS_BY_ID[j] == null)
            {
                j = 0;
                k = 0;
            }

            if (k < 0 || k > 15)
            {
                k = 0;
            }
        }
        catch (Throwable throwable1)
        {
            return null;
        }

        CountedValue counterandvalue = new CountedValue(i, j, k);
        counterandvalue.setFlags(pos);
        return counterandvalue;
    }

    /**
     * Returns null for null or empty input, or when any single entry fails; one bad entry discards
     * the whole list.
     */
    private static List parseEntries(String entries)
    {
        if (entries != null && entries.length() >= 1)
        {
            List list = new ArrayList();
            String[] astring = entries.split("");
            int i = 0;/** current position */
            
            for (String s1 : astring)
            {
                CountedValue value = parseEntry(s1, i);/** parse the input */

                if (value == null)
                {
                    return null;
                }

                list.add(value);
                // Positions accumulate, so the 256 cap in parseEntry applies to the running total.
                i += value.getCount();
            }

            return list;
        }
        else
        {
            return null;
        }
    }

    public static BlockPattern parse(String s)
    {
        if (s == null)
        {
            return createDefault();
        }
        else
        {
            BlockPattern blockpattern = new BlockPattern();
            // A limit of -1 keeps trailing empty fields, so the field count reflects every
            // separator.
            String[] fields = s.split("", -1);
            
            // A single field means layout 0 with the entries in fields[0]; a non-numeric first
            // field also becomes 0.
            int version = fields.length <= 1 ? 0 : MathHelper.parseIntOr(fields[0], 0);

            // Layouts below 0 or above 2 and entry lists that are missing or empty all produce the
            // default pattern.
            if (version < 0)
            {
                return createDefault();
            }
            else if (version <= 2)
            {
                int i = fields.length <= 1 ? 0 : 1;
                List list = parseEntries(fields[i++]);

                if (list == null)
                {
                    return createDefault();
                }
                else if (list.isEmpty())
                {
                    return createDefault();
                }
                else
                {
                    blockpattern.getEntries().addAll(list);
                    blockpattern.updateOffsets();
                    int j = Biome.plains.biomeId;

                    // Fields are consumed in order through i, so the value field must come before
                    // the property field.
                    if (version > 0 && fields.length > i)
                    {
                        j = MathHelper.parseIntOr(fields[i++], j);
                    }

                    blockpattern.setVersion(j);

                    if (version > 0 && fields.length > i)
                    {
                        // Each item is a name, optionally followed by a parameter block after
                        // strings[1].
                        String[] astring1 = fields[i++].toLowerCase().split("");
                        String[] astring2 = astring1;
                        int k = astring1.length;

                        for (int l = 0; l < k; ++l)
                        {
                            String s1 = astring2[l];
                            String[] astring3 = s1.split(strings[1], 2);
                            HashMap hashmap = new HashMap();

                            // Items with an empty name are skipped, but a name without parameters
                            // still gets an empty map.
                            if (astring3[0].length() > 0)
                            {
                                blockpattern.getProperties().put(astring3[0], hashmap);

                                // The block needs its closing character plus at least one more
                                // character; the closing character is removed before splitting on
                                // spaces, and pairs without a value are dropped.
                                if (astring3.length > 1 && astring3[1].endsWith("") && astring3[1].length() > 1)
                                {
                                    String s2 = astring3[1].substring(0, astring3[1].length() - 1);
                                    String[] astring4 = s2.split(" ");
                                    String[] astring5 = astring4;
                                    int i1 = astring4.length;

                                    for (int j1 = 0; j1 < i1; ++j1)
                                    {
                                        String s3 = astring5[j1];
                                        String[] astring6 = s3.split("", 2);

                                        if (astring6.length == 2)
                                        {
                                            hashmap.put(astring6[0], astring6[1]);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // With layout 0 or no property field, a single default property with no
                        // parameters is added, as in createDefault.
                        blockpattern.getProperties().put(strings[0], new HashMap());
                    }

                    return blockpattern;
                }
            }
            else
            {
                return createDefault();
            }
        }
    }

    /**
     * Builds 1 bedrock, 2 dirt and 1 grass, at positions 0, 1 and 3 for 4 positions in all, with
     * the plains biome id as the value.
     */
    public static BlockPattern createDefault()
    {
        BlockPattern blockpattern = new BlockPattern();
        blockpattern.setVersion(Biome.plains.biomeId);
        blockpattern.getEntries().add(new CountedValue(1, Block.BedrockBlock.id));
        blockpattern.getEntries().add(new CountedValue(2, Block.DirtBlock.id));
        blockpattern.getEntries().add(new CountedValue(1, Block.GrassBlock.id));
        blockpattern.updateOffsets();
        blockpattern.getProperties().put(strings[0], new HashMap());
        return blockpattern;
    }
}
