/*
 * Drives a short-lived white particle. The constructor sets its colour, a random lifetime and a
 * starting scale. Each frame, the render and brightness methods recompute age over lifetime, so
 * the particle shrinks and blends toward the inherited brightness as it ages. onUpdate advances
 * age, marks the particle dead once its lifetime is used up, and damps its motion.
 */
package unnamed;

public class SmokeParticle7 extends Particle2 {
   /**
    * Particle scale captured at spawn; renderParticle derives each frame's scale from it.
    */
   private float initialBrightness;

   public SmokeParticle7(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      super(world, x, y, z, velocityX, velocityY, velocityZ);
      // The parent's starting motion is cut to 1% before the given velocity is added, so the
      // passed velocity dominates.
      this.motionX = this.motionX * (double)0.01F + velocityX;
      this.motionY = this.motionY * (double)0.01F + velocityY;
      this.motionZ = this.motionZ * (double)0.01F + velocityZ;
      x += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      y += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      z += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      this.initialBrightness = this.particleScale;
      this.green = this.blue = 1.0F;
      this.red = 1.0F;
      // The divisor falls in [0.2, 1.0), giving 12 to 44 ticks; a random 0.5 gives int(8 / 0.6) =
      // 13, plus 4 is 17.
      this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
      this.noClip = true;
      this.setTextureIndex(48);
   }

   @Override
   public void renderParticle(Tessellator batch, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY) {
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
      // Scale eases quadratically down to half: at progress 0.5 it is 0.875 of the start, and at
      // 1.0 it is 0.5.
      this.particleScale = this.initialBrightness * (1.0F - progress * progress * 0.5F);
      super.renderParticle(batch, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
   }

   @Override
   public int getBrightnessForRender(float partialTicks) {
      boolean enabled = Block.enabled;
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
      if(!enabled) {
         if(progress < 0.0F) {
            progress = 0.0F;
         }

         if(progress > 1.0F) {
            progress = 1.0F;
         }

         int packed = super.getBrightnessForRender(partialTicks);
         int low = packed & 255;
         int high = packed >> 16 & 255;
         // Adds up to 240 to the low byte; progress 0.5 on a low byte of 0 gives 120. The result
         // is capped at 240, and bits 16-23 of the inherited value are put back on top.
         int light = low + (int)(progress * 15.0F * 16.0F);
         if(!enabled) {
            if(light > 240) {
               light = 240;
            }

            light |= high << 16;
         }

         return light;
      } else {
         int sign = progress < 0.0F ? -1 : (progress == 0.0F ? 0 : 1);
         return ((sign & 255) + (int)(progress * 15.0F * 16.0F)) | 240;
      }
   }

   @Override
   public float getBrightness(float partialTicks) {
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
      if(progress < 0.0F) {
         progress = 0.0F;
      }

      if(progress > 1.0F) {
         progress = 1.0F;
      }

      float brightness = super.getBrightness(partialTicks);
      // Blends linearly from 1.0 at birth to the inherited brightness at the end; with an
      // inherited 0.2 at progress 0.5, 0.1 + 0.5 = 0.6.
      return brightness * progress + (1.0F - progress);
   }

   @Override
   public void onUpdate() {
      boolean enabled = Block.enabled;
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      int previousAge = this.age++;
      boolean slowDown;
      if(!enabled) {
         if(previousAge >= this.maxAge) {
            // Marking dead does not stop this tick: the move and damping below still run.
            this.setDead();
         }

         this.moveEntity(this.motionX, this.motionY, this.motionZ);
         this.motionX *= (double)0.96F;
         this.motionY *= (double)0.96F;
         this.motionZ *= (double)0.96F;
         slowDown = this.onGround;
      } else {
         slowDown = previousAge != 0;
      }

      // On the ground, horizontal motion loses a further 30% on top of the 4% drag.
      if(slowDown) {
         this.motionX *= (double)0.7F;
         this.motionZ *= (double)0.7F;
      }

   }
}
