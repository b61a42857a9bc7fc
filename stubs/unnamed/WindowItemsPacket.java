// Stand-in for the window items packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WindowItemsPacket extends Packet {
	public int windowId;
	public ItemStack[] items;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	/**
	 * The window id is an int here; the game's packet sends a byte.
	 */
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.windowId = stream.readInt();
		this.items = new ItemStack[stream.readShort()];
		for (int i = 0; i < this.items.length; ++i) {
			this.items[i] = readItemStack(stream);
		}
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.windowId);
		stream.writeShort(this.items.length);
		for (int i = 0; i < this.items.length; ++i) {
			writeItemStack(this.items[i], stream);
		}
	}
}
