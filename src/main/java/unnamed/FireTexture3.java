/*
 * Animates a 16 by 16 texture from a heat field. Each update blurs the previous heat with a sine
 * wobble, adds a bouncing height field that is kicked at random, swaps the two heat buffers, and
 * writes the new frame as RGBA bytes into imageData, offset by tickCount.
 */
package unnamed;

public class FireTexture3 extends TextureFX {
	protected float[] prevHeat;
	protected float[] heat;
	protected float[] height;
	protected float[] velocity;
	int tickCount;

	public FireTexture3() {
		super(Block.LavaBlock.lightValue + 1);
		this.prevHeat = new float[256];
		this.heat = new float[256];
		this.height = new float[256];
		this.velocity = new float[256];
		this.tickCount = 0;
		this.gridSize = 2;
	}

	@Override
	public void update() {
		++this.tickCount;
		// blur the previous frame with a wobbling offset and add the bubbling height field
		for(int x = 0; x < 16; ++x) {
			for(int y = 0; y < 16; ++y) {
				float sum = 0.0F;
				// sinFast times 1.2 truncates to -1, 0 or 1, which shifts the 3 by 3 sample
				// window; the & 15 masks wrap indices so the texture tiles.
				int shiftX = (int)(MathHelper.sinFast((float)y * 3.1415927F * 2.0F / 16.0F) * 1.2F);
				int shiftY = (int)(MathHelper.sinFast((float)x * 3.1415927F * 2.0F / 16.0F) * 1.2F);
				for(int sampleX = x - 1; sampleX <= x + 1; ++sampleX) {
					for(int sampleY = y - 1; sampleY <= y + 1; ++sampleY) {
						sum += this.prevHeat[sampleX + shiftX & 15 | (sampleY + shiftY & 15) * 16];
					}
				}
				// Nine samples divided by 10 lose a tenth each step, so a uniform heat of 1
				// becomes 0.9 plus 0.8 times the average of the 2 by 2 heights.
				this.heat[x + y * 16] = sum / 10.0F + (this.height[(x + 0 & 15) | (y + 0 & 15) * 16] + this.height[(x + 1 & 15) | (y + 0 & 15) * 16] + this.height[(x + 1 & 15) | (y + 1 & 15) * 16] + this.height[(x + 0 & 15) | (y + 1 & 15) * 16]) / 4.0F * 0.8F;
				this.height[x + y * 16] += this.velocity[x + y * 16] * 0.01F;
				if(this.height[x + y * 16] < 0.0F) {
					this.height[x + y * 16] = 0.0F;
				}
				this.velocity[x + y * 16] -= 0.06F;
				// A 0.5% chance per cell per tick sets velocity to 1.5. With 0.06 subtracted each
				// tick, height then rises for about 25 ticks before sinking to the 0 floor.
				if(Math.random() < 0.005) {
					this.velocity[x + y * 16] = 1.5F;
				}
			}
		}
		float[] swap = this.heat;
		this.heat = this.prevHeat;
		this.prevHeat = swap;
		// the image scrolls down one row every three ticks
		for(int pixel = 0; pixel < 256; ++pixel) {
			float value = this.prevHeat[pixel - this.tickCount / 3 * 16 & 255] * 2.0F;
			if(value > 1.0F) {
				value = 1.0F;
			}
			if(value < 0.0F) {
				value = 0.0F;
			}
			// Heat is doubled and clamped to 0..1. For example, 0.5 gives red 205, green 63 and
			// blue 8, and the alpha byte -1 means 255.
			int red = (int)(value * 100.0F + 155.0F);
			int green = (int)(value * value * 255.0F);
			int blue = (int)(value * value * value * value * 128.0F);
			if(this.anaglyph) {
				int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
				int anaglyphGreen = (red * 30 + green * 70) / 100;
				int anaglyphBlue = (red * 30 + blue * 70) / 100;
				red = anaglyphRed;
				green = anaglyphGreen;
				blue = anaglyphBlue;
			}
			this.imageData[pixel * 4 + 0] = (byte)red;
			this.imageData[pixel * 4 + 1] = (byte)green;
			this.imageData[pixel * 4 + 2] = (byte)blue;
			this.imageData[pixel * 4 + 3] = -1;
		}
	}
}
