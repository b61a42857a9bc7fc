// Stand-in for the chunk payload built for the chunk packets, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ChunkPacketData {
	public byte[] data;
	public int primaryBitMask;
	public int addBitMask;
}
