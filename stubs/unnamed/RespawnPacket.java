// Stand-in for the respawn packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class RespawnPacket extends Packet {
	public int dimension;
	public int difficulty;
	public GameMode gameMode;
	public Properties2 worldType;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
