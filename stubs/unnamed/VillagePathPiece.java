// Stand-in for the village road piece, which no file of the tree holds: a straight 3-wide road that fits among the pieces already laid, with houses branched off both sides and the road carried on past its end; it is laid as gravel on the ground.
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
		// 3 + nextInt(4) gives roads of 21 to 42 blocks here; the game's village road draws 21 to
		// 35.
		for (int length = 7 * (3 + random.nextInt(4)); length >= 7; length -= 7) {
			StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, 0, 0, 0, 3, 3, length, orientation);
			if (StructurePiece.findIntersecting(pieces, box) == null) {
				return box;
			}
		}
		return null;
	}
	public void addChildren(StructurePiece start, List pieces, Random random) {
		int length = this.orientation == 1 || this.orientation == 3 ? this.boundingBox.getXSize() : this.boundingBox.getZSize();
		for (int offset = random.nextInt(4); offset < length - 2; offset += 2 + random.nextInt(4)) {
			this.createNextPiece((ChunkGenerator2)start, pieces, random, 0, offset);
			this.createPreviousPiece((ChunkGenerator2)start, pieces, random, 0, offset);
		}
		StructureBoundingBox box = this.boundingBox;
		switch (this.orientation) {
		case 0:
			StructurePieceFactory.placeLargePiece((ChunkGenerator2)start, pieces, random, box.minX, box.minY, box.maxZ + 1, 0, this.getComponentType() + 1);
			break;
		case 1:
			StructurePieceFactory.placeLargePiece((ChunkGenerator2)start, pieces, random, box.minX - 1, box.minY, box.minZ, 1, this.getComponentType() + 1);
			break;
		case 2:
			StructurePieceFactory.placeLargePiece((ChunkGenerator2)start, pieces, random, box.minX, box.minY, box.minZ - 1, 2, this.getComponentType() + 1);
			break;
		default:
			StructurePieceFactory.placeLargePiece((ChunkGenerator2)start, pieces, random, box.maxX + 1, box.minY, box.minZ, 3, this.getComponentType() + 1);
		}
	}
	public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
		int road = this.remapBlock(Block.GravelBlock.id, 0);
		for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
			for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
				if (box.isInside(x, 64, z)) {
					int y = world.getPrecipitationHeight(x, z) - 1;
					if (y > 0 && world.getTileState(x, y, z) != Material.WATER) {
						world.setBlockData(x, y, z, road);
					}
				}
			}
		}
		return true;
	}
}
