// Stand-in for the entity teleport packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TeleportPacket extends Packet {
	public int entityId;
	public int x;
	public int y;
	public int z;
	public byte yaw;
	public byte pitch;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
