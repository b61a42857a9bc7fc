// Stand-in for the named, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedEntitySpawnPacket extends Packet {
	public int entityId;
	public String name;
	public int x;
	public int y;
	public int z;
	public byte yaw;
	public byte pitch;
	public int heldItem;
	public java.util.List metadata;
	public java.util.List getMetadata() {
		return this.metadata;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
