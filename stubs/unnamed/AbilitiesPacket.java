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
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.flying = stream.readBoolean();
		this.creative = stream.readBoolean();
		this.invulnerable = stream.readBoolean();
		this.allowFlying = stream.readBoolean();
		this.flySpeed = stream.readFloat();
		this.walkSpeed = stream.readFloat();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeBoolean(this.flying);
		stream.writeBoolean(this.creative);
		stream.writeBoolean(this.invulnerable);
		stream.writeBoolean(this.allowFlying);
		stream.writeFloat(this.flySpeed);
		stream.writeFloat(this.walkSpeed);
	}
}
