/*
 * Animates a tiling square heat texture. Each finish() call advances a two-buffer simulation one
 * step and writes the result as RGBA bytes into imageData. setProgress sets the side length,
 * capped by RenderConfig, and reallocates every buffer, so all simulation state restarts at zero.
 * height and velocity act as randomly kicked sources that feed heat, heat spreads through a
 * wobbling 3x3 blur, and the result maps from dark red toward pale yellow.
 */
package unnamed;

public class FireTexture6 extends TextureFX implements ProgressListener {
    private ResourcePack atlas;
    private int size = 0;

    protected float[] heat;
    protected float[] nextHeat;
    protected float[] height;
    protected float[] velocity;

    public FireTexture6() {
        super(Block.LavaBlock.lightValue);

        size = 16;
	imageData = new byte[size * size * 4];
	heat = new float[size * size];
	nextHeat = new float[size * size];
	height = new float[size * size];
	velocity = new float[size * size];
    }

    @Override
    public void setProgress(int s) {
        if (s > RenderConfig.getFixedLimit()) {
            s = RenderConfig.getFixedLimit();
        }
        size = s;
	imageData = new byte[size * size * 4];
	heat = new float[size * size];
	nextHeat = new float[size * size];
	height = new float[size * size];
	velocity = new float[size * size];
    }

    @Override
    public void setStatus(ResourcePack atlas) {
        this.atlas = atlas;
    }

    @Override
    public void finish() {
        boolean debug = Block.enabled;
        if (!RenderConfig.isLbNotTwo()) {
            imageData = null;
        }
	if (debug || imageData != null) {
	    // & mask works as a modulo only for power-of-two sizes; with size 16, index -2 becomes 14,
	    // so reads wrap across the edges.
	    int mask = size - 1;
	    for (int x = 0; x < size || debug; x++) {
		for (int y = 0; y < size; y++) {
		    float sum = 0;
		    // the horizontal wobble follows y, the vertical one follows x
		    int offX = (int)(MathHelper.sinFast((float)y * 3.1415927F * 2.0F / 16.0F) * 1.2F);
		    int offY = (int)(MathHelper.sinFast((float)x * 3.1415927F * 2.0F / 16.0F) * 1.2F);

		    // Nine samples divided by 10 make heat fade: a uniform field of 1.0 with no height
		    // drops to 0.9 per step.
		    for (int dx = x - 1; dx <= x + 1; dx++) {
			for (int dy = y - 1; dy <= y + 1; dy++) {
                            sum += heat[(dx + offX & mask) + (dy + offY & mask) * size];
                        }
		    }

		    nextHeat[x + y * size] = sum / 10.0F + (height[(x + 0 & mask) + (y + 0 & mask) * size] + height[(x + 1 & mask) + (y + 0 & mask) * size] + height[(x + 1 & mask) + (y + 1 & mask) * size] + height[(x + 0 & mask) + (y + 1 & mask) * size]) / 4.0F * 0.8F;
		    // height moves before velocity drops, so a 1.5 kick adds 0.015, 0.0144 and so on for
		    // 25 steps, about 0.195 in all, before height sinks back to zero.
		    height[x + y * size] += velocity[x + y * size] * 0.01F;
		    if (height[x + y * size] < 0.0F) {
                        height[x + y * size] = 0.0F;
                    }
		    velocity[x + y * size] -= 0.06F;
		    if (Math.random() < 0.005D) {
                        velocity[x + y * size] = 1.5F;
                    }
		}
	    }

	    // The swap makes the new grid the one coloured below, and the old grid becomes the scratch
	    // buffer for the next step.
	    float[] tmp = nextHeat;
	    nextHeat = heat;
	    heat = tmp;

            for (int pos = 0; pos < size * size; pos++) {
                float h = heat[pos] * 2.0F;

                if (h > 1.0F) {
                    h = 1.0F;
                }

                if (h < 0.0F) {
                    h = 0.0F;
                }

                // h of 0.5 gives (205, 63, 8), and anaglyph mode remixes that to (99, 105, 67).
                int pr = (int)(h * 100.0F + 155.0F);
                int pg = (int)(h * h * 255.0F);
                int pb = (int)(h * h * h * h * 128.0F);

                if (anaglyph) {
                    int mixedRed = (pr * 30 + pg * 59 + pb * 11) / 100;
                    int mixedGreen = (pr * 30 + pg * 70) / 100;
                    int mixedBlue = (pr * 30 + pb * 70) / 100;
                    pr = mixedRed;
                    pg = mixedGreen;
                    pb = mixedBlue;
                }

                imageData[pos * 4 + 0] = (byte)pr;
                imageData[pos * 4 + 1] = (byte)pg;
                imageData[pos * 4 + 2] = (byte)pb;
                imageData[pos * 4 + 3] = -1;
            }
	}

    }
}
