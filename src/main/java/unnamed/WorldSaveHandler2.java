/*
 * Declares what a world save handler provides: reading and saving world info, optionally with
 * player NBT data, checking the session lock, flushing, and locating chunk storage, map storage,
 * data files and the save folder name.
 */
package unnamed;

import java.io.File;

public interface WorldSaveHandler2
{

    public abstract RuleSet getWorldInfo();

    public abstract void checkSessionLock()
        throws SessionLockException;

    public abstract ChunkProvider getPlayerStorage(WorldProvider worldprovider);

    public abstract void saveWorldInfoWithPlayer(RuleSet worldinfo, NBTTagCompound nbttagcompound);

    public abstract void saveWorldInfo(RuleSet worldinfo);

    public abstract CallbackListener getMapStorage();

    public abstract void flush();

    public abstract File getDataFile(String s);

    public abstract String getSaveFolderName();
}
