/*
 * A small 5x6x5 building piece that settles onto the surrounding ground the first time it is
 * placed. placeInWorld builds the floor, roof, walls, windows and a doorway, adds an entrance step
 * when needed and hollows the inside. On the random mirrored branch it also adds a roof fence ring
 * and an inner ladder. It then fills columns above and below the footprint and finally calls
 * spawnMobs.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TempleRoomPiece extends ChainedStructurePiece {

	/**
	 * -1 means the ground height is not yet known. Afterwards it holds the average height that the
	 * box was moved to.
	 */
	private int stage = -1;
	/**
	 * Chosen once per piece from the construction Random; it gates the roof fence and the ladder.
	 */
	private final boolean mirrored;

	public TempleRoomPiece(ChunkGenerator2 generator, int componentType, Random random, StructureBoundingBox box, int orientation) {
		super(generator, componentType);
		this.orientation = orientation;
		this.boundingBox = box;
		this.mirrored = random.nextBoolean();
	}

	public static TempleRoomPiece createPiece(ChunkGenerator2 generator, List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		// The box is 5 wide, 6 tall and 5 deep from the given corner, rotated by orientation.
		// Overlap with any piece in the list yields null.
		StructureBoundingBox box = StructureBoundingBox.createOriented(x, y, z, 0, 0, 0, 5, 6, 5, orientation);
		return StructurePiece.findIntersecting(pieces, box) != null ? null : new TempleRoomPiece(generator, componentType, random, box, orientation);
	}

	@Override
	public boolean placeInWorld(World world, Random random, StructureBoundingBox box) {
		boolean enabled = Block.enabled;
		int current = this.stage;
		if (!enabled) {
			if (current < 0) {
				// move the piece onto the average ground level once
				this.stage = this.averageHeight(world, box);
				// A negative average skips building and reports success, leaving stage negative so
				// the next call tries again.
				if (this.stage < 0) {
					return true;
				}
				// Shifts the box so maxY becomes stage + 5, which puts minY, the floor, at the
				// average height. For example, maxY 70 and stage 64 give an offset of -1.
				this.boundingBox.offset(0, this.stage - this.boundingBox.maxY + 6 - 1, 0);
			}

			fillHollowBlocks(world, box, 0, 0, 0, 4, 0, 4, Block.CobblestoneBlock.id, Block.CobblestoneBlock.id, false);
			fillHollowBlocks(world, box, 0, 4, 0, 4, 4, 4, Block.LogBlock.id, Block.LogBlock.id, false);
			fillHollowBlocks(world, box, 1, 4, 1, 3, 4, 3, Block.WoodBlock.id, Block.WoodBlock.id, false);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 0, 1, 0, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 0, 2, 0, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 0, 3, 0, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 4, 1, 0, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 4, 2, 0, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 4, 3, 0, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 0, 1, 4, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 0, 2, 4, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 0, 3, 4, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 4, 1, 4, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 4, 2, 4, box);
			this.placeBlock(world, Block.CobblestoneBlock.id, 0, 4, 3, 4, box);
			fillHollowBlocks(world, box, 0, 1, 1, 0, 3, 3, Block.WoodBlock.id, Block.WoodBlock.id, false);
			fillHollowBlocks(world, box, 4, 1, 1, 4, 3, 3, Block.WoodBlock.id, Block.WoodBlock.id, false);
			fillHollowBlocks(world, box, 1, 1, 4, 3, 3, 4, Block.WoodBlock.id, Block.WoodBlock.id, false);
			this.placeBlock(world, Block.GlassPaneBlock.id, 0, 0, 2, 2, box);
			this.placeBlock(world, Block.GlassPaneBlock.id, 0, 2, 2, 4, box);
			this.placeBlock(world, Block.GlassPaneBlock.id, 0, 4, 2, 2, box);
			// Wood at x 1 and x 3 for y 1 to 3, and at x 2, y 3, frames an opening at x 2, y 1 to
			// 2 in the z 0 wall.
			this.placeBlock(world, Block.WoodBlock.id, 0, 1, 1, 0, box);
			this.placeBlock(world, Block.WoodBlock.id, 0, 1, 2, 0, box);
			this.placeBlock(world, Block.WoodBlock.id, 0, 1, 3, 0, box);
			this.placeBlock(world, Block.WoodBlock.id, 0, 2, 3, 0, box);
			this.placeBlock(world, Block.WoodBlock.id, 0, 3, 3, 0, box);
			this.placeBlock(world, Block.WoodBlock.id, 0, 3, 2, 0, box);
			this.placeBlock(world, Block.WoodBlock.id, 0, 3, 1, 0, box);
			// Checks the block just outside the doorway at floor level. If it is empty but the
			// block beneath it is not, a wood stair is placed there as an entrance step.
			current = this.getBlockAt(world, 2, 0, -1, box);
		}

		if (!enabled) {
			if (current == 0) {
				current = this.getBlockAt(world, 2, -1, -1, box);
				if (current != 0) {
					this.placeBlock(world, Block.WoodStairsBlock.id, this.getOrientedMeta(Block.WoodStairsBlock.id, 3), 2, 0, -1, box);
				}

				// The interior is cleared to block id 0 in both branches, after the walls are
				// already placed.
				fillHollowBlocks(world, box, 1, 1, 1, 3, 3, 3, 0, 0, false);
				current = this.mirrored ? 1 : 0;
			} else {
				fillHollowBlocks(world, box, 1, 1, 1, 3, 3, 3, 0, 0, false);
				current = this.mirrored ? 1 : 0;
			}
		}

		if (!enabled) {
			if (current != 0) {
				// Sixteen fences ring the roof edge at y 5.
				this.placeBlock(world, Block.FenceBlock.id, 0, 0, 5, 0, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 1, 5, 0, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 2, 5, 0, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 3, 5, 0, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 4, 5, 0, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 0, 5, 4, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 1, 5, 4, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 2, 5, 4, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 3, 5, 4, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 4, 5, 4, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 4, 5, 1, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 4, 5, 2, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 4, 5, 3, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 0, 5, 1, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 0, 5, 2, box);
				this.placeBlock(world, Block.FenceBlock.id, 0, 0, 5, 3, box);
			}

			current = this.mirrored ? 1 : 0;
		}

		if (!enabled) {
			if (current != 0) {
				// The ladder metadata is oriented once for direction 3 and reused for the column
				// at x 3, z 3 from y 1 to 4, reaching the roof layer.
				int ladderMeta = this.getOrientedMeta(Block.LadderBlock.id, 3);
				this.placeBlock(world, Block.LadderBlock.id, ladderMeta, 3, 1, 3, box);
				this.placeBlock(world, Block.LadderBlock.id, ladderMeta, 3, 2, 3, box);
				this.placeBlock(world, Block.LadderBlock.id, ladderMeta, 3, 3, 3, box);
				this.placeBlock(world, Block.LadderBlock.id, ladderMeta, 3, 4, 3, box);
			}

			// The torch is placed whatever the value of mirrored. current is then reset to 0 so
			// the loop below starts at depth 0.
			this.placeBlock(world, Block.TorchBlock.id, 0, 2, 3, 1, box);
			current = 0;
		}

		for (int depth = current; depth < 5; ++depth) {
			if (enabled) {
				return false;
			}
			for (int width = 0; width < 5; ++width) {
				// For each of the 25 footprint columns, fillColumnUp runs from y 6 and
				// fillColumnDown lays cobblestone from y -1.
				this.fillColumnUp(world, width, 6, depth, box);
				this.fillColumnDown(world, Block.CobblestoneBlock.id, 0, width, -1, depth, box);
			}
		}

		this.spawnMobs(world, box, 1, 1, 2, 1);
		return true;
	}
}
