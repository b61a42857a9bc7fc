/*
 * Structure piece holding a room in coordinates 0–4 and linking one more piece: forward when
 * orientation is 2 or 3, otherwise to the right. placeInWorld refuses to build near liquid, fills
 * the room using StructurePieceRegistry.lock, and adds a doorway at (1,1,0). It then sets a 3×3
 * patch (y and z 1–3) to block id 0, in the x=4 wall for orientation 2 or 3 and in the x=0 wall
 * otherwise.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TurnPiece extends RoomPiece2 {

	public TurnPiece(int componentType, Random random, StructureBoundingBox boundingBox, int orientation) {
		super(componentType, random, boundingBox, orientation);
	}

	@Override
	public void addChildren(StructurePiece start, List pieces, Random random) {
		if (orientation == 2 || orientation == 3) createForwardPiece((StructureStart) start, pieces, random, 1, 1);
		else createRightPiece((StructureStart) start, pieces, random, 1, 1);
	}

	/**
	 * Builds the piece inside the given bounds; returns false when the area is obstructed.
	 */
	@Override
	public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
		if (isNearLiquid(world, box)) return false;

		fillWithRandomBlocks(world, box, 0, 0, 0, 4, 4, 4, true, random, StructurePieceRegistry.lock);
		placeDoorway(world, random, box, roomStructure, 1, 1, 0);

		if (orientation == 2 || orientation == 3) fillHollowBlocks(world, box, 4, 1, 1, 4, 3, 3, 0, 0, false);
		else fillHollowBlocks(world, box, 0, 1, 1, 0, 3, 3, 0, 0, false);

		return true;
	}
	
}
