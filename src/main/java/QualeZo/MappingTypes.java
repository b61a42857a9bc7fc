/*
 * One class serves as the handler in handlers, the parsed mapping that read returns, and the
 * per-mode look that setup builds. inverse decodes a packet in a fixed order: each channel's floor
 * is read, coupling spreads non-silence between paired channels, each submap's residue fills its
 * channels, couplings are undone in reverse, and then each floor is applied and the MDCT run.
 * Floors must be read first because residues follow them in the packet bits.
 */
package QualeZo;

// Vorbis mapping 0: the submaps of floors and residues, and the channel coupling
class MappingTypes {
	static final MappingTypes[] handlers = {new MappingTypes()};

	int[] magnitude, angle, mux, floors, residues;
	Object[] floorLooks, residueLooks;

	Object read(DecoderContext vi, BitStream b) {
		MappingTypes m = new MappingTypes();
		// Submap count and coupling step count each sit behind a flag bit; when absent they are 1
		// and 0.
		int submaps = b.read(1) == 1 ? b.read(4) + 1 : 1, steps = b.read(1) == 1 ? b.read(8) + 1 : 0;
		// Channel numbers are read with the bit count BitUtil.bitLength gives for channels - 1.
		int bits = BitUtil.bitLength(vi.channels - 1);
		m.magnitude = new int[steps];
		m.angle = new int[steps];
		for (int i = 0; i < steps; i++) {
			int a = m.magnitude[i] = b.read(bits), c = m.angle[i] = b.read(bits);
			// A coupling pair must name two distinct existing channels; a is the magnitude channel
			// and c the angle channel.
			if (a < 0 || c < 0 || a == c || a >= vi.channels || c >= vi.channels)
				return null;
		}
		// Two reserved bits must be 0.
		if (b.read(2) != 0)
			return null;
		m.mux = new int[vi.channels];
		// mux is read only when there is more than one submap; otherwise every channel stays on
		// submap 0.
		for (int i = 0; submaps > 1 && i < vi.channels; i++)
			if ((m.mux[i] = b.read(4)) < 0 || m.mux[i] >= submaps)
				return null;
		m.floors = new int[submaps];
		m.residues = new int[submaps];
		for (int i = 0; i < submaps; i++) {
			// Each submap's 8-bit time field is read and ignored.
			b.read(8);
			if ((m.floors[i] = b.read(8)) < 0 || m.floors[i] >= vi.floors.length || (m.residues[i] = b.read(8)) < 0
					|| m.residues[i] >= vi.residues.length)
				return null;
		}
		return m;
	}

	// the mapping set up for one mode
	Object setup(DecodeState vd, FrameInfo mode, Object cfg) {
		// The arrays are shared with the parsed mapping rather than copied.
		MappingTypes m = (MappingTypes) cfg, l = new MappingTypes();
		DecoderContext vi = vd.info;
		l.magnitude = m.magnitude;
		l.angle = m.angle;
		l.mux = m.mux;
		l.floors = m.floors;
		l.residues = m.residues;
		l.floorLooks = new Object[m.floors.length];
		// Sized by floors.length, which equals the residue count since both are per submap.
		l.residueLooks = new Object[m.floors.length];
		for (int i = 0; i < m.floors.length; i++) {
			int f = m.floors[i], r = m.residues[i];
			l.floorLooks[i] = DecoderContext.FLOORS[vi.floorTypes[f]].prepare(vd, mode, vi.floors[f]);
			l.residueLooks[i] = DecoderContext.RESIDUES[vi.residueTypes[r]].setup(vd, mode, vi.residues[r]);
		}
		return l;
	}

	// decodes the packet in vb into the block vb.floorCurves, not yet windowed
	int inverse(ItemList vb, Object look) {
		MappingTypes l = (MappingTypes) look;
		DecoderContext vi = vb.context.info;
		int ch = vi.channels, half = vb.blockSize / 2;
		float[][] pcm = vb.floorCurves;
		// Floor data per channel, null for a silent one.
		Object[] memo = new Object[ch];
		int[] nonzero = new int[ch];
		for (int i = 0; i < ch; i++) {
			int s = l.mux[i];
			memo[i] = DecoderContext.FLOORS[vi.floorTypes[l.floors[s]]].decode(vb, l.floorLooks[s], null);
			nonzero[i] = memo[i] != null ? 1 : 0;
		}
		// If either channel of a pair has a floor, both count as non-silent so the residue decodes
		// both.
		for (int i = 0; i < l.magnitude.length; i++)
			if (nonzero[l.magnitude[i]] + nonzero[l.angle[i]] != 0)
				nonzero[l.magnitude[i]] = nonzero[l.angle[i]] = 1;
		for (int s = 0; s < l.floors.length; s++) {
			float[][] bundle = new float[ch][];
			int[] used = new int[ch];
			int k = 0;
			// The channels of submap s are packed in channel order into bundle with their flags,
			// and k ends as their count.
			for (int i = 0; i < ch; i++)
				if (l.mux[i] == s) {
					used[k] = nonzero[i];
					bundle[k++] = pcm[i];
				}
			DecoderContext.RESIDUES[vi.residueTypes[l.residues[s]]].decodeSelected(vb, l.residueLooks[s], bundle, used, k);
		}
		// Runs in reverse, the opposite order to the coupling steps; for example, m 3 with a 2
		// gives angle 1 and magnitude 3, while m 3 with a -2 gives angle 3 and magnitude 1.
		for (int i = l.magnitude.length - 1; i >= 0; i--) {
			float[] pm = pcm[l.magnitude[i]], pa = pcm[l.angle[i]];
			for (int j = 0; j < half; j++) {
				float m = pm[j], a = pa[j];
				if (a > 0)
					pa[j] = m > 0 ? m - a : m + a;
				else {
					pa[j] = m;
					pm[j] = m > 0 ? m + a : m - a;
				}
			}
		}
		// The floor multiplies the first half, then backward expands that half-spectrum into the
		// full block.
		for (int i = 0; i < ch; i++) {
			int s = l.mux[i];
			DecoderContext.FLOORS[vi.floorTypes[l.floors[s]]].inverse(vb, l.floorLooks[s], memo[i], pcm[i]);
			Mdct.backward(pcm[i], vb.blockSize);
		}
		return 0;
	}
}
