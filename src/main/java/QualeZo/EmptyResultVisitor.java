/*
 * Implements every BaseVisitor operation as a no-op: write, begin and end do nothing, read and
 * convert return the empty string, and compute returns 0 without touching input or output.
 */
package QualeZo;

class EmptyResultVisitor extends BaseVisitor {
    @Override
    void write(Object value, BitStream stream) {
    }

    @Override
    Object read(DecoderContext context, BitStream stream) {
        return "";
    }

    @Override
    Object convert(DecodeState state, FrameInfo frame, Object data) {
        return "";
    }

    @Override
    void begin(Object value) {
    }

    @Override
    void end(Object value) {
    }

    @Override
    int compute(ItemList channel, Object data, float[] input, float[] output) {
        return 0;
    }
}
