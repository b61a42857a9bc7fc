/*
 * Builds and seeds a chain of layers that each wrap a parent and draw pseudo-random ints from
 * 64-bit mixed state. createLayers wires two branches from one shared FuzzyZoomLayer3 node, merges
 * them in a MixedLayer and wraps that in a VoronoiZoomLayer. setSeed must run before any draw: it
 * seeds parents first, then mixes the world seed with the layer's baseSeed. setChunkSeed derives a
 * per-position state from that, and nextInt reads and advances it.
 */
package unnamed;

public abstract class BiomeLayer {
    private long state;
    protected BiomeLayer parent;
    private long chunkState;
    private long baseSeed;

    public static BiomeLayer[] createLayers(long seed, Properties2 properties) {
        BiomeLayer biomeLayer = new RandomBitLayer(1L);
        FuzzyZoomLayer2 fuzzyZoomLayer2 = new FuzzyZoomLayer2(2000L, biomeLayer);
        EdgeSmoothLayer edgeSmoothLayer = new EdgeSmoothLayer(1L, fuzzyZoomLayer2);
        ZoomLayer zoomLayer = new ZoomLayer(2001L, edgeSmoothLayer);
        EdgeSmoothLayer edgeSmoothLayer2 = new EdgeSmoothLayer(2L, zoomLayer);
        RiverInitLayer riverInitLayer = new RiverInitLayer(2L, edgeSmoothLayer2);
        ZoomLayer zoomLayer2 = new ZoomLayer(2002L, riverInitLayer);
        EdgeSmoothLayer edgeSmoothLayer3 = new EdgeSmoothLayer(3L, zoomLayer2);
        ZoomLayer zoomLayer3 = new ZoomLayer(2003L, edgeSmoothLayer3);
        EdgeSmoothLayer edgeSmoothLayer4 = new EdgeSmoothLayer(4L, zoomLayer3);
        FuzzyZoomLayer3 fuzzyZoomLayer3 = new FuzzyZoomLayer3(5L, edgeSmoothLayer4);
        int zoomCount = 4;
        // LARGE_BIOMES raises zoomCount from 4 to 6, lengthening both the stack after
        // BiomeRandomLayer (zoomCount + 2, so 6 becomes 8) and the loop below.
        if (properties == Properties2.LARGE_BIOMES) {
            zoomCount = 6;
        }

        BiomeLayer stackedLayer = ZoomLayer.stackLayers(1000L, fuzzyZoomLayer3, 0);
        BiomeLayer biomeRandomLayer = new BiomeRandomLayer(100L,stackedLayer);
        BiomeLayer stackedLayer2 = ZoomLayer.stackLayers(1000L, biomeRandomLayer, zoomCount + 2);
        SmoothingLayer2 smoothingLayer2 = new SmoothingLayer2(1L, stackedLayer2);
        RiverLayer riverLayer = new RiverLayer(1000L, smoothingLayer2);

        BiomeLayer stackedLayer3 = ZoomLayer.stackLayers(1000L, fuzzyZoomLayer3, 0);
        BiomeLayer stackedLayer4 = ZoomLayer.stackLayers(1000L, new BiomeShoreLayer(200L, stackedLayer3, properties), 2);
        BiomeLayer smoothZoomLayer = new SmoothZoomLayer(1000L, stackedLayer4);
        // With zoomCount 4 this yields Zoom(1000), EdgeSmooth, Zoom(1001), FuzzyZoom, Smoothing,
        // Zoom(1002), Zoom(1003); extra layers follow only the first two zooms.
        for (int i = 0; i < zoomCount; i++) {
            smoothZoomLayer = new ZoomLayer(1000 + i, smoothZoomLayer);
            if (i == 0) {
                smoothZoomLayer = new EdgeSmoothLayer(3L, smoothZoomLayer);
            }
            if (i == 1) {
                smoothZoomLayer = new FuzzyZoomLayer(1000L, smoothZoomLayer);
            }
            if (i == 1) {
                smoothZoomLayer = new SmoothingLayer(1000L, smoothZoomLayer);
            }
        }

        RiverLayer riverLayer2 = new RiverLayer(1000L, smoothZoomLayer);
        BiomeLayer mixedLayer2 = new MixedLayer(100L, riverLayer2, riverLayer);
        MixedLayer smoothingLayer4 = (MixedLayer)mixedLayer2;
        BiomeLayer biomeLayer4 = new VoronoiZoomLayer(10L, mixedLayer2);
        // The Voronoi layer's chain includes mixedLayer2, so shared layers are seeded twice;
        // setSeed rebuilds state from id each time, so the result is unchanged.
        mixedLayer2.setSeed(seed);
        biomeLayer4.setSeed(seed);
        // The first and third entries are the same object, the third typed as MixedLayer.
        return new BiomeLayer[]{mixedLayer2, biomeLayer4, smoothingLayer4};
    }

    // Each seed is mixed with a linear congruential step
    public BiomeLayer(long l) {
        // Three rounds of x = x*(x*a + c) + l fold the salt into baseSeed, which depends only on
        // the salt, never on the world seed.
        baseSeed = l;
        baseSeed *= baseSeed * 6364136223846793005L + 1442695040888963407L;
        baseSeed += l;
        baseSeed *= baseSeed * 6364136223846793005L + 1442695040888963407L;
        baseSeed += l;
        baseSeed *= baseSeed * 6364136223846793005L + 1442695040888963407L;
        baseSeed += l;
    }

    public void setSeed(long id) {
        state = id;
        // Parents are seeded before this layer; a layer with a null parent ends the walk.
        if (parent != null) {
            parent.setSeed(id);
        }

        state *= state * 6364136223846793005L + 1442695040888963407L;
        state += baseSeed;
        state *= state * 6364136223846793005L + 1442695040888963407L;
        state += baseSeed;
        state *= state * 6364136223846793005L + 1442695040888963407L;
        state += baseSeed;
    }

    public void setChunkSeed(long id, long id2) {
        // Starts from state, so setSeed must have run first; id and id2 are each mixed in twice,
        // alternating.
        chunkState = state;
        chunkState *= chunkState * 6364136223846793005L + 1442695040888963407L;
        chunkState += id;
        chunkState *= chunkState * 6364136223846793005L + 1442695040888963407L;
        chunkState += id2;
        chunkState *= chunkState * 6364136223846793005L + 1442695040888963407L;
        chunkState += id;
        chunkState *= chunkState * 6364136223846793005L + 1442695040888963407L;
        chunkState += id2;
    }

    protected int nextInt(int bound) {
        // The arithmetic shift keeps the sign, so % can go negative; e.g. -3 % 5 = -3 becomes 2,
        // giving 0..bound-1. A bound of 0 throws ArithmeticException.
        int rand = (int) ((chunkState >> 24) % bound);
        if (rand < 0) {
            rand += bound;
        }

        // Advancing after the read makes repeated calls at one position differ; the step adds
        // state, not the coordinates.
        chunkState *= chunkState * 6364136223846793005L + 1442695040888963407L;
        chunkState += state;
        return rand;
    }

    public abstract int[] getInts(int i, int j, int k, int l);
}
