// Stand-in for the fortress corridor crossing piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class CrossingPiece extends VillagePiece2 {
	protected CrossingPiece(int componentType) {
		super(componentType);
	}
	public static CrossingPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		// Always null. The game builds the piece when its box fits among the others.
		return null;
	}
}
