// Stand-in for the block digging packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerDigPacket extends Packet {
	public int status;
	public int x;
	public int y;
	public int z;
	public int face;
	public PlayerDigPacket() {
	}
	public PlayerDigPacket(int status, int x, int y, int z, int face) {
		this.status = status;
		this.x = x;
		this.y = y;
		this.z = z;
		this.face = face;
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		// The game sends status, y and face as bytes; only x and z are ints.
		this.status = stream.readInt();
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.face = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.status);
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeInt(this.face);
	}
}
