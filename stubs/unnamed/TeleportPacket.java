// Stand-in for the entity teleport packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TeleportPacket extends Packet {
	public int entityId;
	public int x;
	public int y;
	public int z;
	public byte yaw;
	public byte pitch;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.yaw = stream.readByte();
		this.pitch = stream.readByte();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeByte(this.yaw);
		stream.writeByte(this.pitch);
	}
}
