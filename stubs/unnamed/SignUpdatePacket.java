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
		this.lines = new String[]{lines[0], lines[1], lines[2], lines[3]};
	}
}
