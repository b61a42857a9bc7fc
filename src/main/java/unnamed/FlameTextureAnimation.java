/*
 * Builds 32 looping 16×16 frames once in the constructor, then each update copies the next frame
 * into the inherited imageData buffer. Each pixel sums two wrapped spiral layers that turn in
 * opposite directions, adds seeded noise, and maps the total to four bytes.
 */
package unnamed;

import java.util.Random;

public class FlameTextureAnimation extends TextureFX {
	/**
	 * Incremented before each copy, so the first update shows frame 1; masking with 31 keeps the
	 * index in 0..31 even after int overflow.
	 */
	private int frame = 0;
	private byte[][] frames = new byte[32][16 * 16 * 4];

	public FlameTextureAnimation() {
		super(Block.PortalBlock.lightValue);

		// The fixed seed makes the noise, and so every frame, the same on every run.
		final Random random2 = new Random(100);
		for (int f = 0; f < 32; f++) {
			for (int x = 0; x < 16; x++)
				for (int y = 0; y < 16; y++) {
					float color = 0;
					for (int n = 0; n < 2; n++) {
						// position relative to this layer's centre, scaled to [-1, 1) and wrapped
						float dx2 = (x - n * 16 * 0.5f) / 16f * 2f;
						float dy2 = (y - n * 16 * 0.5f) / 16f * 2f;
						// Wrap into [-1, 1): for n = 0 and x = 15, dx2 = 1.875, which becomes
						// -0.125.
						if (dx2 < -1)
							dx2 += 2;
						if (dx2 >= 1)
							dx2 -= 2;
						if (dy2 < -1)
							dy2 += 2;
						if (dy2 >= 1)
							dy2 -= 2;
						final float db = (dx2 * dx2 + dy2 * dy2);
						float theta = (float) Math.atan2(dy2, dx2);
						float l3 = f / 32f * 3.1415927f * 2f - db * 10 + n * 2;
						// mirror is -1 for the first layer and 1 for the second, so the two
						// spirals turn in opposite directions.
						int mirror = n * 2 - 1;
						l3 *= mirror;
						color += (1 + MathHelper.sinFast(theta + l3)) / 2 / (db + 1) * 0.5f;
					}
					color += random2.nextFloat() * 0.1f;
					final int r = (int) (color * 100 + 155);
					final int g = (int) (color * color * 200 + 55);
					final int b = (int) (color * color * color * color * 255);
					final int a = (int) (color * 100 + 155);

					// Stored in g, b, a, r order; update reads slots 0 to 3 back as its r, g, b,
					// a.
					frames[f][(x + y * 16) * 4 + 0] = (byte) g;
					frames[f][(x + y * 16) * 4 + 1] = (byte) b;
					frames[f][(x + y * 16) * 4 + 2] = (byte) a;
					frames[f][(x + y * 16) * 4 + 3] = (byte) r;
				}
		}
	}

	@Override
	public void update() {
		frame++;
		final byte[] flameData = frames[frame & 31];
		for (int i = 0; i < 256; i++) {
			int r = (flameData[i * 4 + 0] & 0xFF);
			int g = (flameData[i * 4 + 1] & 0xFF);
			int b = (flameData[i * 4 + 2] & 0xFF);
			int a = (flameData[i * 4 + 3] & 0xFF);
			if (anaglyph) {
				// Red becomes a weighted grey of all three channels, while green and blue each
				// blend with red.
				final int r2 = (r * 30 + g * 59 + b * 11) / 100;
				final int g2 = (r * 30 + g * 70) / 100;
				final int b2 = (r * 30 + b * 70) / 100;
				r = r2;
				g = g2;
				b = b2;
			}
			imageData[i * 4 + 0] = (byte) r;
			imageData[i * 4 + 1] = (byte) g;
			imageData[i * 4 + 2] = (byte) b;
			imageData[i * 4 + 3] = (byte) a;
		}
	}

}
