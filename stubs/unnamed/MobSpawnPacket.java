// Stand-in for the mob spawn packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MobSpawnPacket extends Packet {
	public int entityId;
	public int type;
	public int x;
	public int y;
	public int z;
	public byte yaw;
	public byte pitch;
	public byte headYaw;
	public int motionX;
	public int motionY;
	public int motionZ;
	public java.util.List metadata;
	public java.util.List getMetadata() {
		return this.metadata;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
