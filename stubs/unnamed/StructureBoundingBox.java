// Stand-in for the integer box of world-gen structures, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * Bounds are inclusive, so a size is max - min + 1. createOriented swaps the x and z sizes for
 * orientations 1 and 3, and grows toward smaller x or z for 1 and 2: x 10, sizeZ 5, orientation 1
 * and zero offsets give minX 6, maxX 10.
 */
public class StructureBoundingBox {
	public int minX;
	public int minY;
	public int minZ;
	public int maxX;
	public int maxY;
	public int maxZ;
	public StructureBoundingBox() {
	}
	public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}
	public static StructureBoundingBox createEmpty() {
		return new StructureBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
	}
	public static StructureBoundingBox createOriented(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, int orientation) {
		switch (orientation) {
		case 1:
			return new StructureBoundingBox(x - sizeZ + 1 + offsetZ, y + offsetY, z + offsetX, x + offsetZ, y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
		case 2:
			return new StructureBoundingBox(x + offsetX, y + offsetY, z - sizeZ + 1 + offsetZ, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z + offsetZ);
		case 3:
			return new StructureBoundingBox(x + offsetZ, y + offsetY, z + offsetX, x + sizeZ - 1 + offsetZ, y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
		default:
			return new StructureBoundingBox(x + offsetX, y + offsetY, z + offsetZ, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z + sizeZ - 1 + offsetZ);
		}
	}
	public boolean intersectsWith(StructureBoundingBox box) {
		return this.maxX >= box.minX && this.minX <= box.maxX && this.maxZ >= box.minZ && this.minZ <= box.maxZ && this.maxY >= box.minY && this.minY <= box.maxY;
	}
	public void expandTo(StructureBoundingBox box) {
		this.minX = Math.min(this.minX, box.minX);
		this.minY = Math.min(this.minY, box.minY);
		this.minZ = Math.min(this.minZ, box.minZ);
		this.maxX = Math.max(this.maxX, box.maxX);
		this.maxY = Math.max(this.maxY, box.maxY);
		this.maxZ = Math.max(this.maxZ, box.maxZ);
	}
	public void offset(int x, int y, int z) {
		this.minX += x;
		this.minY += y;
		this.minZ += z;
		this.maxX += x;
		this.maxY += y;
		this.maxZ += z;
	}
	public boolean isInside(int x, int y, int z) {
		return x >= this.minX && x <= this.maxX && z >= this.minZ && z <= this.maxZ && y >= this.minY && y <= this.maxY;
	}
	public int getXSize() {
		return this.maxX - this.minX + 1;
	}
	public int getYSize() {
		return this.maxY - this.minY + 1;
	}
	public int getZSize() {
		return this.maxZ - this.minZ + 1;
	}
	public int getCenterX() {
		return this.minX + (this.maxX - this.minX + 1) / 2;
	}
	public int getCenterY() {
		return this.minY + (this.maxY - this.minY + 1) / 2;
	}
	public int getCenterZ() {
		return this.minZ + (this.maxZ - this.minZ + 1) / 2;
	}
}
