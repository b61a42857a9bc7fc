// Stand-in for the world effect, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EffectPacket extends Packet {
	public int effectId;
	public int x;
	public int y;
	public int z;
	public int data;
	public boolean broadcast;
	public boolean isBroadcast() {
		return this.broadcast;
	}
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
