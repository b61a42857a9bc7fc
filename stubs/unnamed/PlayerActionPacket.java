// Stand-in for the entity action packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PlayerActionPacket extends Packet {
	public int entityId;
	public int action;
	public PlayerActionPacket() {
	}
	public PlayerActionPacket(Entity entity, int action) {
		this.entityId = entity.entityId;
		this.action = action;
	}
}
