/*
 * Animates a fire texture with a 16-by-20 grid of heat values. Each update spreads heat upward
 * from a randomly reseeded bottom row into a second buffer, then swaps the two buffers. The top 16
 * rows of the result are then mapped to RGBA bytes in imageData.
 */
package unnamed;

public class FireTextureFX3 extends TextureFX {

   /**
    * Two buffers let each pass read only the previous frame while writing the new one.
    */
   protected float[] previousHeat = new float[320];
   protected float[] currentHeat = new float[320];

   public FireTextureFX3(int index) {
      super(Block.FireBlock.lightValue + index * 16);
   }

   @Override
   public void update() {
      int x1;
      for (x1 = 0; x1 < 16; ++x1) {
         for (int y1 = 0; y1 < 20; ++y1) {
            int sampleCount = 18;
            // The cell directly below gets weight 18, and the 3-by-2 block over this row and the
            // next adds 6 more samples.
            float heat = this.previousHeat[x1 + (y1 + 1) % 20 * 16] * (float) sampleCount;

            for (int x2 = x1 - 1; x2 <= x1 + 1; ++x2) {
               for (int y2 = y1; y2 <= y1 + 1; ++y2) {
                  // Samples outside the grid add nothing but still count, so edge cells cool
                  // faster.
                  if (x2 >= 0 && y2 >= 0 && x2 < 16 && y2 < 20) {
                     heat += this.previousHeat[x2 + y2 * 16];
                  }

                  ++sampleCount;
               }
            }

            // The divisor is always 24 × 1.06, so heat decays by about 6 percent per step as it
            // rises.
            this.currentHeat[x1 + y1 * 16] = heat / ((float) sampleCount * 1.0600001F);

            // The bottom row is overwritten with fresh random heat, which feeds the flames.
            if (y1 >= 19) {
               this.currentHeat[x1 + y1 * 16] = (float) (Math.random() * Math.random() * Math.random() * 4.0D + Math.random() * 0.10000000149011612D + 0.20000000298023224D);
            }
         }
      }

      float[] swap = this.currentHeat;
      this.currentHeat = this.previousHeat;
      this.previousHeat = swap;

      // Only indices 0..255, the first 16 rows, are drawn; the last four rows stay hidden.
      for (x1 = 0; x1 < 256; ++x1) {
         // Example: raw heat 0.5 scales to 0.9, giving red 239, green 206, blue 88 and alpha 255.
         float heat = this.previousHeat[x1] * 1.8F;
         if (heat > 1.0F) {
            heat = 1.0F;
         }

         if (heat < 0.0F) {
            heat = 0.0F;
         }

         int red = (int) (heat * 155.0F + 100.0F);
         int green = (int) (heat * heat * 255.0F);
         int blue = (int) (heat * heat * heat * heat * heat * heat * heat * heat * heat * heat * 255.0F);
         int alpha = 255;
         // Pixels whose scaled heat is below 0.5 are fully transparent.
         if (heat < 0.5F) {
            alpha = 0;
         }

         heat = (heat - 0.5F) * 2.0F;

         if (this.anaglyph) {
            int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
            int anaglyphGreen = (red * 30 + green * 70) / 100;
            int anaglyphBlue = (red * 30 + blue * 70) / 100;
            red = anaglyphRed;
            green = anaglyphGreen;
            blue = anaglyphBlue;
         }

         this.imageData[x1 * 4 + 0] = (byte) red;
         this.imageData[x1 * 4 + 1] = (byte) green;
         this.imageData[x1 * 4 + 2] = (byte) blue;
         this.imageData[x1 * 4 + 3] = (byte) alpha;
      }

   }
}
