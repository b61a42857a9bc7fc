/*
 * Implements an LSP-based floor for the decoder. Its configuration is read from or written to a
 * bit stream, and prepare turns that configuration into a FloorState that includes a
 * frequency-to-Bark index map. Decoding a packet reads an amplitude, a codebook number and
 * cumulative LSP vectors. decode returns the LSP values with the amplitude appended, and inverse
 * later turns them into a curve through Synthesis.lspToCurve. decodeCurve does both steps at once
 * into the caller's array, using a scratch buffer shared under this object's lock.
 */
package QualeZo;

class LspFloor extends FloorBase {
	float[] curve = null;

	@Override
	void writeState(Object floorCfg, BitStream os) {
		FloorConfig cfg = (FloorConfig) floorCfg;
		os.write(cfg.order, 8);
		os.write(cfg.rate, 16);
		os.write(cfg.barkMapSize, 16);
		os.write(cfg.ampBits, 6);
		os.write(cfg.ampOffset, 8);
		os.write(cfg.bookCount - 1, 4);

		for (int i = 0; i < cfg.bookCount; i++) {
			os.write(cfg.books[i], 8);
		}

	}

	@Override
	Object readState(DecoderContext ctx, BitStream is) {

		FloorConfig cfg = new FloorConfig(this);

		cfg.order = is.read(8);
		cfg.rate = is.read(16);
		cfg.barkMapSize = is.read(16);
		cfg.ampBits = is.read(6);
		cfg.ampOffset = is.read(8);

		// Four bits hold the book count minus one, so 1 to 16 books are possible. A failed read of
		// -1 gives a count of 0, which the next check rejects.
		cfg.bookCount = is.read(4) + 1;

		// Any field below 1 invalidates the whole configuration, and null is returned instead of a
		// partial one.
		if ((cfg.order < 1) || (cfg.rate < 1) || (cfg.barkMapSize < 1) || (cfg.bookCount < 1)) {
			return null;
		}

		for (int i = 0; i < cfg.bookCount; i++) {
			cfg.books[i] = is.read(8);
			if ((cfg.books[i] < 0) || (cfg.books[i] >= ctx.codebookCount)) {
				return null;
			}
		}

		return cfg;
	}

	@Override
	Object prepare(DecodeState st, FrameInfo fi, Object floorConf) {

		DecoderContext ctx = st.info;

		FloorConfig cfg = (FloorConfig) floorConf;
		FloorState fs = new FloorState(this);

		fs.order = cfg.order;
		// The floor covers half the block, so a 256-sample block gives 128 bins.
		fs.size = ctx.blockSizes[fi.blockFlag] / 2;
		fs.mapSize = cfg.barkMapSize;
		fs.config = cfg;

		fs.lpc.init(fs.mapSize, fs.order);

		// scale makes the frequency rate/2 land on mapSize in Bark units. Each bin i therefore
		// maps to floor(bark(i*rate/2/size)*scale), capped at mapSize. Bin 0 always maps to 0
		// because bark(0) is 0.
		float scale = fs.mapSize / bark((float) (cfg.rate / 2.0));

		fs.linearMap = new int[fs.size];

		for (int i = 0; i < fs.size; i++) {
			int j_scale = (int) Math.floor(bark((float) (cfg.rate / 2.0 / fs.size * i)) * scale);
			if (j_scale >= fs.mapSize)
				j_scale = fs.mapSize;
			fs.linearMap[i] = j_scale;
		}

		return fs;
	}

	// Approximates the Bark scale position of a frequency.
	static float bark(float f) {
		return (float) (13.1 * Math.atan(f * .00074) + 2.24 * Math.atan(f * f * 1.85e-8) + 1e-4 * f);
	}

	Object createState(Object floorConf) {

		TimedValues res = new TimedValues(this);

		FloorConfig cfg = (FloorConfig) floorConf;
		res.values = new int[cfg.order];
		res.weights = new float[cfg.barkMapSize];
		res.startTime = -1;
		return res;
	}

	@Override
	void reset(Object state) {
	}

	@Override
	void clear(Object floorconf) {
	}

	@Override
	void release(Object floorconf) {
	}

	@Override
	int decodeEmpty(ItemList vb, Object vf, float[] lsp, float[] mdct, Object floorGlobal) {
		return 0;
	}

	int decodeCurve(ItemList vb, Object vf, float[] mdct) {
		FloorState vs = (FloorState) vf;
		FloorConfig info = vs.config;

		// An amplitude of 0, or a failed read, means there is no floor: the method returns 0 and
		// leaves mdct untouched.
		int amp = vb.bits.read(info.ampBits);

		if (amp > 0) {

			float last = 0.f;

			// Scales amp into the range 0 to ampOffset. With ampBits 6 the divisor is 63, so amp
			// 63 gives exactly ampOffset.
			float ampdiv = (float) amp / ((1 << info.ampBits) - 1) * info.ampOffset;

			int booknum = vb.bits.read(BitUtil.bitLength(info.bookCount));

			if (booknum == -1) {
				return (0);
			}
			if (booknum >= info.bookCount) {
				return (0);
			}

			// curve is a field reused between calls, and the lock stops two decodes on this floor
			// from using it at the same time.
			synchronized (this) {
				if ((curve == null) || (curve.length < vs.order)) {
					curve = new float[vs.order];
				} else {
					for (int c = 0; c < vs.order; c++) {
						curve[c] = 0;
					}
				}

				Codebook b = vb.context.codebooks[info.books[booknum]];

				for (int i = 0; i < vs.order; i++) {
					mdct[i] = 0.f;
				}

				for (int j = 0; j < vs.order; j += b.dimensions) {
					// If reading a vector fails, the first size entries of mdct are cleared and 0
					// reports that no floor was decoded.
					if ((b.decodeVectors(curve, j, vb.bits, 1, -1)) == -1) {
						for (int i = 0; i < vs.size; i++) {
							mdct[i] = 0.f;
						}
						return (0);
					}
				}

				// Each decoded vector is offset by the last value of the previous one.
				int j = 0;
				// For example, 2-dimensional vectors decoded as 1,2,3,4 become 1,2,5,6, because
				// the second pair has 2 added to it.
				while (j < vs.order) {
					for (int l = 0; l < b.dimensions; l++) {
						curve[j++] += last;
					}
					last = curve[j - 1];
				}

				Synthesis.lspToCurve(mdct, vs.linearMap, vs.size, vs.mapSize, curve, vs.order, ampdiv,
						info.ampOffset);

				return (1);
			}
		}
		return (0);
	}

	@Override
	Object decode(ItemList vb, Object vs, Object mem) {
		FloorState vb2 = (FloorState) vs;
		FloorConfig info = vb2.config;
		float[] lsp = null;
		if (mem instanceof float[]) {
			lsp = (float[]) mem;
		}

		int amp = vb.bits.read(info.ampBits);

		if (amp > 0) {

			float last = 0.f;

			float ampdiv = (float) amp / ((1 << info.ampBits) - 1) * info.ampOffset;

			int booknum = vb.bits.read(BitUtil.bitLength(info.bookCount));

			if (booknum == -1) {
				return null;
			}
			if (booknum >= info.bookCount) {
				return null;
			}

			Codebook b = vb.context.codebooks[info.books[booknum]];

			// mem is reused when it is a float array with room for order plus one slots, and then
			// it is zeroed over its full length; otherwise a new array is allocated.
			if ((lsp == null) || (lsp.length < vb2.order + 1)) {
				lsp = new float[vb2.order + 1];
			} else {
				for (int c = 0; c < lsp.length; c++) {
					lsp[c] = 0;
				}
			}

			for (int j = 0; j < vb2.order; j += b.dimensions) {
				// A failed value read discards this packet's floor by returning null.
				if ((b.decodeValues(lsp, j, vb.bits,
						b.dimensions)) == -1) {
					return (null);
				}
			}

			int j = 0;
			while (j < vb2.order) {
				for (int l = 0; l < b.dimensions; l++) {
					lsp[j++] += last;
				}
				last = lsp[j - 1];
			}
			// The amplitude is carried in the extra last slot.
			lsp[vb2.order] = ampdiv;
			return (lsp);
		}
		return null;
	}

	@Override
	int inverse(ItemList vb, Object vs, Object mem, float[] out) {

		FloorState vb2 = (FloorState) vs;
		FloorConfig info = vb2.config;

		// mem is the array returned by decode. When it is null, decode found no floor, so the
		// output is zeroed and 0 is returned.
		if (mem != null) {
			float[] lsp = (float[]) mem;
			float amp = lsp[vb2.order];

			Synthesis.lspToCurve(out, vb2.linearMap, vb2.size, vb2.mapSize,
					lsp, vb2.order, amp, info.ampOffset);
			return 1;
		}
		for (int i = 0; i < vb2.size; i++) {
			out[i] = 0.f;
		}
		return (0);
	}

	// Converts decibels to a linear amplitude.
	static float inverseDb(float x) {
		// Multiplies by ln(10)/20, so the result equals 10^(x/20). For example, 20 dB gives 10 and
		// -20 dB gives 0.1.
		return (float) Math.exp(x * .11512925);
	}

	// Expands line spectral pairs into polynomial coefficients.
	static void lspToPoly(float[] lsp, float[] d, int m) {
		// m2 = m/2 stages per polynomial. Even-indexed LSP angles feed pi and odd-indexed angles
		// feed qi, each as -2cos(w). Each of the m outer passes runs both cascades, with pt and qt
		// holding each stage's previous value, and writes d[i-1] as half the combined outputs.
		int i, j, m2 = m / 2;
		float[] pi = new float[m2];
		float[] qi = new float[m2];
		float[] pt = new float[m2 + 1];
		float[] p = new float[m2 + 1];
		float[] qt = new float[m2];
		float[] q = new float[m2];

		for (i = 0; i < m2; i++) {
			pi[i] = (float) (-2. * Math.cos(lsp[i * 2]));
			qi[i] = (float) (-2. * Math.cos(lsp[i * 2 + 1]));
		}

		for (i = 0; i < m2; i++) {
			pt[i] = 0;
			p[i] = 1;
			qt[i] = 0;
			q[i] = 1;
		}
		p[i] = 1;
		pt[i] = 1;

		for (i = 1; i < m + 1; i++) {
			float qSum = 0;
			float pSum = 0;
			for (j = 0; j < m2; j++) {

				float temp = pi[j] * p[j] + pt[j];
				pt[j] = p[j];
				p[j] = pSum;
				pSum += temp;

				temp = qi[j] * q[j] + qt[j];
				qt[j] = q[j];
				q[j] = qSum;
				qSum += temp;
			}

			d[i - 1] = (pSum + p[j] + qSum - pt[j]) / 2.0F;

			p[j] = pSum;
			pt[j] = qSum;
		}
	}

	static void synthesize(float[] out, float[] lsp, float amp,
			FloorState vb2, String seed, int size) {
		// The array is sized to the larger of 2*mapSize and 2*order+2. linearMap entries are at
		// most mapSize, so every lookup falls inside it.
		float[] lpc = new float[Math.max(vb2.mapSize * 2, vb2.order * 2 + 2)];
		// A nonzero amp builds a Bark-indexed kernel and resamples it onto the linear bins through
		// linearMap. A zero amp gives an all-zero output.
		if (amp != 0) {

			vb2.lpc.designKernel(lpc, lsp, amp);

			for (int i = 0; i < vb2.size; i++) {
				out[i] = lpc[vb2.linearMap[i]];
			}
		} else {
			for (int i = 0; i < vb2.size; i++) {
				out[i] = 0.f;
			}
		}
	}

}
