/*
 * Animates a 16 by 16 lava texture with a small heat simulation. Each update call advances flow
 * and heat for every cell and blurs the previous frame into the next buffer. It then swaps the two
 * buffers and maps each cell's heat to an RGBA pixel in imageData. The float grids persist between
 * calls, so each frame builds on the last one.
 */
package unnamed;

public class LavaTexture extends TextureFX {
   protected float[] prevHeat = new float[256];
   protected float[] nextHeat = new float[256];
   protected float[] heat = new float[256];
   protected float[] flow = new float[256];

   public LavaTexture() {
      super(Block.LavaBlock.lightValue);
   }

   @Override
   public void update() {
      int x = 0;

      int y;
      int offsetX;
      int offsetY;
      while(x < 16) {
         for(y = 0; y < 16; ++y) {
            float sum = 0.0F;
            // Each offset is the truncated sine times 1.2, so it is -1, 0 or 1. For y=4,
            // sin(pi/2)*1.2 = 1.2 gives 1, which shifts the 3x3 sample window and makes the
            // pattern drift.
            offsetX = (int)(MathHelper.sinFast((float)y * 3.1415927F * 2.0F / 16.0F) * 1.2F);
            offsetY = (int)(MathHelper.sinFast((float)x * 3.1415927F * 2.0F / 16.0F) * 1.2F);

            for(int sampleX = x - 1; sampleX <= x + 1; ++sampleX) {
               for(int sampleY = y - 1; sampleY <= y + 1; ++sampleY) {
                  // Masking with & 15 wraps coordinates, so -1 maps to 15 and the grid tiles
                  // seamlessly at its edges.
                  sum += this.prevHeat[(sampleX + offsetX & 15) + (sampleY + offsetY & 15) * 16];
               }
            }

            this.nextHeat[x + y * 16] = sum / 10.0F + (this.heat[(x + 0 & 15) + (y + 0 & 15) * 16] + this.heat[(x + 1 & 15) + (y + 0 & 15) * 16] + this.heat[(x + 1 & 15) + (y + 1 & 15) * 16] + this.heat[(x + 0 & 15) + (y + 1 & 15) * 16]) / 4.0F * 0.8F;
            this.heat[x + y * 16] += this.flow[x + y * 16] * 0.01F;
            if(this.heat[x + y * 16] < 0.0F) {
               this.heat[x + y * 16] = 0.0F;
            }

            this.flow[x + y * 16] -= 0.06F;
            // Roughly one cell in 200 per frame gets a fresh flow burst of 1.5. The burst then
            // drops by 0.06 each frame, and while positive it adds heat.
            if(Math.random() < 0.005D) {
               this.flow[x + y * 16] = 1.5F;
            }
         }

         ++x;
      }

      // After the swap, prevHeat holds the frame just written, which the colour pass below and the
      // next update both read.
      float[] swap = this.nextHeat;
      this.nextHeat = this.prevHeat;
      this.prevHeat = swap;

      for(y = 0; y < 256; ++y) {
         float value = this.prevHeat[y] * 2.0F;
         if(value > 1.0F) {
            value = 1.0F;
         }

         if(value < 0.0F) {
            value = 0.0F;
         }

         // For value 0.5 this gives red 205, green 63 and blue 8. Full heat gives 255, 255 and
         // 128.
         int red = (int)(value * 100.0F + 155.0F);
         int green = (int)(value * value * 255.0F);
         int blue = (int)(value * value * value * value * 128.0F);
         if(this.anaglyph) {
            int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
            int anaglyphGreen = (red * 30 + green * 70) / 100;
            blue = (red * 30 + blue * 70) / 100;
            red = anaglyphRed;
            green = anaglyphGreen;
         }

         this.imageData[y * 4 + 0] = (byte)red;
         this.imageData[y * 4 + 1] = (byte)green;
         this.imageData[y * 4 + 2] = (byte)blue;
         // The byte -1 is 0xFF, a fully opaque alpha.
         this.imageData[y * 4 + 3] = -1;
      }

   }
}
