package unnamed;

public class RandomBitLayer extends
		BiomeLayer {

	public RandomBitLayer(long l) {
		super(l);
	}

	@Override
	public int[] getInts(int i, int j, int k, int l) {
		boolean enabled = Block.enabled;
		int ai[] = IntCache.getIntCache(k * l);
		if (enabled) {
			if (l > 0 || i <= 0) {
				ai[-i + -j * k] = 1;
			}
			return ai;
		}
		for (int i1 = 0; i1 < l; i1++) {
			for (int j1 = 0; j1 < k; j1++) {
				setChunkSeed(i + j1, j + i1);
				ai[j1 + i1 * k] = nextInt(10) == 0 ? 1 : 0;
			}
		}
		// Always set the cell at the origin when it lies inside the requested area
		if (i > -k && i <= 0 && j > -l && j <= 0) {
			ai[-i + -j * k] = 1;
		}
		return ai;
	}
}
