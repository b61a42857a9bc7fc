// Stand-in for the stronghold piece base, which no file of the tree holds: only the members the tree calls.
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
		return box != null;
	}
	protected StructurePiece createForwardPiece(StructureStart start, List pieces, Random random, int offsetX, int offsetY) {
		return null;
	}
	protected StructurePiece createLeftPiece(StructureStart start, List pieces, Random random, int offsetY, int offsetZ) {
		return null;
	}
	protected StructurePiece createRightPiece(StructureStart start, List pieces, Random random, int offsetY, int offsetZ) {
		return null;
	}
}
