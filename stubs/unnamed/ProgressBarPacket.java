// Stand-in for the window property, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ProgressBarPacket extends Packet {
	public int windowId;
	public int bar;
	public int value;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
