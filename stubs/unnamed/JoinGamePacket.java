// Stand-in for the join-game packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * Dimension, difficulty and player cap go as ints, hardcore as its own boolean, unlike the game's
 * byte-packed packet.
 */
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
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.entityId = stream.readInt();
		this.worldType = Properties2.byName(readString(stream, Short.MAX_VALUE));
		this.gameMode = GameMode.getById(stream.readByte());
		this.hardcore = stream.readBoolean();
		this.dimension = stream.readInt();
		this.difficulty = stream.readInt();
		this.maxPlayers = stream.readInt();
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.entityId);
		writeString(Properties2.nameOf(this.worldType), stream);
		stream.writeByte(this.gameMode.getId());
		stream.writeBoolean(this.hardcore);
		stream.writeInt(this.dimension);
		stream.writeInt(this.difficulty);
		stream.writeInt(this.maxPlayers);
	}
}
