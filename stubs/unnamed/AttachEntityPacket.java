// Stand-in for the attach-entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AttachEntityPacket extends Packet {
	public int riderId;
	public int vehicleId;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
