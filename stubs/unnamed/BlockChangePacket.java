// Stand-in for the block change packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockChangePacket extends Packet {
	public int x;
	public int y;
	public int z;
	public int blockId;
	public int metadata;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	public BlockChangePacket() {
	}
	public BlockChangePacket(int x, int y, int z, World world) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.blockId = world.getBlockId(x, y, z);
		this.metadata = world.getBlockMetadata(x, y, z);
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.blockId = stream.readInt();
		this.metadata = stream.readInt();
	}
	/**
	 * All fields go as ints here, whereas the real packet sends y and the metadata as bytes and
	 * the block id as a short.
	 */
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeInt(this.blockId);
		stream.writeInt(this.metadata);
	}
}
