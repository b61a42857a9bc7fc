// Stand-in for the update-sign packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class UpdateSignPacket extends Packet {
	public int x;
	public int y;
	public int z;
	public String[] lines;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
