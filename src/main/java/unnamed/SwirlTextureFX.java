/*
 * Animates a 16×16 item tile by spinning a palette image behind every source pixel whose red
 * equals blue, green is 0 and blue is above 0, using that red value as brightness. The constructor
 * copies the item's tile out of the first image, a 16-tile-wide atlas, and a 16×16 palette from
 * the second. Each update eases the angle toward a target from the world's celestial angle with
 * damped velocity, then writes RGBA bytes into imageData, optionally remixed for anaglyph.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

public class SwirlTextureFX extends TextureFX {
    private Minecraft minecraft;
    /**
     * Both arrays hold 16×16 ARGB pixels in row order.
     */
    private int[] sourcePixels = new int[256];
    private int[] palettePixels = new int[256];
    private double angle;
    private double angularVelocity;
    private static final String[] TEXTURE_PATHS;

    static {
        // resource paths are stored XOR-encoded
        String[] paths = new String[]{"", ""};
        for (int n = 0; n < paths.length; ++n) {
            char[] chars = paths[n].toCharArray();
            for (int index = 0; index < chars.length; ++index) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 30;
                        break;
                    case 1:
                        key = 104;
                        break;
                    case 2:
                        key = 96;
                        break;
                    case 3:
                        key = 100;
                        break;
                    default:
                        key = 83;
                }
                chars[index] = (char)(chars[index] ^ key);
            }
            paths[n] = new String(chars).intern();
        }
        TEXTURE_PATHS = paths;
    }

    public SwirlTextureFX(Minecraft minecraft) {
        super(Item.clock.getIconFromDamage(0));
        this.minecraft = minecraft;
        this.mode = 1;

        try {
            BufferedImage sourceImage = ImageIO.read(Minecraft.class.getResource(TEXTURE_PATHS[0]));
            // Tile position in the atlas: e.g. tileIndex 38 starts at x = 6 * 16 = 96, y = 2 * 16
            // = 32.
            sourceImage.getRGB(this.tileIndex % 16 * 16, this.tileIndex / 16 * 16, 16, 16, this.sourcePixels, 0, 16);
            BufferedImage paletteImage = ImageIO.read(Minecraft.class.getResource(TEXTURE_PATHS[1]));
            paletteImage.getRGB(0, 0, 16, 16, this.palettePixels, 0, 16);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void update() {
        double target = 0.0D;
        if (this.minecraft.player != null && this.minecraft.world != null) {
            float partialAngle = this.minecraft.world.getCelestialAngle(1.0F);
            // One full celestial cycle maps to one turn, negated; outside a surface world the
            // target is random on each update, so the dial wanders.
            target = (double)(-partialAngle * 3.1415927F * 2.0F);
            if (!this.minecraft.world.dimension.isSurfaceWorld()) {
                target = Math.random() * (double)3.1415927F * 2.0D;
            }
        }

        double delta;
        // Wraps delta into [-π, π) so the turn takes the shorter way; e.g. target 0.2 and angle
        // 6.5 give -6.3, wrapped to about -0.017.
        for(delta = target - this.angle; delta < -Math.PI; delta += Math.PI * 2D) {
        }

        while(delta >= Math.PI) {
            delta -= Math.PI * 2D;
        }

        // Clamping to ±1 limits how hard a large error can push the velocity.
        if (delta < -1.0D) {
            delta = -1.0D;
        }

        if (delta > 1.0D) {
            delta = 1.0D;
        }

        // Spring with damping: from rest with delta 1, velocity becomes 0.1 * 0.8 = 0.08, which is
        // added to the angle.
        this.angularVelocity += delta * 0.1D;
        this.angularVelocity *= 0.8D;
        this.angle += this.angularVelocity;
        double sinA = Math.sin(this.angle);
        double cosA = Math.cos(this.angle);

        for(int pixelIdx = 0; pixelIdx < 256; ++pixelIdx) {
            int a = this.sourcePixels[pixelIdx] >> 24 & 255;
            int r = this.sourcePixels[pixelIdx] >> 16 & 255;
            int g = this.sourcePixels[pixelIdx] >> 8 & 255;
            int b = this.sourcePixels[pixelIdx] >> 0 & 255;
            if (r == b && g == 0 && b > 0) {
                // tx and ty run from -0.5 to 0.5 across the tile, with tx flipped so the left edge
                // is +0.5.
                double tx = -(pixelIdx % 16 / 15.0D - 0.5D);
                double ty = pixelIdx / 16 / 15.0D - 0.5D;
                int baseGray = r;
                // Rotates (tx, ty) by the angle, shifts to 0..1, scales to 16 and masks with 15 so
                // overflow wraps; the low 4 bits pick the palette column and the next 4 the row.
                // At angle 0, pixel 0 gives (0.5 + 0.5) * 16 = 16 & 15 = 0 and row 0, so palette
                // index 0.
                int texIdx = (int)((tx * cosA + ty * sinA + (double)0.5F) * (double)16.0F) & 15;
                texIdx |= ((int)((ty * cosA - tx * sinA + (double)0.5F) * (double)16.0F) & 15) << 4;
                a = this.palettePixels[texIdx] >> 24 & 255;
                // Palette colour is scaled by the source brightness: palette red 200 with baseGray
                // 128 gives 100.
                r = (this.palettePixels[texIdx] >> 16 & 255) * baseGray / 255;
                g = (this.palettePixels[texIdx] >> 8 & 255) * baseGray / 255;
                b = (this.palettePixels[texIdx] >> 0 & 255) * baseGray / 255;
            }

            if (this.anaglyph) {
                // Red becomes a 30/59/11 luminance mix, while green and blue each blend 30% red
                // with 70% of their own channel.
                int gray = (r * 30 + g * 59 + b * 11) / 100;
                int greenMix = (r * 30 + g * 70) / 100;
                int blueMix = (r * 30 + b * 70) / 100;
                r = gray;
                g = greenMix;
                b = blueMix;
            }

            // Each pixel takes four bytes in R, G, B, A order.
            this.imageData[pixelIdx * 4 + 0] = (byte)r;
            this.imageData[pixelIdx * 4 + 1] = (byte)g;
            this.imageData[pixelIdx * 4 + 2] = (byte)b;
            this.imageData[pixelIdx * 4 + 3] = (byte)a;
        }

    }
}
