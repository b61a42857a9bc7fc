/*
 * Maps the parent layer's grid cell by cell, turning each positive value into a random 2 or 3 and
 * every other value into 0, and writes the results into a buffer taken from IntCache.
 */
package unnamed;

/**
 * Replaces each positive parent value with a random value of 2 or 3,
 * and every other value with 0.
 */
public class BiomeRandomLayer extends BiomeLayer {
    public BiomeRandomLayer(long seed, BiomeLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int areaX, int areaZ, int areaWidth, int areaDepth) {
        int[] parentValues = this.parent.getInts(areaX, areaZ, areaWidth, areaDepth);
        int[] result = IntCache.getIntCache(areaWidth * areaDepth);

        for (int row = 0; row < areaDepth; ++row) {
            for (int column = 0; column < areaWidth; ++column) {
                // Reseeds before every cell from its world coordinates (column + areaX, row +
                // areaZ), so the draw depends on where the cell lies and not on how large the
                // requested area is.
                this.setChunkSeed(column + areaX, row + areaZ);
                int value = parentValues[column + row * areaWidth];
                if (value > 0) {
                    // Adding 2 to nextInt(2) lifts the draw into the 2 to 3 range.
                    value = this.nextInt(2) + 2;
                } else {
                    value = 0;
                }

                result[column + row * areaWidth] = value;
            }
        }

        return result;
    }
}
