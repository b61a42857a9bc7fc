/*
 * Picks a GUI scale factor and the scaled screen size. The factor grows while the next step still
 * leaves at least 320x240 and stays within the guiScale limit. For 1920x1080 with no limit it
 * stops at 4, giving 480x270.
 */
package unnamed;

public class ScaledResolution {
    private int scaledWidth;
    private int scaledHeight;
    public double scaledWidthD;
    public double scaledHeightD;
    public int scaleFactor;

    public ScaledResolution(GameSettings gameSettings, int i, int j) {
    	boolean ds = Block.enabled;
        scaledWidth = i;
        scaledHeight = j;
        scaleFactor = 1;
        int k = gameSettings.guiScale;
        // a setting of 0 puts no limit on the scale factor
        if (k == 0)
        {
            k = 1000;
        }
        while(!ds && scaleFactor < k && scaledWidth / (scaleFactor + 1) >= 320 && scaledHeight / (scaleFactor + 1) >= 240)
        {
            scaleFactor++;
        }
        scaledWidthD = (double)scaledWidth / (double)scaleFactor;
        scaledHeightD = (double)scaledHeight / (double)scaleFactor;
        // The integer sizes round up. 1366x768 at factor 3 gives 455.33, which becomes 456x256.
        scaledWidth = MathHelper.ceilDouble(scaledWidthD);
        scaledHeight = MathHelper.ceilDouble(scaledHeightD);
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }

    public double getScaledWidthD() {
        return scaledWidthD;
    }

    public double getScaledHeightD() {
        return scaledHeightD;
    }

    public int getScaleFactor() {
        return scaleFactor;
    }
}
