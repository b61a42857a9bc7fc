// Stand-in for the village road piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public class VillagePathPiece extends ChainedStructurePiece {
	public VillagePathPiece(ChunkGenerator2 start, int componentType, Random random, StructureBoundingBox box, int orientation) {
		super(start, componentType);
		this.boundingBox = box;
		this.orientation = orientation;
	}
	public static StructureBoundingBox createBoundingBox(ChunkGenerator2 start, List pieces, Random random, int x, int y, int z, int orientation) {
		return null;
	}
	public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
		return true;
	}
}
