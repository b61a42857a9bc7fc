/*
 * Animates a scrolling texture by simulating a grid of float cells and writing RGBA bytes into
 * imageData. setProgress sizes every buffer to size squared, capped by RenderConfig, and setStatus
 * stores the resource pack. Each finish call advances one step: blur plus heat into the next
 * buffer, a heat and spark update, a buffer swap, then colouring shifted one row per tick.
 * Resizing must happen before finish so all arrays agree in length.
 */
package unnamed;

public class TextureFire extends TextureFX implements ProgressListener
{ // Render Helpers

    private ResourcePack textureSource;

    // Texture Settings
    private int resolution = 16;
    /**
     * fireBuffer holds the current cells and fireBufferNext receives the next step; the two are
     * swapped each step, not copied.
     */
    protected float[] fireBuffer;
    protected float[] fireBufferNext;
    /**
     * fireHeat feeds each cell's value and is itself pushed by fireSpark, which decays and is
     * randomly re-armed.
     */
    protected float[] fireHeat;
    protected float[] fireSpark;

    private int tickCount;

    public TextureFire()
    {
        super(Block.WaterBlock.lightValue + 1);
        resolution = 16;
        imageData = new byte[resolution * resolution * 4];
        fireBuffer = new float[resolution * resolution];
        fireBufferNext = new float[resolution * resolution];
        fireHeat = new float[resolution * resolution];
        fireSpark = new float[resolution * resolution];
        gridSize = 2;
    }

    @Override
    public void setProgress(int size)
    {
        if (size > RenderConfig.getFixedLimit())
        {
            size = RenderConfig.getFixedLimit();
        }

        // Replaces all four arrays and imageData, discarding cell state and restarting the scroll
        // offset at zero.
        resolution = size;
        imageData = new byte[size * size * 4];
        fireBuffer = new float[size * size];
        fireBufferNext = new float[size * size];
        fireHeat = new float[size * size];
        fireSpark = new float[size * size];
        tickCount = 0;
    }

    @Override
    public void setStatus(ResourcePack textureSource)
    {
        this.textureSource = textureSource;
    }

    @Override
    public void finish()
    {
        boolean flag = Block.enabled;

        // When this config check fails, imageData is dropped and the step ends before any
        // simulation work.
        if (!RenderConfig.isKbNotTwo())
        {
            imageData = null;
        }

        if (!flag)
        {
            if (imageData == null)
            {
                return;
            }

            ++tickCount;
        }

        // With the global block flag set only the first cell is updated and only its alpha is written
        if (flag)
        {
            if (resolution > 0)
            {
                int sign;

                do
                {
                    fireHeat[0] += fireSpark[0] * 0.05F;
                    float heat = fireHeat[0];
                    sign = heat < 0.0F ? -1 : (heat == 0.0F ? 0 : 1);
                }
                while (sign < resolution);
            }

            float[] swap = fireBufferNext;
            fireBufferNext = fireBuffer;
            fireBuffer = swap;

            if (resolution * resolution > 0)
            {
                float value = fireBuffer[(0 - tickCount * resolution) & (resolution * resolution - 1)];

                if (!(value >= 1.0F))
                {
                    value = 0.0F;
                }

                float intensity = value * value;
                imageData[3] = (byte) (int) (146.0F + intensity * 50.0F);
            }

            return;
        }

        // Wrapping with & mask matches modulo only when resolution is a power of two, such as the
        // default 16 with mask 15.
        int mask = resolution - 1;

        // Blur each cell with the two cells above it and add the heat
        for (int x = 0; x < resolution; ++x)
        {
            for (int y = 0; y < resolution; ++y)
            {
                float sum = 0.0F;

                // Rows y-2 to y wrap, so for y 0 at resolution 16 the rows read are 14, 15 and 0.
                for (int row = y - 2; row <= y; ++row)
                {
                    sum += fireBuffer[(x & mask) + (row & mask) * resolution];
                }

                // Dividing by 3.2 rather than 3 loses a little each step: three cells of 1.0 give
                // 0.9375 before heat is added. The heat used here is last step's, since it is
                // updated after this loop.
                fireBufferNext[x + y * resolution] = sum / 3.2F + fireHeat[x + y * resolution] * 0.8F;
            }
        }

        for (int x = 0; x < resolution; ++x)
        {
            for (int y = 0; y < resolution; ++y)
            {
                // Heat gains 5 percent of the spark and is floored at 0; a spark loses 0.3 each
                // step and has a 20 percent chance per step to reset to 0.5.
                fireHeat[x + y * resolution] += fireSpark[x + y * resolution] * 0.05F;

                if (fireHeat[x + y * resolution] < 0.0F)
                {
                    fireHeat[x + y * resolution] = 0.0F;
                }

                fireSpark[x + y * resolution] -= 0.3F;

                if (Math.random() < 0.2D)
                {
                    fireSpark[x + y * resolution] = 0.5F;
                }
            }
        }

        // After the swap, fireBuffer holds the freshly blurred values coloured below.
        float[] swap = fireBufferNext;
        fireBufferNext = fireBuffer;
        fireBuffer = swap;
        int pixelMask = resolution * resolution - 1;

        for (int pixel = 0; pixel < resolution * resolution; ++pixel)
        {
            // Subtraction binds tighter than &, so the read index is pixel minus tickCount rows,
            // wrapped; at resolution 16 and tick 1, pixel 0 reads cell 240.
            float value = fireBuffer[pixel - tickCount * resolution & pixelMask];

            if (value > 1.0F)
            {
                value = 1.0F;
            }

            if (value < 0.0F)
            {
                value = 0.0F;
            }

            // Value 0.5 gives intensity 0.25, red 40, green 66 and alpha 158, with blue fixed at
            // 255.
            float intensity = value * value;
            int red = (int)(32.0F + intensity * 32.0F);
            int green = (int)(50.0F + intensity * 64.0F);
            int blue = 255;
            int alpha = (int)(146.0F + intensity * 50.0F);

            if (anaglyph)
            {
                // Anaglyph mode replaces each channel with a weighted mix of the three; alpha
                // stays unchanged.
                int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
                int anaglyphGreen = (red * 30 + green * 70) / 100;
                int anaglyphBlue = (red * 30 + blue * 70) / 100;
                red = anaglyphRed;
                green = anaglyphGreen;
                blue = anaglyphBlue;
            }

            imageData[pixel * 4 + 0] = (byte) red;
            imageData[pixel * 4 + 1] = (byte) green;
            imageData[pixel * 4 + 2] = (byte) blue;
            imageData[pixel * 4 + 3] = (byte) alpha;
        }
    }
}
