// Stand-in for the remove-potion-effect packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RemoveEffectPacket extends Packet {
	public int entityId;
	public int effectId;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		// The game sends the effect id as one byte.
		this.entityId = stream.readInt();
		this.effectId = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		stream.writeInt(this.effectId);
	}
}
