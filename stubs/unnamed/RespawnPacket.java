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
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.dimension = stream.readInt();
		// The game sends difficulty as a byte, then a short world height.
		this.difficulty = stream.readInt();
		this.gameMode = GameMode.getById(stream.readByte());
		this.worldType = Properties2.byName(readString(stream, Short.MAX_VALUE));
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.dimension);
		stream.writeInt(this.difficulty);
		stream.writeByte(this.gameMode.getId());
		writeString(Properties2.nameOf(this.worldType), stream);
	}
}
