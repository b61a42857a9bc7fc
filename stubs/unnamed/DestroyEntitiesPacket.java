// Stand-in for the destroy-entities packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DestroyEntitiesPacket extends Packet {
	public int[] entityIds;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
