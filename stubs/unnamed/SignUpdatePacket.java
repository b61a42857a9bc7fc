// Stand-in for the sign text update packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SignUpdatePacket extends Packet {
	public int x;
	public int y;
	public int z;
	public String[] lines;
	public SignUpdatePacket() {
	}
	public SignUpdatePacket(int x, int y, int z, String[] lines) {
		this.x = x;
		this.y = y;
		this.z = z;
		// The real packet carries exactly four lines of at most 15 characters each; this stub
		// writes a line count and reads lines up to Short.MAX_VALUE long.
		this.lines = new String[]{lines[0], lines[1], lines[2], lines[3]};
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
