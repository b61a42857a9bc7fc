// Stand-in for the village piece, which no file of the tree holds: only the members the tree calls.
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class TempleVariantPiece extends ChainedStructurePiece {
	protected TempleVariantPiece(ChunkGenerator2 start, int componentType) {
		super(start, componentType);
	}
	public static TempleVariantPiece createPiece(ChunkGenerator2 start, List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		// This always gives null, unlike the public factories, which build a piece when it fits.
		return null;
	}
}
