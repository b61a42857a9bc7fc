// Stand-in for the spawn position packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SpawnPositionPacket extends Packet {
	public int x;
	public int y;
	public int z;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
