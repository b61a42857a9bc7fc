// Stand-in for the keep-alive packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class KeepAlivePacket extends Packet {
	public int id;
	public KeepAlivePacket() {
	}
	public KeepAlivePacket(int id) {
		this.id = id;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.id = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.id);
	}
}
