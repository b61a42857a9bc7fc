// Stand-in for the player position-and-look packet, sent back to the server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerPositionPacket extends PositionPacket {
	public PlayerPositionPacket() {
		this.hasPosition = true;
		this.hasRotation = true;
	}
	public PlayerPositionPacket(double x, double y, double stance, double z, float yaw, float pitch, boolean onGround) {
		this.x = x;
		this.y = y;
		this.stance = stance;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
		this.onGround = onGround;
		this.hasPosition = true;
		this.hasRotation = true;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	// the position packet's fields, then the look
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		super.readFromStream(stream);
		this.yaw = stream.readFloat();
		this.pitch = stream.readFloat();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		super.writeToStream(stream);
		stream.writeFloat(this.yaw);
		stream.writeFloat(this.pitch);
	}
}
