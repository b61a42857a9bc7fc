// Stand-in for the window transaction confirm packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TransactionPacket extends Packet {
	public int windowId;
	public short actionId;
	public boolean accepted;
	public TransactionPacket() {
	}
	public TransactionPacket(int windowId, short actionId, boolean accepted) {
		this.windowId = windowId;
		this.actionId = actionId;
		this.accepted = accepted;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
