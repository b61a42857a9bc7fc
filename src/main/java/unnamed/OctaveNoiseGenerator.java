/*
 * Layers several NoiseGenerator octaves over one buffer. Each octave gets the same start point and
 * sizes, with its sampling scales and final argument multiplied by an octave scale that halves
 * each step (1, 0.5, 0.25, ...). The buffer is zeroed or allocated before the first octave, and
 * generateNoise2D reuses the 3D path as a single layer at y = 10.
 */
package unnamed;

import java.util.Random;

public class OctaveNoiseGenerator extends NoiseGeneratorBase{
    private NoiseGenerator[] octaves;

    private int octaveCount;

    public OctaveNoiseGenerator(Random theRandom, int count){
        octaveCount = count;
        octaves = new NoiseGenerator[count];
        for (int i = 0; i < count; i++){
            octaves[i] = new NoiseGenerator(theRandom);
        }
    }

    public double[] generateNoise3D(double noise[], int startX, int startY, int startZ, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ){
        if (noise == null){
            noise = new double[sizeX * sizeY * sizeZ];
        }
        else {
            for (int i = 0; i < noise.length; i++){
                noise[i] = 0;
            }
        }
        double octaveScale = 1;
        for (int i = 0; i < octaveCount; i++){
            double x = ((double)startX * octaveScale) * scaleX;
            double y = ((double)startY * octaveScale) * scaleY;
            double z = ((double)startZ * octaveScale) * scaleZ;
            // Wraps the integer parts of x and z into the range of 0x1000000 while keeping the
            // fraction, so large coordinates stay precise as doubles; x = 16777217.25 becomes
            // 1.25. Java's % keeps the sign, so negative values stay negative, and y is not
            // wrapped.
            long ltemp1 = MathHelper.floorLong(x);
            long ltemp2 = MathHelper.floorLong(z);
            x -= ltemp1;
            z -= ltemp2;
            ltemp1 %= 0x1000000L;
            ltemp2 %= 0x1000000L;
            x += ltemp1;
            z += ltemp2;
            octaves[i].getRegion(noise, x, y, z, sizeX, sizeY, sizeZ, scaleX * octaveScale, scaleY * octaveScale, scaleZ * octaveScale, octaveScale);
            octaveScale /= 2D;
        }
        return noise;
    }

    public double[] generateNoise2D(double noise[], int posX, int posZ, int sizeX, int sizeZ, double noiseScaleX, double noiseScaleZ, double noiseScaleY){
        return generateNoise3D(noise, posX, 10, posZ, sizeX, 1, sizeZ, noiseScaleX, 1.0D, noiseScaleZ);
    }
}
