/*
 * Generates Perlin-style gradient noise from a shuffled 256-entry permutation table and three
 * random offsets fixed at construction. getRegion walks a grid of sample points and splits each
 * coordinate into a wrapped integer cell and a fractional part. It smooths the fraction with a
 * quintic fade, hashes the cell corners through perm, and blends the corner gradients from grad
 * and grad3 with lerp. Results are added into the caller's buffer rather than written over it, so
 * calls at several scales can be summed into one array.
 */
package unnamed;

import java.util.Random;

public class NoiseGenerator extends NoiseGeneratorBase {
    /**
     * The first half holds a permutation of 0..255 and the second half an exact copy, so an index
     * built as table value plus cell plus one (at most 255 + 255 + 1 = 511) stays in range.
     */
    private int[] perm = new int[512];
    public double offsetX;
    public double offsetY;
    public double offsetZ;

    public NoiseGenerator() {
        this(new Random());
    }

    public NoiseGenerator(Random rand) {
        // Each offset lies in [0, 256) and is added to every sample coordinate, so differently
        // seeded generators sample different parts of the same wrapping lattice.
        offsetX = rand.nextDouble() * 256.0;
        offsetY = rand.nextDouble() * 256.0;
        offsetZ = rand.nextDouble() * 256.0;

        for (int i = 0; i < 256; ++i) {
            perm[i] = i;
        }

        // This is a Fisher–Yates shuffle. Step i swaps slot i with a random slot in [i, 255], then
        // copies the settled value into slot i + 256; a slot already passed is never touched
        // again, so the copy stays valid.
        for (int i = 0; i < 256; ++i) {
            int swapIndex = rand.nextInt(256 - i) + i;
            int tmp = perm[i];
            perm[i] = perm[swapIndex];
            perm[swapIndex] = tmp;
            perm[i + 256] = perm[i];
        }
    }

    public final double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    public final double grad(int hash, double x, double y) {
        // Bit 3 makes u either x (bit clear) or 0. Values below 4 give v = 0, 12 and 14 give v =
        // x, and the rest give y; bits 0 and 1 negate u and v. For hash 5, u = x, v = y and the
        // result is -x + y.
        int h = hash & 15;
        double u = (double) (1 - ((h & 8) >> 3)) * x;
        double v = h < 4 ? 0.0 : (h != 12 && h != 14 ? y : x);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    public final double grad3(int hash, double x, double y, double z) {
        int h = hash & 15;
        // u is x for values below 8 and y otherwise; v is y below 4, x for 12 and 14, and z
        // otherwise; the low two bits flip the signs.
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h != 12 && h != 14 ? z : x);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    public void getRegion(
            double[] buffer,
            double x, double y, double z,
            int xSize, int ySize, int zSize,
            double xNoiseScale, double yNoiseScale, double zNoiseScale,
            double noiseScale) {
        // With ySize 1 the grid is a plane over x and z: y and offsetY are not read, and each
        // sample goes to index ix * zSize + iz.
        if (ySize == 1) {
            int bufferPos = 0;
            double inoiseScale = 1.0 / noiseScale;

            for (int ix = 0; ix < xSize; ++ix) {
                double relX = x + (double) ix * xNoiseScale + offsetX;
                // The cast truncates toward zero, so negative values are stepped down to reach the
                // floor. For example, relX = -1.3 gives -1, then -2, leaving a fraction of 0.7.
                int octXi = (int) relX;
                if (relX < (double) octXi) --octXi;
                int octX = octXi & 255;
                relX -= (double) octXi;
                // The fade 6t^5 - 15t^4 + 10t^3 maps 0 to 0, 0.5 to 0.5 and 1 to 1, with zero
                // slope at both ends, so blends stay smooth across cell borders.
                double fadeX = relX * relX * relX * (relX * (relX * 6.0 - 15.0) + 10.0);
                int iz = 0;

                while (iz < zSize) {
                    double relZ = z + (double) iz * zNoiseScale + offsetZ;
                    int octZi = (int) relZ;
                    if (relZ < (double) octZi) --octZi;
                    int octZ = octZi & 255;
                    relZ -= (double) octZi;
                    double fadeZ = relZ * relZ * relZ * (relZ * (relZ * 6.0 - 15.0) + 10.0);
                    int aX = perm[octX] + 0;
                    int aY = perm[aX] + octZ;
                    int bX = perm[octX + 1] + 0;
                    int bY = perm[bX] + octZ;
                    double res0 = this.lerp(
                            fadeX,
                            this.grad(perm[aY], relX, relZ),
                            this.grad3(perm[bY], relX - 1.0, 0.0, relZ)
                    );
                    double res1 = this.lerp(
                            fadeX,
                            this.grad3(perm[aY + 1], relX, 0.0, relZ - 1.0),
                            this.grad3(perm[bY + 1], relX - 1.0, 0.0, relZ - 1.0)
                    );
                    double result = this.lerp(fadeZ, res0, res1);
                    // The sample is divided by noiseScale and added to what the slot already
                    // holds; a noiseScale of zero makes the factor infinite.
                    buffer[bufferPos++] += result * inoiseScale;
                    ++iz;
                }
            }
        } else {
            int bufferPos = 0;
            double inoiseScale = 1.0 / noiseScale;
            // lastOctY and the four blended values below persist across iterations, so consecutive
            // y samples in the same integer cell reuse them.
            int lastOctY = -1;
            int aa = 0;
            int ab = 0;
            int ba = 0;
            double grad0 = 0.0;
            double grad1 = 0.0;
            double grad2 = 0.0;
            double grad3 = 0.0;

            for (int ix = 0; ix < xSize; ++ix) {
                double relX = x + (double) ix * xNoiseScale + offsetX;
                int octXi = (int) relX;
                if (relX < (double) octXi) --octXi;
                int octX = octXi & 255;
                relX -= (double) octXi;
                double fadeX = relX * relX * relX * (relX * (relX * 6.0 - 15.0) + 10.0);
                int iz = 0;

                while (iz < zSize) {
                    double relZ = z + (double) iz * zNoiseScale + offsetZ;
                    int octZi = (int) relZ;
                    if (relZ < (double) octZi) --octZi;
                    int octZ = octZi & 255;
                    relZ -= (double) octZi;
                    double fadeZ = relZ * relZ * relZ * (relZ * (relZ * 6.0 - 15.0) + 10.0);
                    int iy = 0;

                    while (iy < ySize) {
                        double relY = y + (double) iy * yNoiseScale + offsetY;
                        int octYi = (int) relY;
                        if (relY < (double) octYi) --octYi;
                        int octY = octYi & 255;
                        relY -= (double) octYi;
                        double fadeY = relY * relY * relY * (relY * (relY * 6.0 - 15.0) + 10.0);
                        // Gradients are only recomputed when the integer Y cell changes
                        if (iy == 0 || octY != lastOctY) {
                            lastOctY = octY;
                            int aX = perm[octX] + octY;
                            aa = perm[aX] + octZ;
                            ab = perm[aX + 1] + octZ;
                            int bX = perm[octX + 1] + octY;
                            ba = perm[bX] + octZ;
                            int bb = perm[bX + 1] + octZ;

                            grad0 = this.lerp(
                                    fadeX,
                                    this.grad3(perm[aa], relX, relY, relZ),
                                    this.grad3(perm[ba], relX - 1.0, relY, relZ)
                            );
                            grad1 = this.lerp(
                                    fadeX,
                                    this.grad3(perm[ab], relX, relY - 1.0, relZ),
                                    this.grad3(perm[bb], relX - 1.0, relY - 1.0, relZ)
                            );
                            grad2 = this.lerp(
                                    fadeX,
                                    this.grad3(perm[aa + 1], relX, relY, relZ - 1.0),
                                    this.grad3(perm[ba + 1], relX - 1.0, relY, relZ - 1.0)
                            );
                            grad3 = this.lerp(
                                    fadeX,
                                    this.grad3(perm[ab + 1], relX, relY - 1.0, relZ - 1.0),
                                    this.grad3(perm[bb + 1], relX - 1.0, relY - 1.0, relZ - 1.0)
                            );
                        }

                        double lerpY0 = this.lerp(fadeY, grad0, grad1);
                        double lerpY1 = this.lerp(fadeY, grad2, grad3);
                        double result = this.lerp(fadeZ, lerpY0, lerpY1);
                        // Buffer order is x outermost, then z, then y, so sample (ix, iz, iy)
                        // lands at (ix * zSize + iz) * ySize + iy; the buffer needs at least xSize
                        // * ySize * zSize slots.
                        buffer[bufferPos++] += result * inoiseScale;
                        ++iy;
                    }

                    ++iz;
                }
            }
        }
    }
}
