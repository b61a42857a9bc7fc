/*
 * Animates a fire-coloured texture by simulating a wrapping heat field. Each finish call advances
 * the simulation one step and writes RGBA bytes into imageData, while setProgress resizes all
 * buffers and setStatus stores a resource pack. heatCurrent and heatNext are double buffers
 * swapped every frame, and amplitude and velocity hold per-pixel heat sources that decay and are
 * randomly reignited. Neighbour indices wrap with a bit mask, so the texture size must be a power
 * of two.
 */
package unnamed;

public class FireTexture2 extends TextureFX implements ProgressListener {
   private ResourcePack resourcePack;
   private int textureSize = 0;
   protected float[] heatCurrent;
   protected float[] heatNext;
   protected float[] amplitude;
   protected float[] velocity;
   int frameCounter;


   public FireTexture2() {
      super(Block.LavaBlock.lightValue + 1);
      this.textureSize = 16;
      // Four bytes per pixel, so the initial 16 by 16 texture needs 1024 bytes.
      this.imageData = new byte[this.textureSize * this.textureSize << 2];
      this.heatCurrent = new float[this.textureSize * this.textureSize];
      this.heatNext = new float[this.textureSize * this.textureSize];
      this.amplitude = new float[this.textureSize * this.textureSize];
      this.velocity = new float[this.textureSize * this.textureSize];
      this.frameCounter = 0;
      this.gridSize = 2;
   }

   @Override
   public void setProgress(int size) {
      // Sizes above RenderConfig.getFixedLimit() are capped. Reallocating discards the simulation
      // state, which restarts from all-zero heat, sources and velocities.
      if(size > RenderConfig.getFixedLimit()) {
         size = RenderConfig.getFixedLimit();
      }

      this.textureSize = size;
      this.imageData = new byte[this.textureSize * this.textureSize << 2];
      this.heatCurrent = new float[this.textureSize * this.textureSize];
      this.heatNext = new float[this.textureSize * this.textureSize];
      this.amplitude = new float[this.textureSize * this.textureSize];
      this.velocity = new float[this.textureSize * this.textureSize];
   }

   @Override
   public void setStatus(ResourcePack resourcePack) {
      this.resourcePack = resourcePack;
   }

   @Override
   public void finish() {
      // When RenderConfig.isLbNotTwo() is false, the image buffer is dropped and no frame is
      // drawn. Later calls skip too, since imageData stays null until setProgress reallocates it.
      if(!RenderConfig.isLbNotTwo()) {
         this.imageData = null;
      }

      if(this.imageData != null) {
	      ++this.frameCounter;
	      // tSize1 works as a wrap mask only for power-of-two sizes; with size 16 it is 15, so
	      // index -1 wraps to 15.
	      int tSize1 = this.textureSize - 1;
	
	      int y;
	      int dy;
	      for(int index = 0; index < this.textureSize; ++index) {
	         for(y = 0; y < this.textureSize; ++y) {
	            float dx = 0.0F;
	            // Sine values scaled by 1.2 and truncated give offsets of -1, 0 or 1, which shift
	            // the sampled neighbourhood by row and by column.
	            int dv1 = (int)(MathHelper.sinFast((float)y * 3.1415927F * 2.0F / 16.0F) * 1.2F);
	            int dv2 = (int)(MathHelper.sinFast((float)index * 3.1415927F * 2.0F / 16.0F) * 1.2F);
	
	            int dx1;
	            for(dx1 = index - 1; dx1 <= index + 1; ++dx1) {
	               for(dy = y - 1; dy <= y + 1; ++dy) {
	                  dx += this.heatCurrent[(dx1 + dv1 & tSize1) + (dy + dv2 & tSize1) * this.textureSize];
	               }
	            }
	
	            // New heat is the 3 by 3 neighbourhood sum divided by 10, slightly less than its
	            // mean, plus 0.8 times the average of the 2 by 2 amplitude block at and after this
	            // pixel. Without sources the heat therefore fades.
	            this.heatNext[index + y * this.textureSize] = dx / 10.0F + (this.amplitude[(index + 0 & tSize1) + (y + 0 & tSize1) * this.textureSize] + this.amplitude[(index + 1 & tSize1) + (y + 0 & tSize1) * this.textureSize] + this.amplitude[(index + 1 & tSize1) + (y + 1 & tSize1) * this.textureSize] + this.amplitude[(index + 0 & tSize1) + (y + 1 & tSize1) * this.textureSize]) / 4.0F * 0.8F;
	            // Amplitude rises by a hundredth of velocity and never goes below zero. Velocity
	            // then drops 0.06 per frame, so a source reset to 1.5 grows for 25 frames before
	            // decaying.
	            this.amplitude[index + y * this.textureSize] += this.velocity[index + y * this.textureSize] * 0.01F;
	            if(this.amplitude[index + y * this.textureSize] < 0.0F) {
	               this.amplitude[index + y * this.textureSize] = 0.0F;
	            }
	
	            this.velocity[index + y * this.textureSize] -= 0.06F;
	            // Each pixel has a 0.5% chance per frame of being reignited.
	            if(Math.random() < 0.005D) {
	               this.velocity[index + y * this.textureSize] = 1.5F;
	            }
	         }
	      }
	
	      // Swapping makes the field just computed the current one for drawing and reuses the old
	      // array for the next step.
	      float[] swap = this.heatNext;
	      this.heatNext = this.heatCurrent;
	      this.heatCurrent = swap;
	      // dy now serves as a mask over the whole pixel array, so the scrolled index wraps around
	      // the image.
	      dy = this.textureSize * this.textureSize - 1;
	
	      // the image scrolls down by one row every three frames
	      for(y = 0; y < this.textureSize * this.textureSize; ++y) {
	         // Heat is doubled and clamped to the range 0 to 1.
	         float ds = this.heatCurrent[y - this.frameCounter / 3 * this.textureSize & dy] * 2.0F;
	         if(ds > 1.0F) {
	            ds = 1.0F;
	         }
	
	         if(ds < 0.0F) {
	            ds = 0.0F;
	         }
	
	         // Red stays at least 155, while green and blue grow with the square and the fourth
	         // power of ds; ds = 0.5 gives 205, 63 and 8.
	         int cr = (int)(155.0F + ds * 100.0F);
	         int cg = (int)(ds * ds * 255.0F);
	         int cb = (int)(128.0F * (ds * ds * ds * ds));
	         // Anaglyph mode replaces red with a 30/59/11 weighted grey and mixes red into green
	         // and blue at 30/70.
	         if(this.anaglyph) {
	            int ca;
	            ca = (cr * 30 + cg * 59 + cb * 11) / 100;
	            int cg1 = (cr * 30 + cg * 70) / 100;
	            int cb1 = (cr * 30 + cb * 70) / 100;
	            cr = ca;
	            cg = cg1;
	            cb = cb1;
	         }
	
	         this.imageData[y * 4 + 0] = (byte)cr;
	         this.imageData[y * 4 + 1] = (byte)cg;
	         this.imageData[y * 4 + 2] = (byte)cb;
	         // Stores 0xFF, full alpha.
	         this.imageData[y * 4 + 3] = -1;
	      }

      }
   }
}
