// Stand-in for the remove-potion-effect packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RemoveEffectPacket extends Packet {
	public int entityId;
	public int effectId;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
