// Stand-in for the named, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedEntitySpawnPacket extends Packet {
	public int entityId;
	public String name;
	public int x;
	public int y;
	public int z;
	public byte yaw;
	public byte pitch;
	public int heldItem;
	public java.util.List metadata;
	public java.util.List getMetadata() {
		return this.metadata;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		// Name limit is Short.MAX_VALUE and the held item an int; the game's packet uses 16 and a
		// short.
		this.name = readString(stream, Short.MAX_VALUE);
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.yaw = stream.readByte();
		this.pitch = stream.readByte();
		this.heldItem = stream.readInt();
		this.metadata = readWatchedObjects(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		writeString(this.name, stream);
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeByte(this.yaw);
		stream.writeByte(this.pitch);
		stream.writeInt(this.heldItem);
		writeWatchedObjects(this.metadata, stream);
	}
}
