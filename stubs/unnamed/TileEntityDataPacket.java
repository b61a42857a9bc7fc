// Stand-in for the tile-entity data packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityDataPacket extends Packet {
	public int x;
	public int y;
	public int z;
	public int action;
	public NBTTagCompound data;
	public void handle(PacketHandler handler) {
		handler.visit(this);
	}
	/**
	 * Here y and action each take four bytes. The real packet sends them as a short and a byte.
	 */
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.action = stream.readInt();
		this.data = stream.readBoolean() ? NbtIo.read((java.io.DataInput)stream) : null;
	}
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeInt(this.action);
		stream.writeBoolean(this.data != null);
		if (this.data != null) {
			NbtIo.write(this.data, (java.io.DataOutput)stream);
		}
	}
}
