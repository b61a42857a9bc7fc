// Stand-in for the kick/disconnect packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class KickPacket extends Packet {
	public String reason;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
