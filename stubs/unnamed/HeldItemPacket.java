// Stand-in for the held-item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class HeldItemPacket extends Packet {
	public int slot;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.slot = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.slot);
	}
}
