// Stand-in for the object/vehicle spawn packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpawnObjectPacket extends Packet {
	public int entityId;
	public int x;
	public int y;
	public int z;
	public int type;
	public int data;
	public int speedX;
	public int speedY;
	public int speedZ;
	public byte yaw;
	public byte pitch;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
