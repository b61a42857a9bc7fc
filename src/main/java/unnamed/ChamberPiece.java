/*
 * Builds a fenced farm plot as one piece of a chained structure. tryCreate sizes an oriented
 * 13×4×9 box at the given point and returns a piece only if the box is valid and overlaps no
 * existing piece, otherwise null. The constructor picks one crop block for each pair of farmland
 * rows. placeInWorld first settles the piece on the average ground height, then sets air over
 * local y 1 to 4 and lays the logs, farmland, water and crops.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChamberPiece extends ChainedStructurePiece {
	/**
	 * Stays -1 until a ground height is found, so placeInWorld keeps retrying the height lookup on
	 * later calls.
	 */
	private int groundLevel = -1;
	private int blockTypeA;
	private int blockTypeB;
	private int blockTypeC;
	private int blockTypeD;

	public ChamberPiece(ChunkGenerator2 start, int type, Random random, StructureBoundingBox box, int orientation) {
		super(start, type);
		this.orientation = orientation;
		this.boundingBox = box;
		this.blockTypeA = this.randomWallBlock(random);
		this.blockTypeB = this.randomWallBlock(random);
		this.blockTypeC = this.randomWallBlock(random);
		this.blockTypeD = this.randomWallBlock(random);
	}

	/**
	 * Carrot and potato each come up with chance 1/5 and wheat with chance 3/5, because results 2,
	 * 3 and 4 of nextInt(5) all fall to the default.
	 */
	private int randomWallBlock(Random random) {
		switch(random.nextInt(5)) {
		case 0:
			return Block.CarrotBlock.id;
		case 1:
			return Block.PotatoBlock.id;
		default:
			return Block.WheatBlock.id;
		}
	}

	public static ChamberPiece tryCreate(ChunkGenerator2 start, List pieces, Random random, int x, int y, int z, int orientation, int type) {
		StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, 0, 0, 0, 13, 4, 9, orientation);
		return !isValidBox(box) || StructurePiece.findIntersecting(pieces, box) != null ? null : new ChamberPiece(start, type, random, box, orientation);
	}

	@Override
	public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
		if(this.groundLevel < 0) {
			this.groundLevel = this.averageHeight(world, box);
			// A negative average means no height was found in this box, so nothing is placed and
			// the piece stays unsettled.
			if(this.groundLevel < 0) {
				return true;
			}

			// Moves the box so maxY ends at groundLevel + 3: with groundLevel 64 and maxY 63 the
			// offset is 64 - 63 + 4 - 1 = 4.
			this.boundingBox.offset(0, this.groundLevel - this.boundingBox.maxY + 4 - 1, 0);
		}

		this.fillHollowBlocks(world, box, 0, 1, 0, 12, 4, 8, 0, 0, false);
		this.fillHollowBlocks(world, box, 1, 0, 1, 2, 0, 7, Block.FarmlandBlock.id, Block.FarmlandBlock.id, false);
		this.fillHollowBlocks(world, box, 4, 0, 1, 5, 0, 7, Block.FarmlandBlock.id, Block.FarmlandBlock.id, false);
		this.fillHollowBlocks(world, box, 7, 0, 1, 8, 0, 7, Block.FarmlandBlock.id, Block.FarmlandBlock.id, false);
		this.fillHollowBlocks(world, box, 10, 0, 1, 11, 0, 7, Block.FarmlandBlock.id, Block.FarmlandBlock.id, false);
		this.fillHollowBlocks(world, box, 0, 0, 0, 0, 0, 8, Block.LogBlock.id, Block.LogBlock.id, false);
		this.fillHollowBlocks(world, box, 6, 0, 0, 6, 0, 8, Block.LogBlock.id, Block.LogBlock.id, false);
		this.fillHollowBlocks(world, box, 12, 0, 0, 12, 0, 8, Block.LogBlock.id, Block.LogBlock.id, false);
		this.fillHollowBlocks(world, box, 1, 0, 0, 11, 0, 0, Block.LogBlock.id, Block.LogBlock.id, false);
		this.fillHollowBlocks(world, box, 1, 0, 8, 11, 0, 8, Block.LogBlock.id, Block.LogBlock.id, false);
		// Water runs along x 3 and 9, between the farmland pairs at x 1-2, 4-5, 7-8 and 10-11.
		this.fillHollowBlocks(world, box, 3, 0, 1, 3, 0, 7, Block.StillWaterBlock.id, Block.StillWaterBlock.id, false);
		this.fillHollowBlocks(world, box, 9, 0, 1, 9, 0, 7, Block.StillWaterBlock.id, Block.StillWaterBlock.id, false);

		for(int z = 1; z <= 7; ++z) {
			// Each farmland pair shares one crop block, with a metadata value from
			// nextIntRange(random, 2, 7) for each cell.
			this.placeBlock(world, this.blockTypeA, MathHelper.nextIntRange(random, 2, 7), 1, 1, z, box);
			this.placeBlock(world, this.blockTypeA, MathHelper.nextIntRange(random, 2, 7), 2, 1, z, box);
			this.placeBlock(world, this.blockTypeB, MathHelper.nextIntRange(random, 2, 7), 4, 1, z, box);
			this.placeBlock(world, this.blockTypeB, MathHelper.nextIntRange(random, 2, 7), 5, 1, z, box);
			this.placeBlock(world, this.blockTypeC, MathHelper.nextIntRange(random, 2, 7), 7, 1, z, box);
			this.placeBlock(world, this.blockTypeC, MathHelper.nextIntRange(random, 2, 7), 8, 1, z, box);
			this.placeBlock(world, this.blockTypeD, MathHelper.nextIntRange(random, 2, 7), 10, 1, z, box);
			this.placeBlock(world, this.blockTypeD, MathHelper.nextIntRange(random, 2, 7), 11, 1, z, box);
		}

		for(int z = 0; z < 9; ++z) {
			for(int x = 0; x < 13; ++x) {
				// Covers every cell of the 13×9 footprint: fillColumnUp starts at local y 4, and
				// fillColumnDown places dirt from y -1 downward.
				this.fillColumnUp(world, x, 4, z, box);
				this.fillColumnDown(world, Block.DirtBlock.id, 0, x, -1, z, box);
			}
		}

		return true;
	}
}
