/*
 * init must run before transform: it fills cosine and sine tables whose length sets the size n.
 * transform evaluates every output sum directly in O(n^2) and writes the results back over d.
 */
package QualeZo;

// Real inverse DFT, unnormalised, of halfcomplex data: r0, r1, i1, r2, i2, ... (and r(n/2) last for even n)
class Fft {
	float[] cos, sin;

	void init(int n) {
		cos = new float[n];
		sin = new float[n];
		for (int i = 0; i < n; i++) {
			cos[i] = (float) Math.cos(2 * Math.PI * i / n);
			sin[i] = (float) Math.sin(2 * Math.PI * i / n);
		}
	}

	void clear() {
		cos = sin = null;
	}

	void transform(float[] d) {
		int n = cos.length;
		float[] out = new float[n];
		for (int j = 0; j < n; j++) {
			// The DC term, plus for even n the last term with alternating sign.
			double s = d[0] + (n % 2 == 0 ? (j % 2 == 0 ? d[n - 1] : -d[n - 1]) : 0);
			for (int k = 1; 2 * k < n; k++) {
				// The long product keeps j * k from overflowing before the reduction mod n picks
				// the table entry.
				int t = (int) ((long) j * k % n);
				s += 2 * (d[2 * k - 1] * cos[t] - d[2 * k] * sin[t]);
			}
			out[j] = (float) s;
		}
		System.arraycopy(out, 0, d, 0, n);
	}
}
