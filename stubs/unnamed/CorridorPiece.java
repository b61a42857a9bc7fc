// Stand-in for the stronghold corridor piece in the stronghold piece table, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class CorridorPiece extends StrongholdPiece {
	protected CorridorPiece(int componentType) {
		super(componentType);
	}
	public static CorridorPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		return null;
	}
}
