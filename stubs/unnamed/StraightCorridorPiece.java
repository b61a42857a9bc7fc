// Stand-in for the fortress corridor piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class StraightCorridorPiece extends VillagePiece2 {
	protected StraightCorridorPiece(int componentType) {
		super(componentType);
	}
	public static StraightCorridorPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		// This always gives null, while the public factories return a new piece whenever its box
		// fits.
		return null;
	}
}
