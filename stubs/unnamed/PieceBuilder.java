// Stand-in for the static factory of the next tunnel-system piece, which no file of the tree holds: it adds the tree's stairs piece where it fits, up to a depth and distance from the start, and lets it branch on.
package unnamed;

import java.util.List;
import java.util.Random;

public class PieceBuilder {
	public static StructurePiece buildPiece(StructurePiece start, List pieces, Random random, int x, int y, int z, int orientation, int componentType) {
		if (componentType > 8 || Math.abs(x - start.getBoundingBox().minX) > 80 || Math.abs(z - start.getBoundingBox().minZ) > 80) {
			return null;
		}
		// Only the stairs piece is tried here; the game's factory picks among several kinds of
		// piece by a random roll.
		StructureBoundingBox box = StairsPiece.createPiece(pieces, random, x, y, z, orientation);
		if (box == null) {
			return null;
		}
		StairsPiece piece = new StairsPiece(componentType + 1, random, box, orientation);
		pieces.add(piece);
		piece.addChildren(start, pieces, random);
		return piece;
	}
}
