// Stand-in for the plugin-channel packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CustomPayloadPacket extends Packet {
	public String channel;
	public byte[] data;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
