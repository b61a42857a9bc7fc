// Stand-in for the entity status packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityStatusPacket extends Packet {
	public int entityId;
	public byte status;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		this.status = stream.readByte();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		stream.writeByte(this.status);
	}
}
