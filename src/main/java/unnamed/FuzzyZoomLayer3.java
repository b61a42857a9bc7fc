/*
 * Biome layer that passes the parent's biome ids through unchanged, except that a zero cell whose
 * four diagonal neighbours are also zero becomes disturbed soil with a 1 in 100 chance.
 */
package unnamed;

public class FuzzyZoomLayer3 extends BiomeLayer
{
    public FuzzyZoomLayer3 (final long seed, final BiomeLayer parent)
    {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts (final int areaX, final int areaZ, final int areaWidth, final int areaHeight)
    {
        // Asks the parent for a one-cell border on every side, so output cell (x, z) sits at
        // source (x+1, z+1). For a width of 4 the source row is 6 wide, and output (0, 0) reads
        // source index 7.
        final int src_x = areaX - 1;
        final int src_z = areaZ - 1;
        final int src_width = areaWidth + 2;
        final int src_height = areaHeight + 2;
        final int[] src = this.parent.getInts(src_x, src_z, src_width, src_height);
        final int[] dst = IntCache.getIntCache(areaWidth * areaHeight);

        for (int z = 0; z < areaHeight; z++)
            for (int x = 0; x < areaWidth; x++)
            {
                final int r00 = src[x + 0 + (z + 0) * src_width];
                final int r20 = src[x + 2 + (z + 0) * src_width];
                final int r02 = src[x + 0 + (z + 2) * src_width];
                final int r22 = src[x + 2 + (z + 2) * src_width];
                final int r11 = src[x + 1 + (z + 1) * src_width];
                // Seeding by world coordinates makes the roll the same for a position, whatever
                // area is requested.
                this.setChunkSeed(x + areaX, z + areaZ);
                int result = r11;
                // An empty cell with empty corners occasionally turns into disturbed soil
                if (r11 == 0 && r00 == 0 && r20 == 0 && r02 == 0 && r22 == 0 && this.nextInt(100) == 0)
                    result = Biome.disturbedSoil.biomeId;
                dst[x + z * areaWidth] = result;
            }

        return dst;
    }
}
