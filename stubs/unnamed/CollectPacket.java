// Stand-in for the item-collect packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CollectPacket extends Packet {
	public int collectedId;
	public int collectorId;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public CollectPacket() {
	}
	public CollectPacket(int collectedId, int collectorId) {
		this.collectedId = collectedId;
		this.collectorId = collectorId;
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.collectedId = stream.readInt();
		this.collectorId = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.collectedId);
		stream.writeInt(this.collectorId);
	}
}
