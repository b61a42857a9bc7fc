// Stand-in for the kick/disconnect packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class KickPacket extends Packet {
	public String reason;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.reason = readString(stream, Short.MAX_VALUE);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		writeString(this.reason, stream);
	}
}
