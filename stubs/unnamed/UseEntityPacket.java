// Stand-in for the use-entity packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class UseEntityPacket extends Packet {
	public int playerId;
	public int targetId;
	public int action;
	public UseEntityPacket() {
	}
	public UseEntityPacket(int playerId, int targetId, int action) {
		this.playerId = playerId;
		this.targetId = targetId;
		this.action = action;
	}
	/**
	 * The action takes four bytes here. The real packet sends it as one.
	 */
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.playerId = stream.readInt();
		this.targetId = stream.readInt();
		this.action = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.playerId);
		stream.writeInt(this.targetId);
		stream.writeInt(this.action);
	}
}
