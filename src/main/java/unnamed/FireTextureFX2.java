/*
 * Animates a 16×16 texture on each update. A heat field is smoothed down each column and fed by a
 * per-cell term that takes in randomly refreshed spark values. The field is then mapped to RGBA
 * pixels whose blue stays at 255, while hotter cells get more red, green and opacity. Two heat
 * buffers swap after each step, and the read position moves one row per tick so the pattern
 * scrolls. In anaglyph mode the channels are remixed before they are written to imageData.
 */
package unnamed;

public class FireTextureFX2 extends TextureFX
{
    protected float[] heatCurrent;
    protected float[] heatNext;
    protected float[] heatDecay;
    protected float[] sparkIntensity;
    private int tickCount;

    public FireTextureFX2() {
        super(Block.WaterBlock.lightValue + 1);
        this.heatCurrent = new float[256];
        this.heatNext = new float[256];
        this.heatDecay = new float[256];
        this.sparkIntensity = new float[256];
        this.tickCount = 0;
        this.gridSize = 2;
    }

    @Override
    public void update() {
        ++this.tickCount;
        // blur each column over the current cell and the two above it
        for (int i = 0; i < 16; ++i) {
            for (int j = 0; j < 16; ++j) {
                float sum = 0.0f;
                for (int k = j - 2; k <= j; ++k) {
                    sum += this.heatCurrent[(i & 0xF) + ((k & 0xF) << 4)];
                }
                // Cell i + (j << 4) is column i, row j. The & 0xF wraps rows, so for j = 0 the sum
                // reads rows 14, 15 and 0, and dividing by 3.2 instead of 3 makes each step lose
                // some heat.
                this.heatNext[i + (j << 4)] = sum / 3.2f + this.heatDecay[i + (j << 4)] * 0.8f;
            }
        }
        for (int i = 0; i < 16; ++i) {
            for (int j = 0; j < 16; ++j) {
                this.heatDecay[i + (j << 4)] += this.sparkIntensity[i + (j << 4)] * 0.05f;
                if (this.heatDecay[i + (j << 4)] < 0.0f) {
                    this.heatDecay[i + (j << 4)] = 0.0f;
                }
                // Spark values drop by 0.3 each tick and reset to 0.5 with a 20% chance per cell,
                // so their input to heatDecay can turn negative, which the clamp above stops at
                // zero.
                this.sparkIntensity[i + (j << 4)] -= 0.3f;
                if (Math.random() < 0.2) {
                    this.sparkIntensity[i + (j << 4)] = 0.5f;
                }
            }
        }
        // The freshly computed buffer becomes heatCurrent, and the old one is reused as the next
        // write target.
        final float[] heatNext2 = this.heatNext;
        this.heatNext = this.heatCurrent;
        this.heatCurrent = heatNext2;
        for (int k = 0; k < 256; ++k) {
            // Subtracting tickCount * 16 and masking to 0–255 shifts the read position by one
            // 16-cell row per tick.
            float heat = this.heatCurrent[k - this.tickCount * 16 & 0xFF];
            if (heat > 1.0f) {
                heat = 1.0f;
            }
            if (heat < 0.0f) {
                heat = 0.0f;
            }
            // Squaring the heat stresses hot cells: heat 0.5 gives 0.25, so red 40, green 66 and
            // alpha 158.
            final float intensity = heat * heat;
            int red = (int)(32.0f + intensity * 32.0f);
            int green = (int)(50.0f + intensity * 64.0f);
            int blue = 255;
            final int alpha = (int)(146.0f + intensity * 50.0f);
            if (this.anaglyph) {
                final int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
                final int anaglyphGreen = (red * 30 + green * 70) / 100;
                final int anaglyphBlue = (red * 30 + blue * 70) / 100;
                red = anaglyphRed;
                green = anaglyphGreen;
                blue = anaglyphBlue;
            }
            this.imageData[k * 4 + 0] = (byte) red;
            this.imageData[k * 4 + 1] = (byte) green;
            this.imageData[k * 4 + 2] = (byte) blue;
            this.imageData[k * 4 + 3] = (byte) alpha;
        }
    }
}
