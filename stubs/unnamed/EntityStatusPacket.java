// Stand-in for the entity status packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityStatusPacket extends Packet {
	public int entityId;
	public byte status;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
