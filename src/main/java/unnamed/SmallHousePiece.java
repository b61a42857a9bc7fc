/*
 * Defines a 7x9x7 nether-brick structure piece. createPiece places an oriented box and rejects it
 * when it is too small or overlaps a listed piece. addChildren requests more pieces off the front,
 * left and right. placeInWorld lays a floor, clears the inside, builds corner pillars and fenced
 * walls, then fills foundations beneath.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Village component that's a basic 7x9x7 house
 */
public class SmallHousePiece extends VillagePiece2 {
	public SmallHousePiece(int i, Random random, StructureBoundingBox boundingbox, int i1) {
		super(i);
		orientation = i1;
		boundingBox = boundingbox;
	}

	@Override
	public void addChildren(StructurePiece structurecomponent, List list, Random random) {
		// The start piece is cast to FortressStart, so passing any other type throws
		// ClassCastException.
		generateForward((FortressStart)structurecomponent, list, random,2,0,false);
		generateLeft((FortressStart)structurecomponent, list, random,0,2,false);
		generateRight((FortressStart)structurecomponent, list, random,0,2,false);
	}

	public static SmallHousePiece createPiece(List list, Random random, int i, int j, int k, int l, int i1) {
		// The box begins 2 blocks to one side of (i, j, k), spans 7 wide, 9 tall and 7 deep, and
		// is turned by orientation l.
		StructureBoundingBox boundingbox = StructureBoundingBox.createOriented(i, j, k, -2, 0, 0, 7, 9, 7, l);
		// Returns null instead of a piece when the box fails the size check or hits any listed
		// piece, so callers must handle null.
		if (!isLargeEnough(boundingbox) || StructurePiece.findIntersecting(list, boundingbox) != null) {
			return null;
		} else {
			return new SmallHousePiece(i1, random, boundingbox, l);
		}
	}

	@Override
	public boolean placeInWorld(World world, Random random, StructureBoundingBox boundingbox) {
		boolean flag = Block.enabled;
		// Two solid brick layers (y 0–1) cover the whole footprint before the air fill clears y
		// 2–7.
		fillHollowBlocks(world, boundingbox, 0, 0, 0, 6, 1, 6, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 0, 2, 0, 6, 7, 6, 0, 0, false);
		// The air fill runs first, and these paired strips then rebuild an L-shaped brick pillar
		// at each corner from y 2 to 6.
		fillHollowBlocks(world, boundingbox, 0, 2, 0, 1, 6, 0, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 0, 2, 6, 1, 6, 6, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 5, 2, 0, 6, 6, 0, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 5, 2, 6, 6, 6, 6, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 0, 2, 0, 0, 6, 1, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 0, 2, 5, 0, 6, 6, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 6, 2, 0, 6, 6, 1, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 6, 2, 5, 6, 6, 6, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		// Each wall gets brick over its middle three blocks at y 6, with a fence row beneath at y
		// 5.
		fillHollowBlocks(world, boundingbox, 2, 6, 0, 4, 6, 0, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 2, 5, 0, 4, 5, 0, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
		fillHollowBlocks(world, boundingbox, 2, 6, 6, 4, 6, 6, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 2, 5, 6, 4, 5, 6, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
		fillHollowBlocks(world, boundingbox, 0, 6, 2, 0, 6, 4, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 0, 5, 2, 0, 5, 4, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
		fillHollowBlocks(world, boundingbox, 6, 6, 2, 6, 6, 4, Block.NetherBrickBlock.id, Block.NetherBrickBlock.id, false);
		fillHollowBlocks(world, boundingbox, 6, 5, 2, 6, 5, 4, Block.NetherFenceBlock.id, Block.NetherFenceBlock.id, false);
		int j;
		// For every x and z from 0 to 6, fillColumnDown is called from y -1 with nether brick.
		for (int i = 0; i <= 6; i++) {
			 j = 0;
			 if (flag) {
				 return j != 0;
			 }
			for (int k = j; k <= 6; k++) {
				fillColumnDown(world, Block.NetherBrickBlock.id, 0, i, -1, k, boundingbox);
				if (flag) {
					break;
				}
			}
			if (flag) {
				break;
			}
		}

		j = 1;
		return j != 0;
	}
}
