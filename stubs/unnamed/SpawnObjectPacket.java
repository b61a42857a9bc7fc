// Stand-in for the object/vehicle spawn packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpawnObjectPacket extends Packet {
	public int entityId;
	public int x;
	public int y;
	public int z;
	public int type;
	public int data;
	public int speedX;
	public int speedY;
	public int speedZ;
	public byte yaw;
	public byte pitch;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	/**
	 * The public spawn packet has a different wire layout from this stub. It sends the type as a
	 * byte, the yaw and pitch as bytes, and a thrower id, and it sends the three speeds as shorts
	 * only when that thrower id is above zero.
	 */
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.type = stream.readInt();
		this.data = stream.readInt();
		this.speedX = stream.readInt();
		this.speedY = stream.readInt();
		this.speedZ = stream.readInt();
		this.yaw = stream.readByte();
		this.pitch = stream.readByte();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeInt(this.type);
		stream.writeInt(this.data);
		stream.writeInt(this.speedX);
		stream.writeInt(this.speedY);
		stream.writeInt(this.speedZ);
		stream.writeByte(this.yaw);
		stream.writeByte(this.pitch);
	}
}
