// Stand-in for the spawn position packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpawnPositionPacket extends Packet {
	public int x;
	public int y;
	public int z;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
	}
}
