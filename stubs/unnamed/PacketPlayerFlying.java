// Stand-in for the player movement packet base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PacketPlayerFlying extends Packet {
	public double x;
	public double y;
	public double z;
	public double stance;
	public float yaw;
	public float pitch;
	public boolean onGround;
	public boolean hasPosition;
	public boolean hasRotation;
	@Override
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.onGround = stream.read() != 0;
	}
	@Override
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.write(this.onGround ? 1 : 0);
	}
	@Override
	public int getPacketSize() {
		return 1;
	}
}
