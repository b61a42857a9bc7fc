// Stand-in for the block event, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockEventPacket extends Packet {
	public int x;
	public int y;
	public int z;
	public int blockId;
	public int eventId;
	public int eventParam;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.blockId = stream.readInt();
		this.eventId = stream.readInt();
		this.eventParam = stream.readInt();
	}
	/**
	 * All fields go as ints here, whereas the real packet packs y and the event values into fewer
	 * bytes.
	 */
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeInt(this.blockId);
		stream.writeInt(this.eventId);
		stream.writeInt(this.eventParam);
	}
}
