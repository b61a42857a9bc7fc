// Stand-in for the stronghold end room in the stronghold piece table, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class VillageHouse2 extends StrongholdPiece {
	protected VillageHouse2(int componentType) {
		super(componentType);
	}
	public static VillageHouse2 createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		// Always null; the game can return a room.
		return null;
	}
}
