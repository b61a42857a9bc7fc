// Stand-in for the entity metadata packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MetadataPacket extends Packet {
	public int entityId;
	public java.util.List metadata;
	public java.util.List getMetadata() {
		return this.metadata;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
