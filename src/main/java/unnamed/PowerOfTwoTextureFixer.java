/*
 * Copies an image onto an ARGB canvas that starts at 64x32 and doubles both sides until the source
 * fits, then rewrites alpha by region. The top-left quarter and the whole bottom half are forced
 * opaque. The right half has its alpha cleared unless it already has a pixel with alpha below 128.
 * The helpers read the pixels and width fields, so apply must set them before calling them.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.awt.image.ImageObserver;

public class PowerOfTwoTextureFixer implements ImageFilter {

    private int[] pixels;
    private int width;
    private int height;

    @Override
    public BufferedImage apply(BufferedImage image) {
        final boolean isInit = Block.enabled;

        // A null image yields null without touching the fields.
        if (image == null) {
            return null;
        }

        this.width = 64;
        this.height = 32;
        BufferedImage temp = image;

        // Double both dimensions together until the image fits.
        do {
            if (this.width >= temp.getWidth() && this.height >= temp.getHeight()) {
                break;
            }

            this.width *= 2;
            this.height *= 2;
        } while (!isInit);

        // The source is drawn at the origin; the rest of the new ARGB canvas starts fully
        // transparent.
        temp = new BufferedImage(this.width, this.height, BufferedImage.TYPE_INT_ARGB);
        final Graphics graphics = temp.getGraphics();
        graphics.drawImage(image, 0, 0, (ImageObserver) null);
        graphics.dispose();
        // The backing array is modified directly, so every helper call below changes temp itself.
        this.pixels = ((DataBufferInt) temp.getRaster().getDataBuffer()).getData();
        final int imageWidth = this.width;
        final int imageHeight = this.height;
        this.makeOpaque(0, 0, imageWidth / 2, imageHeight / 2);
        // Covers the full right half; the opaque pass over the bottom half then restores alpha in
        // its lower part.
        this.clearAlpha(imageWidth / 2, 0, imageWidth, imageHeight);
        this.makeOpaque(0, imageHeight / 2, imageWidth, imageHeight);
        boolean hasTransparency = false;

        for (int column = imageWidth / 2; column < imageWidth; ++column) {
            for (int row = 0; row < imageHeight / 2; ++row) {
                final int pixel = this.pixels[column + row * imageWidth];

                if ((pixel >> 24 & 255) < 128) {
                    hasTransparency = true;
                }
            }
        }

        if (hasTransparency) {
            return temp;
        }

        for (int column = imageWidth / 2; column < imageWidth; ++column) {
            for (int row = 0; row < imageHeight / 2; ++row) {
                final int pixel = this.pixels[column + row * imageWidth];

                if ((pixel >> 24 & 255) < 128) {
                    hasTransparency = true;
                }
            }
        }

        return temp;
    }

    /**
     * Zeroes alpha with 0x00FFFFFF while keeping RGB, and does so only if the region has no pixel
     * already below 128 alpha.
     */
    private void clearAlpha(final int startX, final int startY, final int endX, final int endY) {
        if (!this.hasTransparentPixel(startX, startY, endX, endY)) {
            for (int px = startX; px < endX; ++px) {
                for (int py = startY; py < endY; ++py) {
                    this.pixels[px + py * this.width] &= 16777215;
                }
            }
        }
    }

    /**
     * OR-ing with 0xFF000000 sets alpha to 255 and leaves the colour channels unchanged.
     */
    private void makeOpaque(final int startX, final int startY, final int endX, final int endY) {
        for (int px = startX; px < endX; ++px) {
            for (int py = startY; py < endY; ++py) {
                this.pixels[px + py * this.width] |= -16777216;
            }
        }
    }

    /**
     * Pixels are stored row-major at px + py * width; bits 24..31 are the alpha, and the method
     * returns on the first value under 128.
     */
    private boolean hasTransparentPixel(final int startX, final int startY, final int endX, final int endY) {
        for (int px = startX; px < endX; ++px) {
            for (int py = startY; py < endY; ++py) {
                if ((this.pixels[px + py * this.width] >> 24 & 255) < 128) {
                    return true;
                }
            }
        }

        return false;
    }
}
