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
}
