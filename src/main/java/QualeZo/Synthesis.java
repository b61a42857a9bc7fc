package QualeZo;

// Floor 0's curve from its line spectral pairs
class Synthesis {
	// multiplies curve[0, n) by the floor at the bark positions map[i] of ln
	static void lspToCurve(float[] curve, int[] map, int n, int ln, float[] lsp, int m, float amp, float ampOffset) {
		for (int i = 0; i < n;) {
			int k = map[i];
			double w = Math.cos(Math.PI * k / ln), p = 1, q = 1;
			for (int j = 0; j < m; j++) {
				double d = Math.cos(lsp[j]) - w;
				if ((j & 1) != 0)
					p *= 4 * d * d;
				else
					q *= 4 * d * d;
			}
			if ((m & 1) != 0) {
				p *= 1 - w * w;
				q *= .25;
			} else {
				p *= (1 - w) / 2;
				q *= (1 + w) / 2;
			}
			float v = LspFloor.inverseDb((float) (amp / Math.sqrt(p + q) - ampOffset));
			do
				curve[i++] *= v;
			while (i < n && map[i] == k);
		}
	}
}
