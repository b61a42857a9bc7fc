/*
 * A corridor segment that steps down five levels inside a 3-wide box spanning y-5 to y+2, 9 blocks
 * long in its facing direction. createPiece sizes the box and rejects overlap. addChildren asks
 * PieceBuilder for the next piece just beyond the far end. placeInWorld clears the stairway using
 * block id 0.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StairsPiece extends StructurePiece {

	public StairsPiece(int componentType, Random random, StructureBoundingBox box, int orientation) {
		super(componentType);
		this.orientation = orientation;
		this.boundingBox = box;
	}

	/**
	 * Returns the box, or null when it intersects an existing piece. An orientation outside 0 to 3
	 * leaves the box one block wide on both horizontal axes.
	 */
	public static StructureBoundingBox createPiece(List pieces, Random random, int x, int y, int z, int orientation) {
		StructureBoundingBox box = new StructureBoundingBox(x, y - 5, z, x, y + 2, z);
		switch (orientation) {
		case 0:
			box.maxX = x + 2;
			box.maxZ = z + 8;
			break;
		case 1:
			box.minX = x - 8;
			box.maxZ = z + 2;
			break;
		case 2:
			box.maxX = x + 2;
			box.minZ = z - 8;
			break;
		case 3:
			box.maxX = x + 8;
			box.maxZ = z + 2;
		}

		return StructurePiece.findIntersecting(pieces, box) != null ? null : box;
	}

	@Override
	public void addChildren(StructurePiece start, List pieces, Random random) {
		boolean enabled = Block.enabled;
		int componentType = this.getComponentType();
		orientationOne: {
			orientationZero: {
				if (!enabled) {
					// Each orientation continues in its own direction: 0 from maxZ + 1, 1 from
					// minX - 1, 2 from minZ - 1 and 3 from maxX + 1. Each keeps minY and passes on
					// the same orientation and component type.
					switch (this.orientation) {
					case 0:
						break orientationZero;
					case 1:
						break orientationOne;
					case 2:
						PieceBuilder.buildPiece(start, pieces, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ - 1, 2, componentType);
						break;
					case 3:
						PieceBuilder.buildPiece(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ, 3, componentType);
						return;
					default:
						return;
					}
				}

				if (!enabled) {
					return;
				}
			}

			PieceBuilder.buildPiece(start, pieces, random, this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.maxZ + 1, 0, componentType);
			if (!enabled) {
				return;
			}
		}

		PieceBuilder.buildPiece(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY, this.boundingBox.minZ, 1, componentType);
		if (!enabled) {
			return;
		}

		PieceBuilder.buildPiece(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY, this.boundingBox.minZ, 3, componentType);
	}

	@Override
	public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
		// Refuses to build next to liquid, and returning false leaves the world untouched.
		if (this.isNearLiquid(world, box)) {
			return false;
		} else {
			this.fillHollowBlocks(world, box, 0, 5, 0, 2, 7, 1, 0, 0, false);
			this.fillHollowBlocks(world, box, 0, 0, 7, 2, 2, 8, 0, 0, false);

			for (int step = 0; step < 5; ++step) {
				// Slice z = 2 + step is filled from y 5 - step (one lower for steps 0 to 3) up to
				// 7 - step. Step 0 covers y 4 to 7 and step 4 covers y 1 to 3, so the floor drops
				// one level per block toward the lower section at z 7 to 8.
				this.fillHollowBlocks(world, box, 0, 5 - step - (step < 4 ? 1 : 0), 2 + step, 2, 7 - step, 2 + step, 0, 0, false);
			}

			return true;
		}
	}
}
