package unnamed;

public class ColorMap {
    private static int[] colorTable = new int[65536];

    public static void setColorTable(int[] table) {
        // Stores the caller's array reference, so later changes to it show through.
        colorTable = table;
    }
}
