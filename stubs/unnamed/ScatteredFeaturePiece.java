// Stand-in for the base of the single-piece scattered structures (a fixed-size piece with a random facing), which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.Random;

public abstract class ScatteredFeaturePiece extends StructurePiece {
	protected int sizeX;
	protected int sizeY;
	protected int sizeZ;
	protected ScatteredFeaturePiece(Random random, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
		super(0);
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;
		this.orientation = random.nextInt(4);
		if (this.orientation == 1 || this.orientation == 3) {
			this.boundingBox = new StructureBoundingBox(x, y, z, x + sizeZ - 1, y + sizeY - 1, z + sizeX - 1);
		} else {
			this.boundingBox = new StructureBoundingBox(x, y, z, x + sizeX - 1, y + sizeY - 1, z + sizeZ - 1);
		}
	}
	/**
	 * Each call averages the precipitation heights and shifts the box again; the game's scattered
	 * piece shifts only on its first call and remembers the height it found.
	 */
	protected boolean adjustToGround(World world, StructureBoundingBox box, int yOffset) {
		int total = 0;
		int count = 0;
		for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
			for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
				if (box.isInside(x, this.boundingBox.minY, z)) {
					total += world.getPrecipitationHeight(x, z);
					++count;
				}
			}
		}
		if (count == 0) {
			return false;
		}
		this.boundingBox.offset(0, total / count - this.boundingBox.minY + yOffset, 0);
		return true;
	}
}
