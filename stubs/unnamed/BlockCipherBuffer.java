// Stand-in for the buffered block cipher used by CipherOutputStream, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockCipherBuffer {
}
