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
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		this.metadata = readWatchedObjects(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		writeWatchedObjects(this.metadata, stream);
	}
}
