// Stand-in for the window items packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WindowItemsPacket extends Packet {
	public int windowId;
	public ItemStack[] items;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
