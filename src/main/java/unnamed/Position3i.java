/*
 * Integer block position with a packed int key used for hashing and equality. It also carries
 * mutable search bookkeeping (index, costs, parent, closed flag) that other code fills in; an
 * index of -1 means none has been assigned.
 */
package unnamed;

public class Position3i {
    public final int posX;
    public final int posY;
    public final int posZ;

    private final int hash;

    int index = -1;
    float gCost;
    float hCost;
    float fCost;
    Position3i parent;
    public boolean closed = false;

    public Position3i(int x, int y, int z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.hash = packKey(x, y, z);
    }

    public static int packKey(int x, int y, int z) {
        // y takes bits 0-7, x's low 15 bits start at bit 8, and z's low bits start at bit 24 with
        // higher bits shifted out; sign flags land in bits 31 and 15. E.g. (1, 64, 2) packs to
        // 0x02000140. Distinct positions can share a key, which is why equals also compares
        // coordinates.
        return y & 0xff | (x & 0x7fff) << 8 | (z & 0x7fff) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 0x8000 : 0);
    }

    public float distance(Position3i other) {
        final float dx = other.posX - posX;
        final float dy = other.posY - posY;
        final float dz = other.posZ - posZ;
        return MathHelper.sqrtFloat(dx*dx + dy*dy + dz*dz);
    }

    /**
     * Skips the square root, which is enough for comparing distances; (0,0,0) to (3,4,0) gives 25
     * here and 5 from distance.
     */
    public float distanceSquared(Position3i other) {
        final float dx = other.posX - posX;
        final float dy = other.posY - posY;
        final float dz = other.posZ - posZ;
        return dx*dx + dy*dy + dz*dz;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Position3i) {
            final Position3i otherP = (Position3i)other;
            // Comparing the hash first rejects most unequal positions before the coordinate
            // checks.
            return hash == otherP.hash && posX == otherP.posX && posY == otherP.posY && posZ == otherP.posZ;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    public boolean hasIndex() {
        return index >= 0;
    }

    private static final String separator;

    // XOR-decoded at class load
    static {
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 71;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 72;
                    break;
                default:
                    key = 42;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        separator = new String(chars).intern();
    }

    @Override
    public String toString() {
        return String.valueOf(posX) + separator + posY + separator + posZ;
    }
}
