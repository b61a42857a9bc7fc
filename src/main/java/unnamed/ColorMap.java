/*
 * Maps temperature and humidity to a color from a replaceable 256 by 256 table.
 */
package unnamed;

public class ColorMap {
    private static int[] colorTable = new int[65536];

    public static void setColorTable(int[] table) {
        colorTable = table;
    }

    public static int getColor(double temperature, double humidity) {
        int x = (int)((1.0 - humidity * temperature) * 255.0);
        int y = (int)((1.0 - temperature) * 255.0);
        // Temperature 1 and humidity 0.5 give x 127, y 0, index 32512.
        return colorTable[x << 8 | y];
    }
}
