// Stand-in for the map data packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MapDataPacket extends Packet {
	public short itemId;
	public short mapId;
	public byte[] data;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public MapDataPacket() {
	}
	public MapDataPacket(short itemId, short mapId, byte[] data) {
		this.itemId = itemId;
		this.mapId = mapId;
		this.data = data;
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.itemId = stream.readShort();
		this.mapId = stream.readShort();
		this.data = readBytes(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeShort(this.itemId);
		stream.writeShort(this.mapId);
		writeBytes(stream, this.data);
	}
}
