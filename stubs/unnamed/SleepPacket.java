// Stand-in for the use-bed packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SleepPacket extends Packet {
	public int entityId;
	public int state;
	public int x;
	public int y;
	public int z;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
