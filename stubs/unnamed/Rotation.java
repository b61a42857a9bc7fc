// Stand-in for the horizontal facing with getOffsetX/getOffsetZ and a static lookup from the dispenser metadata, which no file of the tree holds: only the members the tree calls.
package unnamed;

public enum Rotation {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
	private final int offsetX;
	private final int offsetY;
	private final int offsetZ;
	Rotation(int offsetX, int offsetY, int offsetZ) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}
	public int getOffsetX() {
		return this.offsetX;
	}
	public int getOffsetY() {
		return this.offsetY;
	}
	public int getOffsetZ() {
		return this.offsetZ;
	}
	public static Rotation fromFacing(int facing) {
		return values()[(facing & 7) % values().length];
	}
}
