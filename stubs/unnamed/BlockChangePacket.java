// Stand-in for the block change packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockChangePacket extends Packet {
	public int x;
	public int y;
	public int z;
	public int blockId;
	public int metadata;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
