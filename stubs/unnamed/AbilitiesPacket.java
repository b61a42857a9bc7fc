// Stand-in for the player abilities packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AbilitiesPacket extends Packet {
	public boolean flying;
	public boolean creative;
	public boolean invulnerable;
	public boolean allowFlying;
	public float flySpeed;
	public float walkSpeed;
	public boolean isFlying() {
		return this.flying;
	}
	public boolean isCreative() {
		return this.creative;
	}
	public boolean isInvulnerable() {
		return this.invulnerable;
	}
	public boolean canFly() {
		return this.allowFlying;
	}
	public float getFlySpeed() {
		return this.flySpeed;
	}
	public float getWalkSpeed() {
		return this.walkSpeed;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
