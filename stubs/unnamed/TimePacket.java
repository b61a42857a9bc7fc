// Stand-in for the world time packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TimePacket extends Packet {
	public long time;
	public long dayTime;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
