// Stand-in for the world effect, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EffectPacket extends Packet {
	public int effectId;
	public int x;
	public int y;
	public int z;
	public int data;
	public boolean broadcast;
	public EffectPacket() {
	}
	public EffectPacket(int effectId, int x, int y, int z, int data, boolean broadcast) {
		this.effectId = effectId;
		this.x = x;
		this.y = y;
		this.z = z;
		this.data = data;
		this.broadcast = broadcast;
	}
	public boolean isBroadcast() {
		return this.broadcast;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.effectId = stream.readInt();
		// In this stub y goes as a 4-byte int; the real world-event packet sends y as one unsigned
		// byte.
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.data = stream.readInt();
		this.broadcast = stream.readBoolean();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.effectId);
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeInt(this.data);
		stream.writeBoolean(this.broadcast);
	}
}
