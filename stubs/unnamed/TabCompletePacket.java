// Stand-in for the tab-complete packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TabCompletePacket extends Packet {
	public String text;
	public String getText() {
		return this.text;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public TabCompletePacket() {
	}
	public TabCompletePacket(String text) {
		this.text = text;
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.text = readString(stream, Short.MAX_VALUE);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		writeString(this.text, stream);
	}
}
