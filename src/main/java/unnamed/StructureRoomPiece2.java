/*
 * Stronghold piece holding a straight stairway in an oriented 5 by 11 by 8 box. createPiece
 * offsets the box from the given point and returns null if it is out of bounds or overlaps a
 * listed piece. placeInWorld gives up next to liquid. Otherwise it fills the shell and places a
 * doorway of the room type picked at construction at the top front and an opening at the bottom
 * back. It then lays six three-wide stair steps down from height 6 to 1 as depth grows from 1 to
 * 6.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece2 extends StrongholdPiece {

	private final RoomType roomPiece;

	public StructureRoomPiece2(int type, Random random, StructureBoundingBox box, int orientation) {
		super(type);
		this.orientation = orientation;
		// The doorway type is drawn once here, so every placement of this piece uses the same one.
		this.roomPiece = pickRoomType(random);
		this.boundingBox = box;
	}

	@Override
	public void addChildren(StructurePiece piece, List pieces, Random random) {
		// The piece argument is cast to StructureStart, so callers must pass one.
		this.createLeftPiece((StructureStart)piece, pieces, random, 1, 1);
	}

	public static StructureRoomPiece2 createPiece(List pieces, Random random, int x, int y, int z, int orientation, int type) {
		// Offsets -1, -7, 0 and size 5, 11, 8 are turned by orientation. Local coordinates run 0
		// to 4, 0 to 10 and 0 to 7, matching the fill below.
		StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, -1, -7, 0, 5, 11, 8, orientation);
		return isBoundsValid(box) && StructurePiece.findIntersecting(pieces, box) == null?new StructureRoomPiece2(type, random, box, orientation):null;
	}

	@Override
	public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
		boolean enabled = Block.enabled;
		// when the flag is set, the liquid check result is used as the stair metadata
		int meta = this.isNearLiquid(world, box) ? 1 : 0;
		// Without the flag, being near liquid stops placement and returns false.
		if(!enabled) {
			if(meta != 0) {
				return false;
			}

			this.fillWithRandomBlocks(world, box, 0, 0, 0, 4, 10, 7, true, random, StructurePieceRegistry.lock);
			this.placeDoorway(world, random, box, this.roomPiece, 1, 7, 0);
			this.placeDoorway(world, random, box, RoomType.OPENING, 1, 1, 7);
			// Stair metadata is taken from the piece orientation with base value 2, replacing the
			// liquid result.
			meta = getOrientedMeta(Block.StoneBrickStairsBlock.id, 2);
		}

		for(int step = 0; step < 6; ++step) {
			// Each step sits one lower and one deeper: step 0 is at height 6, depth 1, and step 5
			// at height 1, depth 6, across x 1 to 3.
			this.placeBlock(world, Block.StoneBrickStairsBlock.id, meta, 1, 6 - step, 1 + step, box);
			this.placeBlock(world, Block.StoneBrickStairsBlock.id, meta, 2, 6 - step, 1 + step, box);
			this.placeBlock(world, Block.StoneBrickStairsBlock.id, meta, 3, 6 - step, 1 + step, box);
			if(enabled) {
				break;
			}

			// A stone brick row goes one below each of the first five steps; the sixth step gets
			// none.
			if(step < 5) {
				this.placeBlock(world, Block.StoneBrickBlock.id, 0, 1, 5 - step, 1 + step, box);
				this.placeBlock(world, Block.StoneBrickBlock.id, 0, 2, 5 - step, 1 + step, box);
				this.placeBlock(world, Block.StoneBrickBlock.id, 0, 3, 5 - step, 1 + step, box);
			}
		}

		return true;
	}
}
