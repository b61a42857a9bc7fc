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
}
