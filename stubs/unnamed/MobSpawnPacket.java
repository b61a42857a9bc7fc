// Stand-in for the mob spawn packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MobSpawnPacket extends Packet {
	public int entityId;
	public int type;
	public int x;
	public int y;
	public int z;
	public byte yaw;
	public byte pitch;
	public byte headYaw;
	public int motionX;
	public int motionY;
	public int motionZ;
	public java.util.List metadata;
	public java.util.List getMetadata() {
		return this.metadata;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		this.type = stream.readInt();
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.yaw = stream.readByte();
		this.pitch = stream.readByte();
		this.headYaw = stream.readByte();
		this.motionX = stream.readInt();
		this.motionY = stream.readInt();
		this.motionZ = stream.readInt();
		this.metadata = readWatchedObjects(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		stream.writeInt(this.type);
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeByte(this.yaw);
		stream.writeByte(this.pitch);
		stream.writeByte(this.headYaw);
		stream.writeInt(this.motionX);
		stream.writeInt(this.motionY);
		stream.writeInt(this.motionZ);
		writeWatchedObjects(this.metadata, stream);
	}
}
