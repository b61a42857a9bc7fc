/*
 * Animates a fire texture with a heat grid. Each finish call advances it one step: every cell
 * averages the cell below it and its neighbours, the bottom rows are reseeded with random heat,
 * the two buffers are swapped, and the top size×size cells become RGBA bytes in imageData.
 * setProgress reallocates all three buffers for a new size, so finish always works on arrays of
 * matching length.
 */
package unnamed;

import java.util.Random;

public class FireTexture extends TextureFX implements ProgressListener {

   private int size = 0;
   private int height = 0;
   /**
    * Heat read by the current step, stored row by row as x + y*size over size columns and height
    * rows.
    */
   protected float[] currentHeat;
   /**
    * Filled during a step, then swapped with currentHeat, so the newest values are in currentHeat
    * when drawing starts.
    */
   protected float[] nextHeat;
   private Random random = new Random();


   public FireTexture(int index) {
      super(Block.FireBlock.lightValue + index * 16);
      this.size = 16;
      // With the starting size 16, height is 20, which gives four extra rows below the 16×16 area
      // that is drawn.
      this.height = this.size + this.size / 4;
      this.imageData = new byte[this.size * this.size * 4];
      this.currentHeat = new float[this.size * this.height];
      this.nextHeat = new float[this.size * this.height];
   }

   @Override
   public void setProgress(int size) {
      // Sizes above the configured limit are clamped; a negative size fails when the arrays are
      // allocated.
      if(size > RenderConfig.getFixedLimit()) {
         size = RenderConfig.getFixedLimit();
      }

      this.size = size;
      this.height = size + size / 4;
      this.imageData = new byte[size * size * 4];
      this.currentHeat = new float[size * this.height];
      this.nextHeat = new float[size * this.height];
   }

   @Override
   public void setStatus(ResourcePack pack) {}

   @Override
   public void finish() {
      if(!RenderConfig.isMbEnabled()) {
         this.imageData = null;
      }

      if(this.imageData != null) {
         // With size 16, spread is 1.01 + 0.05 = 1.06 and boost is 4.0; a spread above 1 makes
         // heat fade as it rises.
         float spread = 1.01F + 0.8F / (float)this.size;
         float boost = 3.0F + (float)this.size / 16.0F;

         for(int x = 0; x < this.size; ++x) {
            for(int y = 0; y < this.height; ++y) {
               float heat = 0.0F;
               // Weight for the cell below, which wraps from the last row to row 0. The six-cell
               // loop then adds 6, so count is 24 for size 16 (18 + 6), even where out-of-grid
               // neighbours add no heat.
               int count = this.height - this.size / 8;
               heat += this.currentHeat[x + (y + 1) % this.height * this.size] * (float)count;

               // add the heat of the cell and its neighbours inside the grid
               for(int nx = x - 1; nx <= x + 1; ++nx) {
                  for(int ny = y; ny <= y + 1; ++ny) {
                     if(nx >= 0 && ny >= 0 && nx < this.size && ny < this.height) {
                        heat += this.currentHeat[nx + ny * this.size];
                     }

                     ++count;
                  }
               }

               this.nextHeat[x + y * this.size] = heat / ((float)count * spread);
               // Only the last size/16 rows are reseeded, so for size 16 that is row 19 alone.
               if(y >= this.height - this.size / 16) {
                  this.nextHeat[x + y * this.size] = this.random.nextFloat() * this.random.nextFloat() * this.random.nextFloat() * boost + this.random.nextFloat() * 0.1F + 0.2F;
               }
            }
         }

         // Swapping instead of copying keeps both arrays allocated, and the new grid becomes the
         // input to drawing and to the next step.
         float[] swap = this.nextHeat;
         this.nextHeat = this.currentHeat;
         this.currentHeat = swap;

         // Only the first size rows are drawn; the extra rows below feed the averages but never
         // reach imageData.
         int pixelCount = this.size * this.size;
         int pixel = 0;

         while(pixel < pixelCount) {
            float value = this.currentHeat[pixel] * 1.8F;
            if(value > 1.0F) {
               value = 1.0F;
            }

            if(value < 0.0F) {
               value = 0.0F;
            }

            // Example: value 0.5 gives red 177, green 63, blue 0 and alpha 255, because the alpha
            // cut-off uses a strict less-than.
            int red = (int)(value * 155.0F + 100.0F);
            int green = (int)(value * value * 255.0F);
            int blue = (int)(value * value * value * value * value * value * value * value * value * value * 255.0F);
            int alpha = 255;
            if(value < 0.5F) {
               alpha = 0;
            }

            float fade = (value - 0.5F) * 2.0F;

            if(this.anaglyph) {
               // All three mixes are computed from the original channels before any of them is
               // overwritten.
               int mixedRed = (red * 30 + green * 59 + blue * 11) / 100;
               int mixedGreen = (red * 30 + green * 70) / 100;
               int mixedBlue = (red * 30 + blue * 70) / 100;
               red = mixedRed;
               green = mixedGreen;
               blue = mixedBlue;
            }

            int offset = pixel * 4;
            this.imageData[offset + 0] = (byte)red;
            this.imageData[offset + 1] = (byte)green;
            this.imageData[offset + 2] = (byte)blue;
            this.imageData[offset + 3] = (byte)alpha;
            ++pixel;
         }
      }

   }
}
