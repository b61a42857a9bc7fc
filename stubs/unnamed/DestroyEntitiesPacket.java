// Stand-in for the destroy-entities packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DestroyEntitiesPacket extends Packet {
	public int[] entityIds;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityIds = new int[stream.readShort()];
		for (int i = 0; i < this.entityIds.length; ++i) {
			this.entityIds[i] = stream.readInt();
		}
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeShort(this.entityIds.length);
		for (int i = 0; i < this.entityIds.length; ++i) {
			stream.writeInt(this.entityIds[i]);
		}
	}
}
