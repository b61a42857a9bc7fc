// Stand-in for the entity move/look packet base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityMovePacket extends Packet {
	public int entityId;
	public byte deltaX;
	public byte deltaY;
	public byte deltaZ;
	public byte yaw;
	public byte pitch;
	public boolean hasRotation;
	public EntityMovePacket() {
	}
	public EntityMovePacket(int entityId) {
		this.entityId = entityId;
	}
	@Override
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
	}
	@Override
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
	}
	@Override
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	@Override
	public int getPacketSize() {
		return 4;
	}
}
