/*
 * The same class serves as the handler in DecoderContext.FLOORS and as the parsed setup, which
 * readState returns and prepare passes on unchanged. readState reads the partition classes and the
 * X list, then precomputes an ascending order and each point's nearest lower and higher neighbour
 * among earlier points. decode reads each point's Y as an offset from a prediction along its
 * neighbours, and inverse draws segments between points in X order, multiplying the spectrum by DB
 * along them.
 */
package QualeZo;

import java.util.Arrays;

// Vorbis floor 1: a curve of line segments on a dB scale
class LineFloor extends FloorBase {
	/**
	 * Y range for multipliers 1 to 4, indexed by multiplier - 1.
	 */
	static final int[] RANGES = {256, 128, 86, 64};
	/**
	 * DB[y] grows geometrically from the constant at 0 to exactly 1 at 255, so each y step scales
	 * by the same ratio.
	 */
	static final float[] DB = new float[256];
	static {
		for (int i = 0; i < 256; i++)
			DB[i] = (float) Math.pow(1.0649863e-07, (255 - i) / 255.0);
	}

	int multiplier;
	/**
	 * x holds the point positions: 0 and 1 << bits first, then those read per partition; low and
	 * high index each point's neighbours.
	 */
	int[] partClass, classDim, classSubs, classBook, x, sorted, low, high;
	int[][] subBooks;

	@Override
	void writeState(Object cfg, BitStream b) {
		LineFloor f = (LineFloor) cfg;
		b.write(f.partClass.length, 5);
		for (int c : f.partClass)
			b.write(c, 4);
		for (int c = 0; c < f.classDim.length; c++) {
			b.write(f.classDim[c] - 1, 3);
			b.write(f.classSubs[c], 2);
			if (f.classSubs[c] > 0)
				b.write(f.classBook[c], 8);
			// Sub-book indexes go out plus one, matching the minus one in readState, so -1 (no
			// book) is written as 0.
			for (int k : f.subBooks[c])
				b.write(k + 1, 8);
		}
		b.write(f.multiplier - 1, 2);
		int bits = BitUtil.bitLength(f.x[1] - 1);
		b.write(bits, 4);
		for (int i = 2; i < f.x.length; i++)
			b.write(f.x[i], bits);
	}

	@Override
	Object readState(DecoderContext vi, BitStream b) {
		LineFloor f = new LineFloor();
		int parts = b.read(5), classes = 0;
		f.partClass = new int[parts];
		// The class count is one more than the highest class index used.
		for (int i = 0; i < parts; i++)
			classes = Math.max(classes, (f.partClass[i] = b.read(4)) + 1);
		f.classDim = new int[classes];
		f.classSubs = new int[classes];
		f.classBook = new int[classes];
		f.subBooks = new int[classes][];
		for (int c = 0; c < classes; c++) {
			f.classDim[c] = b.read(3) + 1;
			// There are 2^classSubs sub-books per class; with classSubs 0 there is one sub-book
			// and no master book.
			f.subBooks[c] = new int[1 << (f.classSubs[c] = b.read(2))];
			if (f.classSubs[c] > 0 && (f.classBook[c] = b.read(8)) >= vi.codebookCount)
				return null;
			// Stored minus one, so a 0 read means that value takes no book.
			for (int k = 0; k < f.subBooks[c].length; k++)
				if ((f.subBooks[c][k] = b.read(8) - 1) >= vi.codebookCount)
					return null;
		}
		f.multiplier = b.read(2) + 1;
		// n starts at 2 for the two fixed end points, then adds each partition's class dimension.
		int bits = b.read(4), n = 2;
		for (int c : f.partClass)
			n += f.classDim[c];
		f.x = new int[n];
		f.x[1] = 1 << bits;
		for (int p = 0, i = 2; p < parts; p++)
			for (int j = 0; j < f.classDim[f.partClass[p]]; j++)
				f.x[i++] = b.read(bits);
		f.sorted = new int[n];
		f.low = new int[n];
		f.high = new int[n];
		// Insertion sort keeps sorted in ascending x, and the neighbour scan looks only at points
		// j < i, starting from low 0 and high 1; for example, x = 0, 128, 64, 32 gives point 3 low
		// 0 and high 2.
		for (int i = 0; i < n; i++) {
			int j = i;
			for (; j > 0 && f.x[f.sorted[j - 1]] > f.x[i]; j--)
				f.sorted[j] = f.sorted[j - 1];
			f.sorted[j] = i;
			f.high[i] = 1;
			for (j = 0; j < i; j++) {
				if (f.x[j] < f.x[i] && f.x[j] > f.x[f.low[i]])
					f.low[i] = j;
				if (f.x[j] > f.x[i] && f.x[j] < f.x[f.high[i]])
					f.high[i] = j;
			}
		}
		return f;
	}

	@Override
	Object prepare(DecodeState vd, FrameInfo mode, Object cfg) {
		// The setup needs no per-mode state, so it serves as its own look.
		return cfg;
	}

	// the final Y of each point; a point that draws no line is marked with 0x8000
	@Override
	Object decode(ItemList vb, Object look, Object mem) {
		LineFloor f = (LineFloor) look;
		BitStream b = vb.bits;
		Codebook[] books = vb.context.codebooks;
		// A 0 bit means the channel has no floor in this packet, and null tells the mapping it is
		// silent.
		if (b.read(1) != 1)
			return null;
		// The Y values at x 0 and x[1] are read raw, using the bit count for range - 1.
		int range = RANGES[f.multiplier - 1], bits = BitUtil.bitLength(range - 1);
		int[] y = new int[f.x.length];
		if ((y[0] = b.read(bits)) < 0 || (y[1] = b.read(bits)) < 0)
			return null;
		for (int p = 0, i = 2; p < f.partClass.length; p++) {
			int c = f.partClass[p], sub = f.classSubs[c];
			// A class with sub-books reads one master entry whose bits, sub at a time, pick each
			// dimension's book; for example, sub 2 and val 6 use subBooks[c][2], then [1].
			int val = sub > 0 ? books[f.classBook[c]].readEntry(b) : 0;
			if (val < 0)
				return null;
			for (int j = 0; j < f.classDim[c]; j++, val >>>= sub) {
				int book = f.subBooks[c][val & (1 << sub) - 1];
				// A -1 book gives Y 0, meaning no delta for that point.
				if ((y[i++] = book < 0 ? 0 : books[book].readEntry(b)) < 0)
					return null;
			}
		}
		// In stream order, each raw Y becomes a final Y predicted from the line between its low
		// and high neighbours, which come earlier and are already final.
		for (int i = 2; i < y.length; i++) {
			int lo = f.low[i], hi = f.high[i], v = y[i];
			int pred = point(f.x[lo], y[lo] & 0x7fff, f.x[hi], y[hi] & 0x7fff, f.x[i]);
			int hiroom = range - pred, loroom = pred, room = Math.min(hiroom, loroom) * 2;
			// A zero delta keeps the prediction and flags the point.
			if (v == 0) {
				y[i] = pred | 0x8000;
				continue;
			}
			// Both neighbours of a point with a real delta lose their flag, so they draw lines
			// after all.
			y[lo] &= 0x7fff;
			y[hi] &= 0x7fff;
			// Deltas within twice the smaller room alternate around pred, odd going down and even
			// going up; for example, pred 40 with v 3 gives 38 and v 4 gives 42. Larger deltas
			// spill only to the roomier side.
			if (v >= room)
				y[i] = hiroom > loroom ? v - loroom + pred : pred - v + hiroom - 1;
			else
				y[i] = (v & 1) != 0 ? pred - (v + 1) / 2 : pred + v / 2;
		}
		return y;
	}

	/**
	 * Integer line value at x, with the offset's magnitude truncated; for example, (0,10) to (8,2)
	 * at x 3 gives off 3, so 7.
	 */
	static int point(int x0, int y0, int x1, int y1, int x) {
		int dy = y1 - y0, off = Math.abs(dy) * (x - x0) / (x1 - x0);
		return dy < 0 ? y0 - off : y0 + off;
	}

	@Override
	int inverse(ItemList vb, Object look, Object mem, float[] out) {
		int n = vb.blockSize / 2;
		// A null floor means a silent channel, whose half-spectrum becomes zero.
		if (mem == null) {
			Arrays.fill(out, 0, n, 0);
			return 0;
		}
		LineFloor f = (LineFloor) look;
		int[] y = (int[]) mem;
		// Y values are scaled by multiplier to index DB.
		int lx = 0, ly = y[0] * f.multiplier;
		// sorted[0] is point 0 at x 0, which seeds lx and ly; the walk skips flagged points, so
		// each segment starts where the last drawn one ended.
		for (int k = 1; k < y.length; k++) {
			int i = f.sorted[k];
			if (y[i] < 0x8000) {
				line(lx, ly, f.x[i], y[i] * f.multiplier, out, n);
				lx = f.x[i];
				ly = y[i] * f.multiplier;
			}
		}
		// Past the last point the level stays flat up to n.
		if (lx < n)
			line(lx, ly, n, ly, out, n);
		return 1;
	}

	// multiplies d[x0, min(x1, n)) by the dB line from (x0, y0) to (x1, y1)
	static void line(int x0, int y0, int x1, int y1, float[] d, int n) {
		// Stepping in the style of Bresenham: base is the whole-step slope, and the error term
		// adds the remainder and steps one unit further when it reaches adx; for example, (0,0) to
		// (4,6) has base 1 and ady 2, and y goes 0, 1, 3, 4.
		int dy = y1 - y0, adx = x1 - x0, base = dy / adx, sy = dy < 0 ? base - 1 : base + 1;
		int ady = Math.abs(dy) - Math.abs(base) * adx, err = 0;
		for (int x = x0, y = y0; x < x1 && x < n; x++) {
			d[x] *= DB[y];
			if ((err += ady) >= adx) {
				err -= adx;
				y += sy;
			} else
				y += base;
		}
	}
}
