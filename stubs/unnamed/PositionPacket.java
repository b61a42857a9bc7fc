// Stand-in for the player position packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PositionPacket extends PacketPlayerFlying {
	public PositionPacket() {
		this.hasPosition = true;
	}
	public PositionPacket(double x, double y, double stance, double z, boolean onGround) {
		this.x = x;
		this.y = y;
		this.stance = stance;
		this.z = z;
		this.onGround = onGround;
		this.hasPosition = true;
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readDouble();
		this.y = stream.readDouble();
		this.stance = stream.readDouble();
		this.z = stream.readDouble();
		super.readFromStream(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeDouble(this.x);
		stream.writeDouble(this.y);
		stream.writeDouble(this.stance);
		stream.writeDouble(this.z);
		super.writeToStream(stream);
	}
}
