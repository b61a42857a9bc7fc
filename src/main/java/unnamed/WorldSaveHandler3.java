/*
 * Save handler that picks a chunk storage directory for each dimension provider and stamps a fixed
 * save version into the rules before saving. Overworld and End providers get their own
 * subdirectory of the world directory, named from SUBDIRECTORY_NAMES; any other provider uses the
 * world directory itself. flush drains the background worker and then the chunk cache.
 */
package unnamed;

import java.io.File;

public class WorldSaveHandler3 extends SaveHandler
{
    private static final String[] SUBDIRECTORY_NAMES = { decode(""), decode("") };

    /**
     * XORs each character with one of five keys chosen by its index modulo 5 and interns the
     * result; running it twice gives back the input.
     */
    private static String decode (final String encoded)
    {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            final int key;
            switch (i % 5)
            {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 30;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public WorldSaveHandler3 (File saveDirectory, String world, boolean flag)
    {
        super(saveDirectory, world, flag);
    }

    @Override
    public ChunkProvider getPlayerStorage (final WorldProvider provider)
    {
        final File file = this.getWorldDirectory();
        if (provider instanceof OverworldProvider)
        {
            final File dimensionDir = new File(file, SUBDIRECTORY_NAMES[0]);
            // mkdirs creates the subdirectory and any missing parents before the loader is built
            // on it.
            dimensionDir.mkdirs();
            return new AnvilChunkLoader(dimensionDir);
        }
        if (provider instanceof EndProvider)
        {
            final File dimensionDir = new File(file, SUBDIRECTORY_NAMES[1]);
            dimensionDir.mkdirs();
            return new AnvilChunkLoader(dimensionDir);
        }
        return new AnvilChunkLoader(file);
    }


    /**
     * Stores the save version in the rule set before writing the extra world data.
     */
    @Override
    public void saveWorldInfoWithPlayer (final RuleSet gameRules, final NBTTagCompound playerData)
    {
        // Set before the superclass call, so the version is already in place when the world data
        // is written.
        gameRules.setVersion(19133);
        super.saveWorldInfoWithPlayer(gameRules, playerData);
    }

    @Override
    public void flush ()
    {
        try
        {
            BackgroundWorker.INSTANCE.flush();
        }
        catch (final InterruptedException e)
        {
            e.printStackTrace();
        }
        // Runs even when the worker flush was interrupted, because that exception is caught and
        // only printed.
        ChunkCache.flush();
    }
}
