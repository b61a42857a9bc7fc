/*
 * Collects a stream's setup from headerIn, which takes the three header packets in order; headers
 * counts those accepted, and a packet out of order is refused without changing the count. The
 * identification header fills channels, rate and block sizes, the comment header is only checked,
 * and the setup header builds the codebooks, floors, residues, mappings and modes that DecodeState
 * later reads. FLOORS and RESIDUES are indexed by the type number read from the stream.
 */
package QualeZo;

import com.jcraft.jogg.Packet;

// A Vorbis stream's setup, read from its three header packets
public class DecoderContext {
	static boolean strictMode;
	static final FloorBase[] FLOORS = {new LspFloor(), new LineFloor()};
	/**
	 * Residue types 0, 1 and 2 share ResidueCodec's readers; the overrides change only which
	 * channels decode.
	 */
	static final ResidueBase[] RESIDUES = {new ResidueCodec(), new ResidueCodec() {
		@Override
		int decodeSelected(ItemList vb, Object vl, float[][] in, int[] no, int ch) {
			// Moves the non-silent channels to the front of in and decodes only those.
			int nz = 0;
			for (int i = 0; i < ch; i++)
				if (no[i] != 0)
					in[nz++] = in[i];
			return nz != 0 ? decodeVectors(vb, vl, in, nz, 1) : 0;
		}
	}, new ResidueCodec() {
		@Override
		int decodeSelected(ItemList vb, Object vl, float[][] in, int[] no, int ch) {
			// Decodes all ch channels interleaved as soon as any one is non-silent; when all are
			// silent nothing is read.
			for (int i = 0; i < ch; i++)
				if (no[i] != 0)
					return decodeVectorsFlat(vb, vl, in, ch);
			return 0;
		}
	}};

	public int channels, rate, headers;
	int[] blockSizes = new int[2];
	int codebookCount;
	Codebook[] books;
	int[] floorTypes, residueTypes, mappingTypes;
	Object[] floors, residues, mappings;
	FrameInfo[] modes;

	// reads the next of the identification, comment and setup headers: 0, or -1 if op is not that header
	public int headerIn(Packet op) {
		BitStream b = new BitStream();
		b.readinit(op.packet_base, op.packet, op.bytes);
		// A type byte, then the six bytes of the word vorbis.
		int type = b.read(8);
		for (int i = 0; i < 6; i++)
			if (b.read(8) != "vorbis".charAt(i))
				return -1;
		// headers * 2 + 1 makes 1, 3 and 5 the only accepted types, each once and in that order.
		if (type != headers * 2 + 1)
			return -1;
		if (type == 1) {
			// The version must be 0, and channels and rate must be positive.
			if (b.read(32) != 0 || (channels = b.read(8)) < 1 || (rate = b.read(32)) < 1)
				return -1;
			// Skips the three 32-bit bitrate fields.
			b.adv(96);
			// Block sizes come as powers of two; they must lie in 64 to 8192 with short not above
			// long, and a framing bit of 1 must follow.
			blockSizes[0] = 1 << b.read(4);
			blockSizes[1] = 1 << b.read(4);
			if (blockSizes[0] < 64 || blockSizes[1] < blockSizes[0] || blockSizes[1] > 8192 || b.read(1) != 1)
				return -1;
		} else if (type == 5) {
			// Bad setup data can index past arrays, so any runtime exception counts as a refused
			// header.
			try {
				if (readSetup(b) != 0)
					return -1;
			} catch (RuntimeException e) {
				return -1;
			}
		}
		// Reached only on success, so a refused packet leaves the expected type unchanged.
		headers++;
		return 0;
	}

	int readSetup(BitStream b) {
		// The count is stored so floor readers can bound their book indexes.
		books = new Codebook[codebookCount = b.read(8) + 1];
		for (int i = 0; i < codebookCount; i++)
			if ((books[i] = Codebook.read(b)) == null)
				return -1;
		// A count, then that many plus one 16-bit time-domain types, all of which must be 0.
		for (int i = b.read(6); i >= 0; i--)
			if (b.read(16) != 0)
				return -1;
		floors = new Object[b.read(6) + 1];
		floorTypes = new int[floors.length];
		// Each type is range-checked before it indexes FLOORS.
		for (int i = 0; i < floors.length; i++)
			if ((floorTypes[i] = b.read(16)) < 0 || floorTypes[i] > 1 || (floors[i] = FLOORS[floorTypes[i]].readState(this, b)) == null)
				return -1;
		residues = new Object[b.read(6) + 1];
		residueTypes = new int[residues.length];
		for (int i = 0; i < residues.length; i++)
			if ((residueTypes[i] = b.read(16)) < 0 || residueTypes[i] > 2 || (residues[i] = RESIDUES[residueTypes[i]].read(this, b)) == null)
				return -1;
		mappings = new Object[b.read(6) + 1];
		mappingTypes = new int[mappings.length];
		// Only mapping type 0 is accepted.
		for (int i = 0; i < mappings.length; i++)
			if ((mappingTypes[i] = b.read(16)) != 0 || (mappings[i] = MappingTypes.handlers[0].read(this, b)) == null)
				return -1;
		modes = new FrameInfo[b.read(6) + 1];
		for (int i = 0; i < modes.length; i++) {
			FrameInfo m = modes[i] = new FrameInfo();
			m.blockFlag = b.read(1);
			// The window and transform types must be 0, and the mapping index must name a mapping
			// already read.
			if (b.read(32) != 0 || (m.mapping = b.read(8)) < 0 || m.mapping >= mappings.length)
				return -1;
		}
		// A final framing bit of 1 completes the setup.
		return b.read(1) == 1 ? 0 : -1;
	}
}
