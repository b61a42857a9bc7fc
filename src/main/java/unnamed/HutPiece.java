/*
 * Builds a small post piece: it checks an oriented 3×4×2 box against existing pieces, then on
 * placement measures ground height once, shifts the box onto it, fills the space and sets a fence
 * post topped with wool and four torches.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HutPiece extends ChainedStructurePiece {
	private int baseY = -1;

	public HutPiece(ChunkGenerator2 start, int type, Random random, StructureBoundingBox boundingBox, int orientation) {
		super(start, type);
		this.orientation = orientation;
		this.boundingBox = boundingBox;
	}

	public static StructureBoundingBox createBoundingBox(ChunkGenerator2 start, List pieces, Random random, int x, int y, int z, int orientation) {
		StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, 0, 0, 0, 3, 4, 2, orientation);
		// Null means the box overlaps an existing piece, so callers must treat null as no
		// placement.
		if (StructurePiece.findIntersecting(pieces, box) != null) {
			return null;
		}
		return box;
	}

	@Override
	public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
		boolean enabled = Block.enabled;
		int state = this.baseY;
		if (!enabled) {
			// baseY is measured only while negative, so later calls for other chunks reuse it and
			// never shift the box twice.
			if (state < 0) {
				this.baseY = averageHeight(world, box);
				if (!enabled) {
					// A negative height reports true without building; otherwise the shift baseY -
					// maxY + 3 puts maxY at baseY + 3 (maxY 63, baseY 70 gives 10).
					if (this.baseY < 0) {
						return true;
					}
				}

				// Move the piece so that it rests on the ground level found
				this.boundingBox.offset(0, this.baseY - this.boundingBox.maxY + 4 - 1, 0);
			}

			this.fillHollowBlocks(world, box, 0, 0, 0, 2, 3, 1, 0, 0, false);
			this.placeBlock(world, Block.FenceBlock.id, 0, 1, 0, 0, box);
			this.placeBlock(world, Block.FenceBlock.id, 0, 1, 1, 0, box);
			this.placeBlock(world, Block.FenceBlock.id, 0, 1, 2, 0, box);
			this.placeBlock(world, Block.WoolBlock.id, 15, 1, 3, 0, box);
			this.placeBlock(world, Block.TorchBlock.id, 15, 0, 3, 0, box);
			this.placeBlock(world, Block.TorchBlock.id, 15, 1, 3, 1, box);
			this.placeBlock(world, Block.TorchBlock.id, 15, 2, 3, 0, box);
			this.placeBlock(world, Block.TorchBlock.id, 15, 1, 3, -1, box);
			state = 1;
		}

		// With the flag clear this is true on every path.
		return (state & 1) != 0;
	}
}
