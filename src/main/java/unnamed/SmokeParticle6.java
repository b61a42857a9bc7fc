/*
 * A short-lived coloured smoke puff whose hue comes from colorSeed. The constructor strongly damps
 * the inherited motion, adds an upward kick and picks red, green and blue from three phase-shifted
 * sines. It renders at full scale almost at once and expires after a few updates. Each update
 * moves it and then slows it, faster on the ground, and the puff spreads sideways when vertical
 * movement is blocked.
 */
package unnamed;

public class SmokeParticle6 extends Particle2 {
   float baseScale;

   public SmokeParticle6(World world, double x, double y, double z, double colorSeed, double ignoredY, double ignoredZ) {
      this(world, x, y, z, colorSeed, ignoredY, ignoredZ, 2.0F);
   }

   public SmokeParticle6(World world, double x, double y, double z, double colorSeed, double ignoredY, double ignoredZ, float scale) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      // Scales whatever motion the superclass set down to 1%, then adds a fixed upward speed of
      // 0.2.
      this.motionX *= 0.009999999776482582D;
      this.motionY *= 0.009999999776482582D;
      this.motionZ *= 0.009999999776482582D;
      this.motionY += 0.2D;
      // The three channels are sines offset by a third of a cycle each, giving a hue wheel over
      // colorSeed from 0 to 1. Each channel ranges from -0.3 to 1.0. With seed 0, red is 0.35,
      // green is about 0.91 and blue about -0.21.
      this.red = MathHelper.sinFast(((float)colorSeed + 0.0F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
      this.green = MathHelper.sinFast(((float)colorSeed + 0.33333334F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
      this.blue = MathHelper.sinFast(((float)colorSeed + 0.6666667F) * 3.1415927F * 2.0F) * 0.65F + 0.35F;
      this.particleScale *= 0.75F;
      this.particleScale *= scale;
      // Holds the full size that renderParticle scales from, because particleScale is overwritten
      // every frame.
      this.baseScale = this.particleScale;
      this.maxAge = 6;
      this.noClip = false;
      this.setTextureIndex(64);
   }

   @Override
   public void renderParticle(Tessellator batch, float partialTicks, float viewX, float viewZ, float viewYZ, float viewXY, float viewXZ) {
      // The factor 32 makes the scale reach full size when age + partialTicks reaches 6/32 ≈ 0.19,
      // which is within the first tick. After that the clamp holds it at 1.
      float growth = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;
      if (growth < 0.0F) {
         growth = 0.0F;
      }

      if (growth > 1.0F) {
         growth = 1.0F;
      }

      this.particleScale = this.baseScale * growth;
      super.renderParticle(batch, partialTicks, viewX, viewZ, viewYZ, viewXY, viewXZ);
   }

   @Override
   public void onUpdate() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // The post-increment lets ages 0–5 pass and kills at 6. setDead does not return, so the move
      // below still runs on that update.
      if (this.age++ >= this.maxAge) {
         this.setDead();
      }

      this.moveEntity(this.motionX, this.motionY, this.motionZ);
      // An unchanged height means vertical motion was blocked, so horizontal speed is raised by
      // 10% before the usual damping.
      if (this.posY == this.prevPosY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      this.motionX *= 0.6600000262260437D;
      this.motionY *= 0.6600000262260437D;
      this.motionZ *= 0.6600000262260437D;
      if (this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }
   }
}
