/*
 * Builds a looping 32-frame animated texture and feeds one frame per finish() call into the
 * inherited imageData buffer. generateFrames computes the frames as RGBA bytes from two
 * counter-rotating swirls plus seeded noise at textureSize by textureSize. setProgress changes
 * that size, rebuilds the frames and restarts the loop, so imageData and frames are always
 * reallocated together.
 */
package unnamed;

import java.util.Random;

public class FireTexture5 extends TextureFX implements ProgressListener {
    private int textureSize = 0;
    private int frameIndex;
    /**
     * Thirty-two frames of textureSize*textureSize pixels, four bytes each in red, green, blue,
     * alpha order.
     */
    private byte[][] frames;

    public FireTexture5() {
        super(Block.PortalBlock.lightValue);
        this.textureSize = 16;
        this.frameIndex = 0;
        generateFrames();
    }

    @Override
    public void setProgress(int progress) {
        if (progress > RenderConfig.getFixedLimit()) {
            progress = RenderConfig.getFixedLimit();
        }

        this.textureSize = progress;
        generateFrames();
        // Playback restarts after a rebuild, so the next finish() shows frame 1.
        this.frameIndex = 0;
    }

    @Override
    public void setStatus(ResourcePack resourcePack) {
    }

    private void generateFrames() {
        boolean enabled = Block.enabled;
        // Reallocating imageData here also restores it after finish() has set it to null.
        this.imageData = new byte[this.textureSize * this.textureSize * 4];
        this.frames = new byte[32][this.textureSize * this.textureSize * 4];
        // The fixed seed makes the noise, and so each rebuild, identical for a given size.
        Random random = new Random(100L);

        int frame = 0;
        while (frame < 32) {
            int px = 0;
            while (px < this.textureSize) {
                if (enabled) {
                    break;
                }

                int py = 0;
                while (py < this.textureSize) {
                    float value = 0.0F;
                    int swirl = 0;
                    if (enabled) {
                        break;
                    }

                    while (swirl < 2) {
                        // Swirl 0 is centred at the origin and swirl 1 at half the size, e.g. (8,
                        // 8) for a 16-pixel texture.
                        float offsetX = (float) (swirl * (this.textureSize / 2));
                        float offsetY = (float) (swirl * (this.textureSize / 2));
                        float dx = ((float) px - offsetX) / (float) this.textureSize * 2.0F;
                        float dy = ((float) py - offsetY) / (float) this.textureSize * 2.0F;

                        // These checks wrap dx and dy into [-1, 1) so the pattern tiles: at size
                        // 16, px 15 with swirl 0 gives dx 1.875, which becomes -0.125.
                        int cmp = dx < -1.0F ? -1 : (dx == -1.0F ? 0 : 1);
                        if (enabled || (cmp < 0 && !enabled)) {
                            dx += 2.0F;
                        }

                        cmp = dx > 1.0F ? 1 : (dx == 1.0F ? 0 : -1);
                        if (enabled || (cmp >= 0 && !enabled)) {
                            dx -= 2.0F;
                        }

                        cmp = dy < -1.0F ? -1 : (dy == -1.0F ? 0 : 1);
                        if (enabled || (cmp < 0 && !enabled)) {
                            dy += 2.0F;
                        }

                        cmp = dy > 1.0F ? 1 : (dy == 1.0F ? 0 : -1);
                        if (enabled || cmp >= 0) {
                            dy -= 2.0F;
                        }

                        float distSq = dx * dx + dy * dy;
                        // The angle advances one full turn over the 32 frames and twists with
                        // distance; the factor swirl*2-1 is -1 for swirl 0 and +1 for swirl 1, so
                        // the swirls turn opposite ways.
                        float angle = (float) Math.atan2(dy, dx) + (((float) frame / 32.0F * 3.1415927F * 2.0F - distSq * 10.0F + (float) (swirl * 2)) * (float) (swirl * 2 - 1));

                        float wave = (MathHelper.sinFast(angle) + 1.0F) / 2.0F;
                        // Dividing by distSq+1 fades each swirl's contribution away from its
                        // centre.
                        wave /= (distSq + 1.0F);
                        value += wave * 0.5F;
                        swirl++;
                        if (enabled) {
                            break;
                        }
                    }

                    value += random.nextFloat() * 0.1F;
                    // Worked example: value 0.5 gives red 105, green 15, blue 205 and alpha 205.
                    int blue = (int) (155.0F + value * 100.0F);
                    int red = (int) (55.0F + value * value * 200.0F);
                    int green = (int) (value * value * value * value * 255.0F);
                    int alpha = (int) (155.0F + value * 100.0F);
                    int index = py * this.textureSize + px;
                    this.frames[frame][index * 4 + 0] = (byte) red;
                    this.frames[frame][index * 4 + 1] = (byte) green;
                    this.frames[frame][index * 4 + 2] = (byte) blue;
                    this.frames[frame][index * 4 + 3] = (byte) alpha;
                    py++;
                    if (enabled) {
                        break;
                    }
                }
                if (enabled) {
                    break;
                }
                px++;
            }
            frame++;
            if (enabled) {
                break;
            }
        }
    }

    @Override
    public void finish() {
        // When this is false, imageData is dropped and no frame is copied; it stays null until
        // generateFrames runs again.
        if (!RenderConfig.isNbEnabled()) {
            this.imageData = null;
        }

        if (this.imageData != null) {
            // The index is stepped before use, and & 31 keeps it within the 32 frames even after
            // the int wraps negative; 33 selects frame 1.
            this.frameIndex += 1;
            byte[] frame = this.frames[this.frameIndex & 31];
            for (int i = 0; i < this.textureSize * this.textureSize; i++) {
                // Masking with 0xFF reads the signed bytes back as 0 to 255.
                int red = frame[i * 4 + 0] & 0xFF;
                int green = frame[i * 4 + 1] & 0xFF;
                int blue = frame[i * 4 + 2] & 0xFF;
                int alpha = frame[i * 4 + 3] & 0xFF;
                if (this.anaglyph) {
                    // Anaglyph mode mixes red into the other channels: red 105, green 15, blue 205
                    // becomes 62, 42, 175.
                    int r = (red * 30 + green * 59 + blue * 11) / 100;
                    int g = (red * 30 + green * 70) / 100;
                    int b = (red * 30 + blue * 70) / 100;

                    red = r;
                    green = g;
                    blue = b;
                }

                this.imageData[i * 4 + 0] = (byte) red;
                this.imageData[i * 4 + 1] = (byte) green;
                this.imageData[i * 4 + 2] = (byte) blue;
                this.imageData[i * 4 + 3] = (byte) alpha;
            }
        }
    }
}
