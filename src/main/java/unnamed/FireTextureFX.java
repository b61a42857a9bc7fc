/*
 * Animates a 16x16 texture with a small diffusion simulation. Each update blurs the current field
 * horizontally and adds a heat map that rises and decays from random pulses. It then swaps buffers
 * and writes the clamped field as blue-tinted RGBA bytes into imageData. All four float arrays
 * hold one value per pixel, indexed x + y * 16. current and next form a double buffer, while heat
 * and heatVelocity carry over between updates.
 */
package unnamed;

public class FireTextureFX extends TextureFX {
   protected float[] current = new float[256];
   protected float[] next = new float[256];
   protected float[] heat = new float[256];
   protected float[] heatVelocity = new float[256];
   private int ticks = 0;

   public FireTextureFX() {
      super(Block.WaterBlock.lightValue);
   }

   @Override
   public void update() {
      ++this.ticks;

      // blur each row horizontally and blend in the heat map
      for(int x = 0; x < 16; ++x) {
         for(int y = 0; y < 16; ++y) {
            float sum = 0.0F;

            for(int nx = x - 1; nx <= x + 1; ++nx) {
               // The & 15 wraps nx, so column -1 reads column 15 and column 16 reads column 0,
               // which makes the blur tile seamlessly.
               sum += this.current[(nx & 15) + (y & 15) * 16];
            }

            // Dividing the three-sample sum by 3.3 instead of 3 loses about 9% per update, so the
            // field fades unless heat feeds it. For example, three samples of 1.0 with no heat
            // give about 0.91.
            this.next[x + y * 16] = sum / 3.3F + this.heat[x + y * 16] * 0.8F;
         }
      }

      for(int x = 0; x < 16; ++x) {
         for(int y = 0; y < 16; ++y) {
            this.heat[x + y * 16] += this.heatVelocity[x + y * 16] * 0.05F;
            if(this.heat[x + y * 16] < 0.0F) {
               this.heat[x + y * 16] = 0.0F;
            }

            // Velocity drops by 0.1 each update, so a 0.5 pulse raises heat for about five updates
            // before heat falls again and is floored at zero. Each pixel has a 5% chance per
            // update of a new pulse.
            this.heatVelocity[x + y * 16] -= 0.1F;
            if(Math.random() < 0.05D) {
               this.heatVelocity[x + y * 16] = 0.5F;
            }
         }
      }

      // Swapping the references makes the new field current without copying. The old current array
      // becomes next and is fully overwritten on the following update.
      float[] swap = this.next;
      this.next = this.current;
      this.current = swap;

      for(int i = 0; i < 256; ++i) {
         float value = this.current[i];
         if(value > 1.0F) {
            value = 1.0F;
         }

         if(value < 0.0F) {
            value = 0.0F;
         }

         // Squaring the clamped value favours the strongest cells. For example, 0.5 gives
         // brightness 0.25, so red 40, green 66 and alpha 158.
         float brightness = value * value;
         int red = (int)(32.0F + brightness * 32.0F);
         int green = (int)(50.0F + brightness * 64.0F);
         int blue = 255;
         int alpha = (int)(146.0F + brightness * 50.0F);
         if(this.anaglyph) {
            // Each weight set sums to at most 100, so the remixed channels never exceed 255.
            int anaglyphRed = (red * 30 + green * 59 + blue * 11) / 100;
            int anaglyphGreen = (red * 30 + green * 70) / 100;
            int anaglyphBlue = (red * 30 + blue * 70) / 100;
            red = anaglyphRed;
            green = anaglyphGreen;
            blue = anaglyphBlue;
         }

         // Each pixel takes four consecutive bytes in R, G, B, A order.
         this.imageData[i * 4 + 0] = (byte)red;
         this.imageData[i * 4 + 1] = (byte)green;
         this.imageData[i * 4 + 2] = (byte)blue;
         this.imageData[i * 4 + 3] = (byte)alpha;
      }

   }
}
