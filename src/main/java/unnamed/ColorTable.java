/*
 * Maps temperature and humidity to a color through a 65536-entry lookup table that setColors
 * replaces, and supplies three fixed tint values.
 */
package unnamed;

public class ColorTable
{
    private static int[] colors = new int[65536];

    public static void setColors(int[] colors)
    {
        ColorTable.colors = colors;
    }

    public static int getColor(double temperature, double humidity)
    {
        // With temperature 0.5 and humidity 1.0, x = 127 and y = 127, giving index 127 << 8 | 127
        // = 32639; inputs in 0..1 keep x and y within 0..255.
        int x = (int)((1.0 - humidity * temperature) * 255.0);
        int y = (int)((1.0 - temperature) * 255.0);
        return colors[x << 8 | y];
    }

    public static int getFogTint()
    {
        return 6396257;
    }

    public static int getSkyTint()
    {
        return 8431445;
    }

    public static int getWaterTint()
    {
        return 4764952;
    }
}
