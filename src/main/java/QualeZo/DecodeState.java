/*
 * Built once from a fully read DecoderContext, it sets up each mode's mapping and keeps
 * per-channel overlap between packets. For each decoded block, blockIn applies the window, adds
 * the stored right half of the previous block to this one, and keeps this block's right half for
 * the next call, so blocks must arrive in stream order.
 */
package QualeZo;

// Synthesis of a Vorbis stream: each mode set up, and the overlap of each block with the one before
public class DecodeState {
	DecoderContext info;
	int encodeMode;
	int modeBits;
	Object[] modeLooks;
	Codebook[] codebooks;

	public float[][] pcm;
	float[][] overlap;
	int lastSize;
	long samples;

	public DecodeState(DecoderContext vi) {
		info = vi;
		codebooks = vi.books;
		// The bit count needed to index any mode.
		modeBits = BitUtil.bitLength(vi.modes.length - 1);
		modeLooks = new Object[vi.modes.length];
		for (int i = 0; i < modeLooks.length; i++) {
			int m = vi.modes[i].mapping;
			// Each mode gets a look built by the handler for its mapping's type.
			modeLooks[i] = MappingTypes.handlers[vi.mappingTypes[m]].setup(this, vi.modes[i], vi.mappings[m]);
		}
		overlap = new float[vi.channels][];
	}

	// windows the block decoded into vb and adds it to the one before; returns the count of samples
	// now finished in pcm[channel][0, count)
	public int blockIn(ItemList vb) {
		// count spans from the previous block's centre to this one's, a quarter of each block; the
		// first block yields 0. For example, 256 then 2048 gives 64 + 512 = 576.
		int n = vb.blockSize, s = info.blockSizes[0] / 2, count = lastSize == 0 ? 0 : lastSize / 4 + n / 4;
		// Each slope is s wide when floorClass is non-zero and flag (left) or zeroFlag (right) is
		// 0; otherwise it is half the block.
		int ln = vb.floorClass != 0 && vb.flag == 0 ? s : n / 2, rn = vb.floorClass != 0 && vb.zeroFlag == 0 ? s : n / 2;
		// ls and rs are where the slopes start, centred on the quarter and three-quarter points.
		int ls = n / 4 - ln / 2, rs = n * 3 / 4 - rn / 2;
		pcm = new float[info.channels][count];
		for (int c = 0; c < info.channels; c++) {
			float[] d = vb.floorCurves[c];
			for (int i = 0; i < n; i++)
				d[i] *= i < ls || i >= rs + rn ? 0 : i < ls + ln ? slope(i - ls, ln) : i < rs ? 1 : slope(rs + rn - 1 - i, rn);
			// p walks the stored overlap and q walks this block from n/4 - lastSize/4; a negative
			// q or a p past lastSize contributes nothing.
			for (int k = 0, p = lastSize / 2, q = n / 4 - lastSize / 4; k < count; k++, p++, q++)
				pcm[c][k] = (p < lastSize ? overlap[c][p - lastSize / 2] : 0) + (q >= 0 ? d[q] : 0);
			// Keeps the right half for the next block's overlap; the copy stays valid when d is
			// reused.
			overlap[c] = java.util.Arrays.copyOfRange(d, n / 2, n);
		}
		lastSize = n;
		// When the packet marks an end position, output is cut so the running total stops at
		// startSample.
		if (vb.offset != 0 && vb.startSample >= 0 && samples + count > vb.startSample)
			count = (int) Math.max(0, vb.startSample - samples);
		samples += count;
		return count;
	}

	/**
	 * The Vorbis power-sine window slope, rising from near 0 to near 1 over n samples.
	 */
	static float slope(int i, int n) {
		double s = Math.sin((i + .5) / n * Math.PI / 2);
		return (float) Math.sin(Math.PI / 2 * s * s);
	}
}
