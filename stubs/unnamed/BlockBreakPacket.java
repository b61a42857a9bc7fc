// Stand-in for the block-break progress packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockBreakPacket extends Packet {
	public int entityId;
	public int x;
	public int y;
	public int z;
	public int progress;
	public int getEntityId() {
		return this.entityId;
	}
	public int getX() {
		return this.x;
	}
	public int getY() {
		return this.y;
	}
	public int getZ() {
		return this.z;
	}
	public int getProgress() {
		return this.progress;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.progress = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		// Progress goes as a four-byte int here, where the real packet sends it as one byte.
		stream.writeInt(this.progress);
	}
}
