/*
 * Mutable holder of per-decoder working values: four counters, a bit buffer, and fixed-size arrays
 * (64 entries, 256 for the lookup) allocated once in the constructor and bound to one
 * ResidueCodec.
 */
package QualeZo;

class DecoderState {
    int blockCount;
    int dcPredictor;
    int restartCounter;
    int scanStart;

    int bitBuffer;

    int[] zigzag;
    int[] huffmanLookup;
    float[] quantFloat;
    float[] idctWorkspace;
    int[] quantInts;
    int[] dcValues;

    final ResidueCodec decoder;

    DecoderState(ResidueCodec codec) {
        this.decoder = codec;
        this.zigzag = new int[64];
        this.huffmanLookup = new int[256];
        this.quantFloat = new float[64];
        this.idctWorkspace = new float[64];
        this.quantInts = new int[64];
        this.dcValues = new int[64];
    }
}
