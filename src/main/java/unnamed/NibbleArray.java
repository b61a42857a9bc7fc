package unnamed;

public class NibbleArray {
    public final byte[] data;
    private final int zShift;
    private final int xShift;

    public NibbleArray(byte[] abyte, int i) {
        this.data = abyte;
        this.zShift = i;
        this.xShift = i + 4;
    }

    public int getNibble(int i, int j, int k) {
        int l = i << this.xShift | k << this.zShift | j;
        int i1 = l >> 1;
        int j1 = l & 1;

        // two 4-bit values per byte: even index in the low half, odd index in the high half
        return j1 == 0 ? this.data[i1] & 15 : this.data[i1] >> 4 & 15;
    }
}
