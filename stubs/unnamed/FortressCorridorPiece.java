// Stand-in for the fortress corridor piece in the fortress secondary piece table, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class FortressCorridorPiece extends VillagePiece2 {
	protected FortressCorridorPiece(int componentType) {
		super(componentType);
	}
	/**
	 * Always null here; the real factory returns a new piece whenever its box fits.
	 */
	public static FortressCorridorPiece createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		return null;
	}
}
