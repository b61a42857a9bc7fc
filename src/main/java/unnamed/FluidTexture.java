/*
 * Produces an animated dial tile. It cuts one tile out of an atlas image 16 tiles wide, loads an
 * overlay image at the same size, and keeps both as RGBA byte arrays. Each finish() call eases a
 * rotation angle toward a target taken from the world's celestial angle, or toward a random angle
 * when the dimension is not a surface world. It then rewrites imageData so that marker pixels show
 * the overlay turned by that angle. setStatus only stores the resource pack, which takes effect at
 * the next loadTextures; setProgress triggers that after changing the size.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

public class FluidTexture extends TextureFX implements ProgressListener {
	private Minecraft mc;
	private int size;
	private ResourcePack resourcePack;
	private int[] textureRgb;
	private int[] overlayRgb;
	private byte[] textureBytes;
	private byte[] overlayBytes;
	private double angle;
	private double angularVelocity;
	private static final String[] texturePaths;

	// XOR-decoded string constants
	static {
		String[] encoded = new String[] { "", "" };
		texturePaths = new String[encoded.length];
		for(int n = 0; n < encoded.length; ++n) {
			char[] chars = encoded[n].toCharArray();
			for(int i = 0; i < chars.length; ++i) {
				int key;
				switch(i % 5) {
				case 0:
					key = 91;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 102;
					break;
				case 3:
					key = 50;
					break;
				default:
					key = 31;
					break;
				}
				chars[i] = (char)(chars[i] ^ key);
			}
			texturePaths[n] = new String(chars).intern();
		}
	}

	public FluidTexture(Minecraft minecraft) {
		// The tile index comes from the clock item's icon and selects which atlas cell
		// loadTextures copies.
		super(Item.clock.getIconFromDamage(0));
		this.mc = minecraft;
		this.size = 16;
		this.loadTextures();
	}

	@Override
	public void setProgress(int progress) {
		this.size = progress;
		this.loadTextures();
	}

	@Override
	public void setStatus(ResourcePack status) {
		this.resourcePack = status;
	}

	private void loadTextures() {
		// Buffers are sized from the current size first, so they exist even if reading the images
		// below fails.
		this.imageData = new byte[this.size * this.size * 4];
		this.textureRgb = new int[this.size * this.size];
		this.overlayRgb = new int[this.size * this.size];
		this.mode = 1;

		try {
			BufferedImage image = ImageIO.read(Minecraft.class.getResource(texturePaths[1]));
			if(this.resourcePack != null) {
				image = ImageIO.read(this.resourcePack.getResourceStream(texturePaths[1]));
			}

			// The atlas is 16 tiles wide, so a 256-pixel-wide image gives 16-pixel tiles and a
			// 512-pixel one gives 32.
			this.size = image.getWidth() / 16;
			this.imageData = new byte[this.size * this.size * 4];
			this.textureRgb = new int[this.size * this.size];
			this.overlayRgb = new int[this.size * this.size];
			// The tile origin is column tileIndex % 16 and row tileIndex / 16 of the atlas; for
			// tileIndex 70 and size 16 that is pixel (96, 64).
			image.getRGB(this.tileIndex % 16 * this.size, this.tileIndex / 16 * this.size, this.size, this.size, this.textureRgb, 0, this.size);
			BufferedImage overlay = ImageIO.read(Minecraft.class.getResource(texturePaths[0]));
			if(this.resourcePack != null) {
				overlay = ImageIO.read(this.resourcePack.getResourceStream(texturePaths[0]));
			}

			// The overlay is resampled to the tile size so both arrays hold size * size pixels and
			// share one indexing scheme in finish().
			if(overlay.getWidth() != this.size) {
				overlay = TextureManager.scaleImage(overlay, this.size, this.size);
			}

			overlay.getRGB(0, 0, this.size, this.size, this.overlayRgb, 0, this.size);
			this.textureBytes = new byte[this.textureRgb.length * 4];
			this.overlayBytes = new byte[this.overlayRgb.length * 4];
			int pixelCount = this.size * this.size;
			for(int index = 0; index < pixelCount; ++index) {
				int alpha = this.textureRgb[index] >> 24 & 255;
				int red = this.textureRgb[index] >> 16 & 255;
				int green = this.textureRgb[index] >> 8 & 255;
				int blue = this.textureRgb[index] >> 0 & 255;
				if(red == blue && green == 0 && blue > 0) {
					int ignored = 0;
				}

				this.textureBytes[index * 4 + 0] = (byte)red;
				this.textureBytes[index * 4 + 1] = (byte)green;
				this.textureBytes[index * 4 + 2] = (byte)blue;
				this.textureBytes[index * 4 + 3] = (byte)alpha;
			}

			for(int index = 0; index < pixelCount; ++index) {
				int alpha = this.overlayRgb[index] >> 24 & 255;
				int red = this.overlayRgb[index] >> 16 & 255;
				int green = this.overlayRgb[index] >> 8 & 255;
				int blue = this.overlayRgb[index] >> 0 & 255;
				this.overlayBytes[index * 4 + 0] = (byte)red;
				this.overlayBytes[index * 4 + 1] = (byte)green;
				this.overlayBytes[index * 4 + 2] = (byte)blue;
				this.overlayBytes[index * 4 + 3] = (byte)alpha;
			}
		} catch (Exception e) {
			// A failure while reading or decoding is only printed; fields assigned before the
			// failure keep their new values.
			e.printStackTrace();
		}

	}

	@Override
	public void finish() {
		double target = 0.0D;
		if(this.mc.world != null && this.mc.player != null) {
			target = -this.mc.world.getCelestialAngle(1.0F) * 3.1415927F * 2.0F;
			if(!this.mc.world.dimension.isSurfaceWorld()) {
				target = Math.random() * 3.141592653589793D * 2.0D;
			}
		}

		// The difference is wrapped into [-pi, pi) so the dial turns the short way: a target of
		// 3.0 and an angle of -3.0 give 6.0, which is reduced to about -0.283.
		double delta = target - this.angle;

		while(delta < -3.141592653589793D) {
			delta += 6.283185307179586D;
		}

		while(delta >= 3.141592653589793D) {
			delta -= 6.283185307179586D;
		}

		// Clamping to plus or minus 1 caps the pull per frame when the target jumps, as it does
		// with each random angle.
		if(delta < -1.0D) {
			delta = -1.0D;
		}

		if(delta > 1.0D) {
			delta = 1.0D;
		}

		// Velocity gains a tenth of the error and then keeps 80 percent, so from rest with delta 1
		// it becomes 0.08 and the angle moves 0.08 radians.
		this.angularVelocity += delta * 0.1D;
		this.angularVelocity *= 0.8D;
		this.angle += this.angularVelocity;
		double sin = Math.sin(this.angle);
		double cos = Math.cos(this.angle);
		int pixelCount = this.size * this.size;
		// Masking with size - 1 wraps sampled coordinates into 0..size-1 when size is a power of
		// two.
		int mask = this.size - 1;
		double maxCoord = (double)mask;

		for(int i = 0; i < pixelCount; ++i) {
			int offset = i * 4;
			int red = this.textureBytes[offset + 0] & 255;
			int green = this.textureBytes[offset + 1] & 255;
			int blue = this.textureBytes[offset + 2] & 255;
			int alpha = this.textureBytes[offset + 3] & 255;
			// marker pixels (red == blue, no green) are replaced by the rotated overlay
			if(red == blue && green == 0 && blue > 0) {
				// u runs from 0.5 at the left edge to -0.5 at the right, mirroring x, and v runs
				// from -0.5 at the top to 0.5 at the bottom. With size 16 and angle 0, column 1
				// gives u of about 0.433 and samples overlay column 14.
				double u = -((double)(i % this.size) / maxCoord - 0.5D);
				double v = (double)(i / this.size) / maxCoord - 0.5D;
				int brightness = red;
				int overlayOffset = (((int)((u * cos + v * sin + 0.5D) * (double)this.size) & mask) + ((int)((v * cos - u * sin + 0.5D) * (double)this.size) & mask) * this.size) * 4;
				// The overlay colour is scaled by the marker's red level, so a marker of (128, 0,
				// 128) over a white overlay gives (128, 128, 128); alpha comes from the overlay
				// alone.
				red = (this.overlayBytes[overlayOffset + 0] & 255) * red / 255;
				green = (this.overlayBytes[overlayOffset + 1] & 255) * brightness / 255;
				blue = (this.overlayBytes[overlayOffset + 2] & 255) * brightness / 255;
				alpha = this.overlayBytes[overlayOffset + 3] & 255;
			}

			if(this.anaglyph) {
				// Anaglyph mode remixes the channels with fixed weights; pure red 255 becomes 76
				// in all three channels.
				int grey = (red * 30 + green * 59 + blue * 11) / 100;
				int anaglyphGreen = (red * 30 + green * 70) / 100;
				int anaglyphBlue = (red * 30 + blue * 70) / 100;
				red = grey;
				green = anaglyphGreen;
				blue = anaglyphBlue;
			}

			this.imageData[offset + 0] = (byte)red;
			this.imageData[offset + 1] = (byte)green;
			this.imageData[offset + 2] = (byte)blue;
			this.imageData[offset + 3] = (byte)alpha;
		}
	}
}
