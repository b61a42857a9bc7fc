// Stand-in for the open-window packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class OpenWindowPacket extends Packet {
	public int windowId;
	public int inventoryType;
	public String title;
	public int slotCount;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
