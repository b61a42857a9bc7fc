/*
 * Residue types follow the same read, per-mode setup and per-packet decode steps as floors;
 * decodeSelected gets only one submap's channels and their non-silent flags.
 */
package QualeZo;

// A residue type: its setup, and the spectral fine structure it adds to the channels
abstract class ResidueBase {
	abstract void write(Object cfg, BitStream b);
	abstract Object read(DecoderContext vi, BitStream b);
	abstract Object setup(DecodeState vd, FrameInfo mode, Object cfg);
	abstract void release(Object cfg);
	abstract void prepare(Object look);
	abstract int decodeSelected(ItemList vb, Object look, float[][] in, int[] nonzero, int ch);
}
