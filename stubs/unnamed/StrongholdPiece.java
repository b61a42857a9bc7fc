// Stand-in for the stronghold piece base, which no file of the tree holds: only the members the tree calls; the next pieces come through the tree's piece registry.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class StrongholdPiece extends StructurePiece {
	protected StrongholdPiece(int componentType) {
		super(componentType);
	}
	protected RoomType pickRoomType(Random random) {
		RoomType[] types = RoomType.values();
		return types[random.nextInt(types.length)];
	}
	protected void placeDoorway(World world, Random random, StructureBoundingBox box, RoomType type, int x, int y, int z) {
		this.fillBlocks(world, box, x, y, z, x + 2, y + 2, z);
	}
	protected static boolean isBoundsValid(StructureBoundingBox box) {
		return box != null && box.minY > 10;
	}
	// the next piece through the registry, as the pieces' openings ask for it: createLeftPiece off the far end,
	// createRightPiece off the side at the piece's x 0, createForwardPiece off the side at its largest x
	protected StructurePiece createLeftPiece(StructureStart start, List pieces, Random random, int offsetX, int offsetY) {
		switch (this.orientation) {
		case 0:
			return StructurePieceRegistry.tryCreatePiece(start, pieces, random, this.boundingBox.minX + offsetX, this.boundingBox.minY + offsetY, this.boundingBox.maxZ + 1, this.orientation, this.getComponentType());
		case 1:
			return StructurePieceRegistry.tryCreatePiece(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetX, this.orientation, this.getComponentType());
		case 2:
			return StructurePieceRegistry.tryCreatePiece(start, pieces, random, this.boundingBox.minX + offsetX, this.boundingBox.minY + offsetY, this.boundingBox.minZ - 1, this.orientation, this.getComponentType());
		case 3:
			return StructurePieceRegistry.tryCreatePiece(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetX, this.orientation, this.getComponentType());
		}
		return null;
	}
	protected StructurePiece createRightPiece(StructureStart start, List pieces, Random random, int offsetY, int offsetZ) {
		if (this.orientation == 0 || this.orientation == 2) {
			return StructurePieceRegistry.tryCreatePiece(start, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetZ, 1, this.getComponentType());
		}
		return StructurePieceRegistry.tryCreatePiece(start, pieces, random, this.boundingBox.minX + offsetZ, this.boundingBox.minY + offsetY, this.boundingBox.minZ - 1, 2, this.getComponentType());
	}
	protected StructurePiece createForwardPiece(StructureStart start, List pieces, Random random, int offsetY, int offsetZ) {
		if (this.orientation == 0 || this.orientation == 2) {
			return StructurePieceRegistry.tryCreatePiece(start, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + offsetY, this.boundingBox.minZ + offsetZ, 3, this.getComponentType());
		}
		return StructurePieceRegistry.tryCreatePiece(start, pieces, random, this.boundingBox.minX + offsetZ, this.boundingBox.minY + offsetY, this.boundingBox.maxZ + 1, 0, this.getComponentType());
	}
}
