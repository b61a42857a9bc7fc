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
}
