/*
 * Builds a w×h grid of biome ids from the parent, blurring edges between cells equal to 0 and
 * non-zero cells by looking only at each cell's four diagonal neighbours. Zero cells may take a
 * neighbour's value, and non-zero cells may drop to 0; ice plains become frozen ocean instead of
 * 0.
 */
package unnamed;

public class EdgeSmoothLayer extends BiomeLayer {

	public EdgeSmoothLayer(long seed, BiomeLayer parent) {
		super(seed);
		this.parent = parent;
	}

	@Override
	public int[] getInts(int x, int y, int w, int h) {

		// One-cell border: output (col,row) is (col+1,row+1) here, its diagonals sit at offsets 0
		// and 2, and the row stride is w+2.
		int[] biomePart = parent.getInts(x - 1, y - 1, w + 2, h + 2);
		int[] result = IntCache.getIntCache(w * h);

		for (int row = 0; row < h; ++row) {
			for (int col = 0; col < w; ++col) {
				int topLeft = biomePart[col + 0 + (row + 0) * (w + 2)];
				int topRight = biomePart[col + 2 + (row + 0) * (w + 2)];
				int bottomLeft = biomePart[col + 0 + (row + 2) * (w + 2)];
				int bottomRight = biomePart[col + 2 + (row + 2) * (w + 2)];
				int center = biomePart[col + 1 + (row + 1) * (w + 2)];
				setChunkSeed(col + x, row + y);

				if (center == 0 && (topLeft != 0 || topRight != 0 || bottomLeft != 0 || bottomRight != 0)) {
					// Each non-zero diagonal replaces chosen with chance 1/chance (1, 1/2,
					// 1/3...), which gives every non-zero diagonal an equal share; the first one
					// is always taken.
					int chance = 1;
					int chosen = 1;

					if (topLeft != 0 && nextInt(chance++) == 0) chosen = topLeft;

					if (topRight != 0 && nextInt(chance++) == 0) chosen = topRight;

					if (bottomLeft != 0 && nextInt(chance++) == 0) chosen = bottomLeft;

					if (bottomRight != 0 && nextInt(chance++) == 0) chosen = bottomRight;

					if (nextInt(3) == 0) result[col + row * w] = chosen;
					else {
						if (chosen == Biome.icePlains.biomeId) result[col + row * w] = Biome.FROZEN_OCEAN.biomeId;
						else result[col + row * w] = 0;
					}
				} else {
					if (center > 0 && (topLeft == 0 || topRight == 0 || bottomLeft == 0 || bottomRight == 0)) {
						if (nextInt(5) == 0) {
							if (center == Biome.icePlains.biomeId) result[col + row * w] = Biome.FROZEN_OCEAN.biomeId;
							else result[col + row * w] = 0;
						} else result[col + row * w] = center;
					} else result[col + row * w] = center;
				}
			}
		}

		return result;
	}
}
