// Stand-in for the player position-and-look packet, sent back to the server, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerPositionPacket extends PacketPlayerFlying {
	public PlayerPositionPacket() {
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
}
