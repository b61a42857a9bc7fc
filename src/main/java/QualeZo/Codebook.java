/*
 * Reads one codebook from setup-header bits into a binary decoding tree and an optional table of
 * entry vectors, then serves the floor and residue decoders through readEntry, which walks the
 * tree one bit at a time. Tree building with add and done gives each used entry, in entry order,
 * the leftmost free leaf at its length. The decode methods differ only in where each looked-up
 * vector lands and whether it replaces, adds or multiplies. Malformed or exhausted input is
 * reported as null from read and -1 from the decoders.
 */
package QualeZo;

// A Vorbis codebook: the Huffman tree of its entries and the value vector of each entry
class Codebook {
	int dimensions;
	int[] tree; // child pairs per node; a leaf holds -(entry + 1), 0 is no child
	/**
	 * full[n] becomes true once every leaf below node n is taken, so add skips that subtree.
	 */
	boolean[] full;
	/**
	 * Next free node index; node 0 is the root, so allocation starts at 1.
	 */
	int nodes = 1;
	/**
	 * entries * dimensions floats, row e holding entry e's vector; stays null for lookup type 0.
	 */
	float[] values;

	static Codebook read(BitStream b) {
		Codebook c = new Codebook();
		if (b.read(24) != 0x564342)
			return null;
		int dim = c.dimensions = b.read(16), entries = b.read(24);
		if (dim < 1 || entries < 1)
			return null;
		int[] lengths = new int[entries];
		// Ordered form: lengths rise by one per run, and each run's count is read with the bit
		// count BitUtil.bitLength gives for the entries still left.
		if (b.read(1) != 0) {
			for (int i = 0, len = b.read(5) + 1; i < entries; len++) {
				int num = b.read(BitUtil.bitLength(entries - i));
				// Rejects a run that overshoots the entry count, a negative count from exhausted
				// input, or a length above 32.
				if (num < 0 || i + num > entries || len > 32)
					return null;
				while (num-- > 0)
					lengths[i++] = len;
			}
		} else {
			// Unordered form: each length is 5 bits plus one; in sparse mode a flag bit first says
			// whether the entry is used, and unused entries get length 0.
			boolean sparse = b.read(1) != 0;
			for (int i = 0; i < entries; i++)
				lengths[i] = !sparse || b.read(1) != 0 ? b.read(5) + 1 : 0;
		}
		// The sum of all lengths bounds the inner nodes the tree can need, which sizes tree (two
		// child slots per node) and full.
		int sum = 0, used = 0;
		for (int len : lengths) {
			sum += len;
			used += len > 0 ? 1 : 0;
		}
		c.tree = new int[2 * sum + 2];
		c.full = new boolean[sum + 1];
		for (int i = 0; i < entries; i++)
			if (lengths[i] > 0 && !c.add(0, lengths[i], i))
				return null;
		// With a single used entry, the root holds the same leaf on both branches, so either bit
		// decodes it.
		if (used == 1)
			c.tree[1] = c.tree[0];
		// Lookup type 0 has no vectors; type 1 builds each entry's components from a shared
		// lattice of multiplicands; type 2 reads one multiplicand per component.
		int type = b.read(4);
		if (type == 1 || type == 2) {
			float min = float32(b.read(32)), delta = float32(b.read(32));
			int bits = b.read(4) + 1, n = entries * dim;
			boolean seq = b.read(1) != 0;
			if (type == 1) {
				// For type 1 the multiplicand count is the largest n with n^dim <= entries, and
				// the two loops correct floating-point error in the root; for example, entries 81
				// and dim 4 give n 3.
				n = (int) Math.pow(entries, 1. / dim);
				while (Math.pow(n + 1, dim) <= entries)
					n++;
				while (Math.pow(n, dim) > entries)
					n--;
			}
			int[] mult = new int[n];
			for (int i = 0; i < n; i++)
				mult[i] = b.read(bits);
			c.values = new float[entries * dim];
			for (int e = 0; e < entries; e++) {
				float last = 0;
				long div = 1;
				for (int i = 0; i < dim; i++, div *= n) {
					// Type 1 uses digit i of e in base n; for example, with n 3 and e 5, dim 3
					// takes mult[2], mult[1], mult[0]. Each value is mult * delta + min, plus the
					// previous component when seq is set.
					c.values[e * dim + i] = mult[type == 1 ? (int) (e / div % n) : e * dim + i] * delta + min + last;
					if (seq)
						last = c.values[e * dim + i];
				}
			}
		} else if (type != 0)
			return null;
		return c;
	}

	static float float32(int x) {
		int m = x & 0x1fffff;
		// The mantissa is bits 0 to 20, the exponent bits 21 to 30, and a set sign bit negates the
		// mantissa.
		return (float) Math.scalb((double) (x < 0 ? -m : m), ((x >>> 21) & 0x3ff) - 788);
	}

	// puts entry e on the leftmost free leaf at the given depth below node
	boolean add(int node, int depth, int e) {
		for (int bit = 0; bit < 2; bit++) {
			int i = node * 2 + bit, c = tree[i];
			// At the target depth a slot is usable only if it is empty; above it, a leaf or a full
			// subtree is skipped.
			if (depth == 1 ? c != 0 : c < 0 || c > 0 && full[c])
				continue;
			// An empty slot above the target depth gets a fresh node, where the recursion always
			// succeeds; an existing node is tried, and if it has no room the loop moves on to the
			// right slot.
			if (depth == 1)
				tree[i] = -e - 1;
			else if (c == 0)
				add(tree[i] = nodes++, depth - 1, e);
			else if (!add(c, depth - 1, e))
				continue;
			// Recomputed after each insertion, so a filled subtree is marked and later lengths
			// route around it.
			full[node] = done(tree[node * 2]) && done(tree[node * 2 + 1]);
			return true;
		}
		// False means no free leaf remains at that depth, so the lengths over-fill the tree and
		// read returns null.
		return false;
	}

	boolean done(int c) {
		return c < 0 || c > 0 && full[c];
	}

	int readEntry(BitStream b) {
		int node = 0;
		do {
			int bit = b.read(1);
			if (bit < 0)
				return -1;
			// The loop continues on inner nodes (positive) and ends on a leaf (negative) or an
			// empty slot (0); only a leaf yields an entry, and a -1 bit from exhausted input ends
			// at once.
			node = tree[node * 2 + bit];
		} while (node > 0);
		return node < 0 ? -node - 1 : -1;
	}

	// one vector, set (addmul < 0), added (0) or multiplied (> 0) at every step-th place
	int decodeVectors(float[] a, int off, BitStream b, int step, int addmul) {
		// readEntry's -1 times dimensions stays negative, so a single check catches it; otherwise
		// e is the entry's row offset into values.
		int e = readEntry(b) * dimensions;
		if (e < 0)
			return -1;
		for (int i = 0; i < dimensions; i++) {
			int k = off + i * step;
			a[k] = addmul < 0 ? values[e + i] : addmul == 0 ? a[k] + values[e + i] : a[k] * values[e + i];
		}
		return 0;
	}

	// sets n values
	int decodeValues(float[] a, int off, BitStream b, int n) {
		for (int i = 0; i < n;) {
			int e = readEntry(b) * dimensions;
			if (e < 0)
				return -1;
			// Stops mid-vector once n values are set, so n need not be a multiple of dimensions.
			for (int j = 0; j < dimensions && i < n; j++)
				a[off + i++] = values[e + j];
		}
		return 0;
	}

	// residue 0: the vectors add interleaved over n values
	int decodeVector(float[] a, int off, BitStream b, int n) {
		// Component k of vector j goes to off + j + k*step; for example, with n 8 and dimensions
		// 2, step is 4, the first vector fills 0 and 4, and the next fills 1 and 5.
		int step = n / dimensions;
		for (int j = 0; j < step; j++) {
			int e = readEntry(b) * dimensions;
			if (e < 0)
				return -1;
			for (int k = 0; k < dimensions; k++)
				a[off + j + k * step] += values[e + k];
		}
		return 0;
	}

	// residue 1: the vectors add one after the other
	int decodeAddVector(float[] a, int off, BitStream b, int n) {
		for (int i = 0; i < n;) {
			int e = readEntry(b) * dimensions;
			if (e < 0)
				return -1;
			for (int k = 0; k < dimensions; k++)
				a[off + i++] += values[e + k];
		}
		return 0;
	}

	// residue 2: values [off, off + n) of the channels interleaved
	int decodeAddVectors(float[][] a, int off, int ch, BitStream b, int n) {
		for (int i = off; i < off + n;) {
			int e = readEntry(b) * dimensions;
			if (e < 0)
				return -1;
			// Flat index i maps to channel i % ch at position i / ch; for example, with ch 2, i 7
			// lands in channel 1 at 3.
			for (int k = 0; k < dimensions; k++, i++)
				a[i % ch][i / ch] += values[e + k];
		}
		return 0;
	}
}
