// Stand-in for the block-place/use-item packet, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockPlacePacket extends Packet {
	public int x;
	public int y;
	public int z;
	public int direction;
	public ItemStack stack;
	public float offsetX;
	public float offsetY;
	public float offsetZ;
	public BlockPlacePacket() {
	}
	public BlockPlacePacket(int x, int y, int z, int direction, ItemStack stack, float offsetX, float offsetY, float offsetZ) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.direction = direction;
		this.stack = stack == null ? null : stack.copy();
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}
	public void readFromStream(java.io.DataInputStream stream) throws java.io.IOException {
		this.x = stream.readInt();
		this.y = stream.readInt();
		this.z = stream.readInt();
		this.direction = stream.readInt();
		this.stack = readItemStack(stream);
		this.offsetX = stream.readFloat();
		this.offsetY = stream.readFloat();
		this.offsetZ = stream.readFloat();
	}
	/**
	 * Ints and floats go here, whereas the real packet sends y and the direction as bytes and each
	 * offset as a byte in sixteenths.
	 */
	public void writeToStream(java.io.DataOutputStream stream) throws java.io.IOException {
		stream.writeInt(this.x);
		stream.writeInt(this.y);
		stream.writeInt(this.z);
		stream.writeInt(this.direction);
		writeItemStack(this.stack, stream);
		stream.writeFloat(this.offsetX);
		stream.writeFloat(this.offsetY);
		stream.writeFloat(this.offsetZ);
	}
}
