// Stand-in for an integer block position, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockPos {
	public int x;
	public int y;
	public int z;
	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public int getX() {
		return this.x;
	}
	public int getY() {
		return this.y;
	}
	public int getZ() {
		return this.z;
	}
	public float getDistanceSquared(int x, int y, int z) {
		int dx = this.x - x;
		int dy = this.y - y;
		int dz = this.z - z;
		return (float)(dx * dx + dy * dy + dz * dz);
	}
	public void set(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
		}
	public BlockPos(BlockPos other) {
			this(other.x, other.y, other.z);
		}
	// positions key the chunks' tile-entity maps
	public boolean equals(Object other) {
		return other instanceof BlockPos && ((BlockPos)other).x == this.x && ((BlockPos)other).y == this.y && ((BlockPos)other).z == this.z;
	}
	public int hashCode() {
		return this.x + (this.z << 8) + (this.y << 16);
	}
}
