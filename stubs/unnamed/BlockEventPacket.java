// Stand-in for the block event, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockEventPacket extends Packet {
	public int x;
	public int y;
	public int z;
	public int blockId;
	public int eventId;
	public int eventParam;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
