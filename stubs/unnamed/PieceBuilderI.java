// Stand-in for the stronghold piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class PieceBuilderI extends StrongholdPiece {
	protected PieceBuilderI(int componentType) {
		super(componentType);
	}
	public static PieceBuilderI createPiece(List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		// Always null here, so this piece is never placed; the game's factory returns a new piece
		// when its box fits.
		return null;
	}
}
