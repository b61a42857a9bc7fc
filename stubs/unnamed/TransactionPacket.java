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
	/**
	 * The window id takes four bytes here, where the real packet sends one.
	 */
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.windowId = stream.readInt();
		this.actionId = stream.readShort();
		this.accepted = stream.readBoolean();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.windowId);
		stream.writeShort(this.actionId);
		stream.writeBoolean(this.accepted);
	}
}
