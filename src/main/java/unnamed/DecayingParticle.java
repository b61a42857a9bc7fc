/*
 * A short-lived particle that starts offset from a fixed origin by its velocity and is drawn back
 * toward that origin as it ages, sinking slightly and brightening toward full light until it dies.
 */
package unnamed;

public class DecayingParticle extends Particle2 {

   private float initialScale;
   private double originX, originY, originZ;

   public DecayingParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      super(world, x, y, z, velocityX, velocityY, velocityZ);
       motionX = velocityX;
       motionY = velocityY;
       motionZ = velocityZ;
       posX = x;
      this.originX = x;
       posY = y;
      this.originY = y;
       posZ = z;
      this.originZ = z;
      // shade lies in [0.4, 1.0); red and green are then cut to 90% of it, so blue stays slightly
      // stronger.
      float shade = random.nextFloat() * 0.6F + 0.4F;
      this.initialScale = this.particleScale = random.nextFloat() * 0.5F + 0.2F;
      blue = green = red = 1.0F * shade;
      green *= 0.9F;
      red *= 0.9F;

      // Lives 30 to 39 updates.
      maxAge = (int)(Math.random() * 10.0D) + 30;
      noClip = true;

      // The texture index falls in 225 to 250.
      setTextureIndex((int)(Math.random() * 26.0D + 1.0D + 224.0D));
   }

   @Override
   public int getBrightnessForRender(float partialTicks) {
      int brightness = super.getBrightnessForRender(partialTicks);
      // progress to the fourth power raises the upper brightness byte: at half life 0.0625 × 240
      // adds 15, and at full age it adds 240, capped at 240.
      float progress = (float)age / maxAge;
      progress *= progress;
      progress *= progress;
      int low = brightness & 255;
      int high = brightness >> 16 & 255;
      high += (int)(progress * 15.0F * 16.0F);
      if(high > 240) {
         high = 240;
      }

      return low | high << 16;
   }

   @Override
   public float getBrightness(float partialTicks) {
      float brightness = super.getBrightness(partialTicks);
      // The same fourth-power progress blends the brightness linearly toward 1.
      float progress = (float)age / maxAge;
      progress *= progress;
      progress *= progress;
      return brightness * (1.0F - progress) + progress;
   }

   @Override
   public void onUpdate() {
      prevPosX = posX;
      prevPosY = posY;
      prevPosZ = posZ;
      // Position is the origin plus motion scaled by the remaining fraction, so it sits at
      // origin+motion at age 0 and reaches the origin at maxAge; y also sinks by 1.2 ×
      // (age/maxAge)^4, which is 0.075 at half life.
      float remaining = 1.0F - (float)age / maxAge;
      float fall = 1.0F - remaining;
      fall *= fall;
      fall *= fall;
      posX = originX + motionX * remaining;
      posY = originY + motionY * remaining - fall * 1.2F;
      posZ = originZ + motionZ * remaining;
      if(age++ >= maxAge) {
         setDead();
      }

   }

}
