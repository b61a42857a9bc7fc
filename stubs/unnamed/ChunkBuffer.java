// Stand-in for the region-file chunk write buffer, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChunkBuffer extends java.io.ByteArrayOutputStream {
}
