// Stand-in for the plugin-channel packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CustomPayloadPacket extends Packet {
	public String channel;
	public byte[] data;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.channel = readString(stream, Short.MAX_VALUE);
		this.data = readBytes(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		writeString(this.channel, stream);
		writeBytes(stream, this.data);
	}
}
