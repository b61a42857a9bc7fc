/*
 * Declares what a stage supplies: writing and reading its setup on a bit stream, a per-mode
 * conversion, begin and end hooks, and per-channel computation.
 */
package QualeZo;

// A time-domain stage (Vorbis I has only the empty one)
abstract class BaseVisitor {
	abstract void write(Object value, BitStream stream);
	abstract Object read(DecoderContext context, BitStream stream);
	abstract Object convert(DecodeState state, FrameInfo frame, Object data);
	abstract void begin(Object value);
	abstract void end(Object value);
	abstract int compute(ItemList channel, Object data, float[] input, float[] output);
}
