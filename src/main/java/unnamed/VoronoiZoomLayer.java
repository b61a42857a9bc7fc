/*
 * Enlarges the parent layer's grid four times on each axis. Each parent corner gets a jittered
 * point, and every output cell takes the value of the closest of the four points around it.
 * getInts asks the parent for a slightly larger area, fills a buffer one parent cell at a time,
 * then copies the requested window out.
 */
package unnamed;

public class VoronoiZoomLayer extends BiomeLayer
{
    public VoronoiZoomLayer(long l, BiomeLayer genlayer)
    {
        super(l);
        parent = genlayer;
    }

    @Override
    public int[] getInts(int i, int j, int k, int l)
    {
        // Example: with i = 0, j = 0, k = l = 16, the shifted origin is (-2, -2), the parent is
        // asked for 7 x 7 values from (-1, -1), and the buffer is 28 x 28.
        i -= 2;
        j -= 2;
        int i1 = 2;
        int j1 = 1 << i1;
        int k1 = i >> i1;
        int l1 = j >> i1;
        int i2 = (k >> i1) + 3;
        int j2 = (l >> i1) + 3;
        int ai[] = parent.getInts(k1, l1, i2, j2);
        int k2 = i2 << i1;
        int l2 = j2 << i1;
        int ai1[] = IntCache.getIntCache(k2 * l2);
        for (int i3 = 0; i3 < j2 - 1; i3++)
        {
            int j3 = ai[0 + ((i3 + 0) * i2)];
            int k3 = ai[0 + ((i3 + 1) * i2)];
            for (int i4 = 0; i4 < i2 - 1; i4++)
            {
                // Jitter ranges from -1.8 to just under 1.8 (0.9 of the 4-wide span) around each
                // corner.
                double d = (double)j1 * 0.90000000000000002D;
                // Each corner is seeded from its own parent coordinate times 4, so a corner shared
                // by neighbouring cells gets the same seed inputs.
                setChunkSeed(i4 + k1 << i1, i3 + l1 << i1);
                double d1 = ((double)nextInt(1024) / 1024D - 0.5D) * d;
                double d2 = ((double)nextInt(1024) / 1024D - 0.5D) * d;
                setChunkSeed(i4 + k1 + 1 << i1, i3 + l1 << i1);
                double d3 = (double)j1 + ((double)nextInt(1024) / 1024D - 0.5D) * d;
                double d4 = ((double)nextInt(1024) / 1024D - 0.5D) * d;
                setChunkSeed(i4 + k1 << i1, i3 + l1 + 1 << i1);
                double d5 = ((double)nextInt(1024) / 1024D - 0.5D) * d;
                double d6 = (double)j1 + ((double)nextInt(1024) / 1024D - 0.5D) * d;
                setChunkSeed(i4 + k1 + 1 << i1, i3 + l1 + 1 << i1);
                double d7 = (double)j1 + ((double)nextInt(1024) / 1024D - 0.5D) * d;
                double d8 = (double)j1 + ((double)nextInt(1024) / 1024D - 0.5D) * d;
                int l3 = ai[i4 + 1 + ((i3 + 0) * i2)];
                int i5 = ai[i4 + 1 + ((i3 + 1) * i2)];
                for (int j5 = 0; j5 < j1; j5++)
                {
                    int k5 = ((i3 << i1) + j5) * k2 + (i4 << i1);
                    for (int l5 = 0; l5 < j1; l5++)
                    {
                        // Distances are squared. The first three branches need a strict minimum,
                        // so any tie falls through to the bottom-right value i5.
                        double d9 = ((double)j5 - d2) * ((double)j5 - d2) + ((double)l5 - d1) * ((double)l5 - d1);
                        double d10 = ((double)j5 - d4) * ((double)j5 - d4) + ((double)l5 - d3) * ((double)l5 - d3);
                        double d11 = ((double)j5 - d6) * ((double)j5 - d6) + ((double)l5 - d5) * ((double)l5 - d5);
                        double d12 = ((double)j5 - d8) * ((double)j5 - d8) + ((double)l5 - d7) * ((double)l5 - d7);
                        if (d9 < d10 && d9 < d11 && d9 < d12)
                        {
                            ai1[k5++] = j3;
                        } else
                        if (d10 < d9 && d10 < d11 && d10 < d12)
                        {
                            ai1[k5++] = l3;
                        } else
                        if (d11 < d9 && d11 < d10 && d11 < d12)
                        {
                            ai1[k5++] = k3;
                        } else
                        {
                            ai1[k5++] = i5;
                        }
                    }
                }
                // The right-hand pair becomes the left-hand pair of the next cell in the row.
                j3 = l3;
                k3 = i5;
            }
        }
        int ai2[] = IntCache.getIntCache(k * l);
        for (int k4 = 0; k4 < l; k4++)
        {
            // The window starts (i & 3) columns and (j & 3) rows into the buffer, using the
            // shifted i and j; both are 2 in the example. Only (i2 - 1) * 4 columns and rows are
            // filled, and the copy stays within them.
            System.arraycopy(ai1, (k4 + (j & j1 - 1)) * (i2 << i1) + (i & j1 - 1), ai2, k4 * k, k);
        }
        return ai2;
    }
}
