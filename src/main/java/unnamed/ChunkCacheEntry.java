/*
 * Mutable holder for one cached chunk record: raw and compressed bytes, three nibble arrays, three
 * NBT lists, a last-used stamp, a dirty flag and fixed dimensions.
 */
package unnamed;

public class ChunkCacheEntry {
    public long lastUsed;
    public boolean dirty;
    public byte[] bytes;
    public NibbleArray bufferA;
    public NibbleArray bufferB;
    public NibbleArray bufferC;
    public byte[] compressed;
    public NBTTagList entriesA;
    public NBTTagList entriesB;
    public NBTTagList entriesC;
    public final int width;
    public final int height;

    public ChunkCacheEntry(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
