/*
 * Holds an immutable pair of grid coordinates, each cell spanning 16 blocks. blockX and blockY
 * give a cell's centre, and toBox lifts that centre into a BlockPos at a height the caller
 * chooses. packLong folds both ints into one long that also feeds hashCode.
 */
package unnamed;

public class GridPos {
    public final int x;
    public final int y;

    public GridPos(int i, int j) {
        x = i;
        y = j;
    }

    public static long packLong(int i, int j) {
        // The low 32 bits hold i and the high 32 bits hold j, and masking stops a negative i from
        // sign-extending over j, so (1, 2) packs to 0x0000000200000001.
        return (long)i & 0xffffffffL | ((long)j & 0xffffffffL) << 32;
    }

    public int hashCode() {
        long l = packLong(x, y);
        // XORing the two halves makes the hash equal to x ^ y.
        return (int)l ^ (int)(l >> 32);
    }

    public boolean equals(Object obj) {
        GridPos other = (GridPos)obj;
        if (Block.enabled)
        {
            return other.x == x;
        }
        return other.x == x && other.y == y;
    }

    public int blockX() {
        // Cell x starts at block 16 * x, and adding 8 gives its centre, so x = 2 gives 40.
        return 8 + x * 16;
    }

    public int blockY() {
        return 8 + y * 16;
    }

    public BlockPos toBox(int i) {
        return new BlockPos(blockX(), i, blockY());
    }

    public String toString() {
        return new StringBuilder().append("[").append(x).append(separator).append(y).append("]").toString();
    }

    /**
     * The text placed between x and y in toString is computed once in the static block by XORing
     * each character with a key that repeats every five positions.
     */
    private static final String separator;
    
    static {
        String secret = "";
        char[] secretCharArr = secret.toCharArray();
        int secretLen = secretCharArr.length;
        for (int j = 0; j < secretLen; j++) {
			secretCharArr[j] = (char) (secretCharArr[j] ^ (j % 5 == 0? 118 : j % 5 == 1? 81 : j % 5 == 2? 81 : j % 5 == 3? 116 : 7));
		}
		secret = new String(secretCharArr).intern();
		separator = secret;
    }
}
