// Stand-in for the entity velocity packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class VelocityPacket extends Packet {
	public int entityId;
	public int velocityX;
	public int velocityY;
	public int velocityZ;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
