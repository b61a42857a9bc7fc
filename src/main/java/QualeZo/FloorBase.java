/*
 * Floor types run in phases: readState parses the setup, prepare adapts it to a mode, and per
 * packet decode reads the floor data while inverse applies it. MappingTypes calls decode for every
 * channel before any residue, and calls inverse after uncoupling.
 */
package QualeZo;

// A floor type: its setup, and the curve that shapes a channel's spectrum
abstract class FloorBase {
	abstract void writeState(Object cfg, BitStream b);
	abstract Object readState(DecoderContext vi, BitStream b);
	abstract Object prepare(DecodeState vd, FrameInfo mode, Object cfg);
	/**
	 * Optional hooks that do nothing by default.
	 */
	void reset(Object state) {}
	void clear(Object cfg) {}
	void release(Object cfg) {}
	int decodeEmpty(ItemList vb, Object look, float[] lsp, float[] mdct, Object global) {
		return 0;
	}
	// the channel's floor from the packet, or null when the channel is silent
	abstract Object decode(ItemList vb, Object look, Object mem);
	// multiplies out by the floor (zeroes it when mem is null)
	abstract int inverse(ItemList vb, Object look, Object mem, float[] out);
}
