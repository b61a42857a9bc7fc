// Stand-in for the join-game packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class JoinGamePacket extends Packet {
	public int entityId;
	public Properties2 worldType;
	public GameMode gameMode;
	public boolean hardcore;
	public int dimension;
	public int difficulty;
	public int maxPlayers;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
}
