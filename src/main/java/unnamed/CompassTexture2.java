/*
 * An animated compass icon texture. It loads a base tile from an image sheet, then on each finish
 * call redraws a needle over that tile. loadTexture reads the sheet, from the resource pack when
 * setStatus has set one. It takes the resolution as the sheet width / 16 and copies the tile at
 * tileIndex into baseData as RGBA bytes. finish restores imageData from baseData, turns angle
 * toward the world spawn relative to the player's yaw through a damped velocity, and paints a
 * short grey cross line and a longer needle. setProgress passes in a new resolution and reloads,
 * and the static instance field is set to the most recently constructed object.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

public class CompassTexture2 extends TextureFX implements ProgressListener {
    private Minecraft minecraft;
    private int resolution = 0;
    private ResourcePack resourceManager = null;

    private byte[] baseData;
    private int[] pixels;
    private double angle;
    private double angularVelocity;

	public static CompassTexture2 instance = null;

    public CompassTexture2(Minecraft minecraft) {
        super(Item.compass.getIconFromDamage(0));
        this.minecraft = minecraft;
        resolution = 16;
        this.loadTexture();
        instance = this;
    }

    @Override
    public void setProgress(int resolution) {
        this.resolution = resolution;
        this.loadTexture();
    }

    @Override
    public void setStatus(ResourcePack resourceManager) {
        this.resourceManager = resourceManager;
    }

    private static final String resourcePath = "";

    private void loadTexture() {
        // The arrays are sized from the current resolution before reading, so they exist even if
        // loading throws.
        this.imageData = new byte[this.resolution * this.resolution * 4];
        this.pixels = new int[this.resolution * this.resolution];
        this.baseData = new byte[this.imageData.length];
        this.mode = 1;
        try {
            // The built-in image is read first and then replaced by the pack's copy when a pack is
            // set.
            BufferedImage image = ImageIO.read(Minecraft.class.getResource(CompassTexture2.resourcePath));
            if(this.resourceManager != null) {
                image = ImageIO.read(this.resourceManager.getResourceStream(CompassTexture2.resourcePath));
            }
            // The sheet is taken as 16 tiles across, so a 256-pixel-wide sheet gives a resolution
            // of 16.
            this.resolution = image.getWidth() / 16;
            this.imageData = new byte[this.resolution * this.resolution * 4];
            this.pixels = new int[this.resolution * this.resolution];
            // tileIndex % 16 is the tile's column and tileIndex / 16 its row, so index 54 reads
            // column 6, row 3.
            image.getRGB(this.tileIndex % 16 * this.resolution, (this.tileIndex / 16) * this.resolution, this.resolution, this.resolution, this.pixels, 0, this.resolution);
            this.baseData = new byte[this.imageData.length];
            int count = this.resolution * this.resolution;
            for(int p = 0; p < count; ++p) {
                // Each pixel is unpacked from ARGB int form into its four 0..255 channels.
                int alpha = this.pixels[p] >> 24 & 255;
                int red = this.pixels[p] >> 16 & 255;
                int green = this.pixels[p] >> 8 & 255;
                int blue = this.pixels[p] >> 0 & 255;
                if(this.anaglyph) {
                    // The weights are 30/59/11 for grey. Pure red (255, 0, 0) becomes (76, 76,
                    // 76).
                    int gray = (red * 30 + green * 59 + blue * 11) / 100;
                    int tintG = (red * 30 + green * 70) / 100;
                    int tintB = (red * 30 + blue * 70) / 100;
                    red = gray;
                    green = tintG;
                    blue = tintB;
                }
                this.baseData[p * 4 + 0] = (byte)red;
                this.baseData[p * 4 + 1] = (byte)green;
                this.baseData[p * 4 + 2] = (byte)blue;
                this.baseData[p * 4 + 3] = (byte)alpha;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
		boolean enabled = Block.enabled;
        int count = this.resolution * this.resolution;
        // Integer division is used here: resolution 16 gives cx 8.5, cy 7.5 and scale 0.3, and any
        // resolution below 16 gives a scale of 0.
        double cx = this.resolution / 2 + 0.5D;
        double cy = (double)(this.resolution / 2) - 0.5D;
        double scale = 0.3D * (double)(this.resolution / 16);
        // Restoring the base image on each call erases the previous needle.
        System.arraycopy(this.baseData, 0, this.imageData, 0, this.imageData.length);
        double angleDelta = 0.0D;
        Minecraft mc = this.minecraft;
        if(enabled || mc.world != null && mc.player != null) {
            BlockPos target = this.minecraft.world.getSpawnPoint();
            double dx = (double)target.x - this.minecraft.player.posX;
            double dz = (double)target.z - this.minecraft.player.posZ;
            // The yaw minus 90 degrees, in radians, minus the bearing atan2(dz, dx) to the spawn
            // point gives the angle the needle should reach.
            angleDelta = (double)(this.minecraft.player.rotationYaw - 90.0F) * Math.PI / 180.0D - Math.atan2(dz, dx);
            if(!enabled && !this.minecraft.world.dimension.isSurfaceWorld()) {
                // Outside a surface world, with the flag clear, the target is a random angle, so
                // the needle wanders.
                angleDelta = Math.random() * Math.PI * 2.0D;
            }
        }

        if(!enabled) {
            // With the flag clear, this becomes the error between the target and the current
            // needle angle.
            angleDelta = angleDelta - this.angle;
        }

        double wrapped = angleDelta;
        double sinAngle = 0.0D;
            wrap:
            while(true) {
                // The error is wrapped into [-π, π) and then clamped to [-1, 1]. An error of 4.0
                // wraps to about -2.28 and is clamped to -1.
                if(wrapped < -Math.PI) {
                    wrapped += 2.0D * Math.PI;
                    if(!enabled) {
                        continue;
                    }
                } else {
                    while(wrapped >= Math.PI) {
                        wrapped -= 2.0D * Math.PI;
                        if(enabled) {
                            sinAngle = wrapped;
                            break wrap;
                        }
                    }
                }

                if(!enabled && wrapped < -1.0D) {
                    wrapped = -1.0D;
                }

                if(wrapped > (enabled ? -1.0D : 1.0D)) {
                    wrapped = 1.0D;
                }

                // This is a damped spring: velocity grows by a tenth of the error, then keeps 80%.
                // From rest, an error of 1 moves the angle by 0.08.
                this.angularVelocity += wrapped * 0.1D;
                this.angularVelocity *= 0.8D;
                this.angle += this.angularVelocity;
                sinAngle = Math.sin(this.angle);
                break;
            }

        double cosAngle = Math.cos(this.angle);
        // with the flag set, the first pass only picks where the second one starts
        int tailStart = -8;

        // The cross line has nine points, from -4 to 4, in grey 100. Vertical offsets are halved.
        for(int step = -4; step <= 4; ++step) {
            int red = 100;
            int green = 100;
            int blue = 100;
            int alpha = 255;
            boolean anaglyph = this.anaglyph;
            int pos = (int)(cx + cosAngle * (double)step * scale);
            // The index is the row times resolution plus the column, counted in pixels.
            int idx = pos + (int)(cy - sinAngle * (double)step * scale * 0.5D) * this.resolution;
            if(enabled) {
                tailStart = anaglyph ? 1 : 0;
                break;
            }

            if(!enabled && anaglyph) {
                int pos1 = (red * 30 + green * 59 + blue * 11) / 100;
                int gray = (red * 30 + green * 70) / 100;
                int tintG = (red * 30 + blue * 70) / 100;
                red = pos1;
                green = gray;
                blue = tintG;
            }

            int offset = idx * 4;
            this.imageData[offset++] = (byte)red;
            this.imageData[offset++] = (byte)green;
            this.imageData[offset++] = (byte)blue;
            this.imageData[offset] = (byte)alpha;
        }

        // With the flag clear, tailStart stays -8. Steps below 0 draw grey and steps 0..16 draw
        // red (255, 20, 20), at right angles to the cross line.
        for(int step = tailStart; step <= 16; ++step) {
            int red = enabled ? step : step < 0 ? 100 : 255;
            int green = enabled ? step : step < 0 ? 100 : 20;
            int blue = enabled ? step : step < 0 ? 100 : 20;
            int alpha = 255;
            boolean anaglyph = this.anaglyph;
            int pos = (int)(cx + sinAngle * (double)step * scale);
            int idx = pos + (int)(cy + cosAngle * (double)step * scale * 0.5D) * this.resolution;
            int offset = anaglyph ? 1 : 0;
            if(!enabled) {
                if(anaglyph) {
                    int pos1 = (red * 30 + green * 59 + blue * 11) / 100;
                    int gray = (red * 30 + green * 70) / 100;
                    int tintG = (red * 30 + blue * 70) / 100;
                    red = pos1;
                    green = gray;
                    blue = tintG;
                }

                // Each pixel takes four bytes, so the byte offset is the pixel index times 4.
                offset = idx * 4;
            }

            this.imageData[offset++] = (byte)red;
            this.imageData[offset++] = (byte)green;
            this.imageData[offset++] = (byte)blue;
            this.imageData[offset] = (byte)alpha;
            if(enabled) {
            return;
            }
        }

    }
}
