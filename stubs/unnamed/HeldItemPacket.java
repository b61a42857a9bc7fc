// Stand-in for the held-item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HeldItemPacket extends Packet {
	public int slot;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
