// Stand-in for the update-sign packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class UpdateSignPacket extends Packet {
	public int x;
	public int y;
	public int z;
	public String[] lines;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.lines = new String[stream.readShort()];
		for (int i = 0; i < this.lines.length; ++i) {
			this.lines[i] = readString(stream, Short.MAX_VALUE);
		}
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeShort(this.lines.length);
		for (int i = 0; i < this.lines.length; ++i) {
			writeString(this.lines[i], stream);
		}
	}
}
