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
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		// The game's packet reads the action as one byte, not an int.
		this.action = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		stream.writeInt(this.action);
	}
}
