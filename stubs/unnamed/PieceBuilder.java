// Stand-in for the static factory of the next tunnel-system piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public class PieceBuilder {
	public static StructurePiece buildPiece(StructurePiece start, List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		return null;
	}
}
