/*
 * backward folds the half-spectrum into n/4 complex values, runs an in-place radix-2 FFT, turns
 * the result into a DCT-IV of length n/2, and unfolds that into n samples with the MDCT's sign
 * symmetry. n must be a power of two so that the bit reversal covers every index.
 */
package QualeZo;

// Inverse MDCT of a block: a DCT-IV of its half, computed with a complex FFT of a quarter
class Mdct {
	// d[0, n/2) holds the spectrum; d[0, n) gets the block
	static void backward(float[] d, int n) {
		int m = n / 2, k = n / 4;
		double[] re = new double[k], im = new double[k];
		for (int j = 0; j < k; j++) {
			// Pairs even coefficients from the front with odd ones from the back and rotates them
			// by w = π(j + 1/4)/m.
			double w = Math.PI * (j + .25) / m, c = Math.cos(w), s = Math.sin(w), a = d[2 * j], b = d[m - 1 - 2 * j];
			re[j] = a * c + b * s;
			im[j] = b * c - a * s;
		}
		fft(re, im);
		float[] u = new float[m];
		for (int j = 0; j < k; j++) {
			double w = Math.PI * j / m, c = Math.cos(w), s = Math.sin(w);
			u[2 * j] = (float) (re[j] * c + im[j] * s);
			u[m - 1 - 2 * j] = (float) (re[j] * s - im[j] * c);
		}
		// The first quarter copies u's second half, the middle half is all of u reversed and
		// negated, and the last quarter is u's first half negated; for example, n 8 gives u2, u3,
		// -u3, -u2, -u1, -u0, -u0, -u1.
		for (int i = 0; i < n; i++)
			d[i] = i < m / 2 ? u[i + m / 2] : i < 3 * m / 2 ? -u[3 * m / 2 - 1 - i] : -u[i - 3 * m / 2];
	}

	static void fft(double[] re, double[] im) {
		int n = re.length;
		// Bit-reversal permutation: j is i with its bits reversed, counted up from the top bit,
		// and each pair swaps once when i < j.
		for (int i = 1, j = 0; i < n; i++) {
			int bit = n >> 1;
			for (; (j & bit) != 0; bit >>= 1)
				j ^= bit;
			j ^= bit;
			if (i < j) {
				double t = re[i];
				re[i] = re[j];
				re[j] = t;
				t = im[i];
				im[i] = im[j];
				im[j] = t;
			}
		}
		for (int len = 2; len <= n; len <<= 1) {
			// The twiddle is e^(-2πi/len), advanced by complex multiplication rather than new sine
			// calls.
			double wr = Math.cos(2 * Math.PI / len), wi = -Math.sin(2 * Math.PI / len);
			for (int i = 0; i < n; i += len) {
				double cr = 1, ci = 0;
				for (int j = i; j < i + len / 2; j++) {
					int h = j + len / 2;
					double xr = re[h] * cr - im[h] * ci, xi = re[h] * ci + im[h] * cr, t = cr * wr - ci * wi;
					re[h] = re[j] - xr;
					im[h] = im[j] - xi;
					re[j] += xr;
					im[j] += xi;
					ci = cr * wi + ci * wr;
					cr = t;
				}
			}
		}
	}
}
