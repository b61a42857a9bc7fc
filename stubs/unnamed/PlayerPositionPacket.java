// Stand-in for the player position-and-look packet, sent back to the server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerPositionPacket extends PacketPlayerFlying {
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
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readDouble();
		this.y = stream.readDouble();
		this.stance = stream.readDouble();
		this.z = stream.readDouble();
		this.yaw = stream.readFloat();
		this.pitch = stream.readFloat();
		super.readFromStream(stream);
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeDouble(this.x);
		stream.writeDouble(this.y);
		stream.writeDouble(this.stance);
		stream.writeDouble(this.z);
		stream.writeFloat(this.yaw);
		stream.writeFloat(this.pitch);
		super.writeToStream(stream);
	}
}
