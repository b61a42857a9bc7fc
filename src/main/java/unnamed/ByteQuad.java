/*
 * Holds four public byte values together with the ItemType given at construction, which stays
 * fixed for the object's life.
 */
package unnamed;

public class ByteQuad {
    public byte v0;
    public byte v1;
    public byte v2;
    public byte v3;
    final ItemType owner;

    public ByteQuad(ItemType type, byte first, byte second, byte third, byte fourth) {
        owner = type;
        v0 = first;
        v1 = second;
        v2 = third;
        v3 = fourth;
    }
}
