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
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		// Ints here; the game's packet sends bytes and caps the title.
		this.windowId = stream.readInt();
		this.inventoryType = stream.readInt();
		this.title = readString(stream, Short.MAX_VALUE);
		this.slotCount = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.windowId);
		stream.writeInt(this.inventoryType);
		writeString(this.title, stream);
		stream.writeInt(this.slotCount);
	}
}
