/*
 * A read-only view of another RuleSet. Every getter declared here forwards to the wrapped
 * instance, and every setter declared here has an empty body. Writes made through the wrapper are
 * therefore dropped, and reads keep showing the wrapped values. Methods of RuleSet not overridden
 * here run against the wrapper's own inherited state instead.
 */
package unnamed;

public class WorldInfoWrapper extends RuleSet
{

    public WorldInfoWrapper(RuleSet worldinfo)
    {
        // RuleSet's no-argument constructor runs implicitly here, so the wrapper has its own
        // inherited fields besides the instance it forwards to.
        wrapped = worldinfo;
    }

    public NBTTagCompound getTagCompound()
    {
        return wrapped.getTagCompound();
    }

    public NBTTagCompound updateTagCompound(NBTTagCompound nbttagcompound)
    {
        // This forwards as well, so a tag filled through the wrapper describes the wrapped object.
        return wrapped.updateTagCompound(nbttagcompound);
    }

    public long getSeed()
    {
        return wrapped.getSeed();
    }

    public int getSpawnX()
    {
        return wrapped.getSpawnX();
    }

    public int getSpawnY()
    {
        return wrapped.getSpawnY();
    }

    public int getSpawnZ()
    {
        return wrapped.getSpawnZ();
    }

    public long getLastTimePlayed()
    {
        return wrapped.getLastTimePlayed();
    }

    public long getSizeOnDisk()
    {
        return wrapped.getSizeOnDisk();
    }

    public long getTotalWorldTime()
    {
        return wrapped.getTotalWorldTime();
    }

    public NBTTagCompound getPlayerTag()
    {
        return wrapped.getPlayerTag();
    }

    public int getDimension()
    {
        return wrapped.getDimension();
    }

    public String getLevelName()
    {
        return wrapped.getLevelName();
    }

    public int getVersion()
    {
        return wrapped.getVersion();
    }

    public long getWorldTime()
    {
        return wrapped.getWorldTime();
    }

    public boolean isHardcore()
    {
        return wrapped.isHardcore();
    }

    public int getSaveVersion()
    {
        return wrapped.getSaveVersion();
    }

    public boolean isThundering()
    {
        return wrapped.isThundering();
    }

    public int getThunderTime()
    {
        return wrapped.getThunderTime();
    }

    public GameMode getGameType()
    {
        return wrapped.getGameType();
    }

    /**
     * Dimension and game type changes are dropped; getDimension and getGameType keep returning the
     * wrapped values.
     */
    @Override
    public void setDimension(int i)
    {
    }

    @Override
    public void setGameType(int i)
    {
    }

    @Override
    public void setRainTime(int i)
    {
    }

    /**
     * Writes to the seed, the total time and the level name are ignored in the same way.
     */
    @Override
    public void setSeed(long l)
    {
    }

    @Override
    public void setTotalWorldTime(long l)
    {
    }

    /**
     * setSpawn and each single-axis spawn setter do nothing, so getSpawnX, getSpawnY and getSpawnZ
     * report the wrapped spawn.
     */
    @Override
    public void setSpawn(int i, int j, int k)
    {
    }

    @Override
    public void setLevelName(String s)
    {
    }

    @Override
    public void setSpawnX(int i)
    {
    }

    @Override
    public void setSpawnY(int i)
    {
    }

    /**
     * Rain writes are dropped, and so are the thunder and hardcore writes below, while
     * isThundering, getThunderTime and isHardcore still read the wrapped object.
     */
    @Override
    public void setRaining(boolean flag)
    {
    }

    @Override
    public void setSpawnZ(int i)
    {
    }

    public boolean isMapFeatures()
    {
        return wrapped.isMapFeatures();
    }

    public boolean isInitialized()
    {
        return wrapped.isInitialized();
    }

    public Properties2 getTerrainType()
    {
        return wrapped.getTerrainType();
    }

    @Override
    public void setTerrainType(Properties2 worldtype)
    {
    }

    public boolean areCommandsAllowed()
    {
        return wrapped.areCommandsAllowed();
    }

    public boolean isDifficultyLocked()
    {
        return wrapped.isDifficultyLocked();
    }

    @Override
    public void setThundering(boolean flag)
    {
    }

    @Override
    public void setHardcore(boolean flag)
    {
    }

    public Difficulty getDifficulty()
    {
        return wrapped.getDifficulty();
    }

    /**
     * Set once in the constructor; changes made directly on this object show through the wrapper.
     */
    private final RuleSet wrapped;
}
