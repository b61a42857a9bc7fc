// Stand-in for the player position packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PositionPacket extends PacketPlayerFlying {
	public PositionPacket() {
	}
	public PositionPacket(double x, double y, double stance, double z, boolean onGround) {
		this.x = x;
		this.y = y;
		this.stance = stance;
		this.z = z;
		this.onGround = onGround;
		this.hasPosition = true;
	}
}
