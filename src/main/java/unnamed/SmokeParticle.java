/*
 * Small grey particle that passes through blocks: the constructor randomises shade, scale and
 * lifetime and cuts velocity to 2%, and each update moves it, damps motion by 1% and kills it when
 * its age runs out.
 */
package unnamed;

public class SmokeParticle extends Particle2 {

  public SmokeParticle(World world, double x, double y, double z, double dx, double dy,
                       double dz) {
    super(world, x, y, z, dx, dy, dz);
    // The shade lies in [0.2, 0.3) and is shared by all three channels, so the colour is a dark
    // grey.
    float shade = random.nextFloat() * 0.1F + 0.2F;
    red = shade;
    green = shade;
    blue = shade;
    setTextureIndex(0);
    setSize(0.02F, 0.02F);
    particleScale *= random.nextFloat() * 0.6F + 0.5F;
    motionX *= (double) 0.02F;
    motionY *= (double) 0.02F;
    motionZ *= (double) 0.02F;
    // 20 divided by a factor in [0.2, 1.0) gives a lifetime of 20 to 100 updates after truncation.
    maxAge = (int) ((double) 20 / (Math.random() * 0.8 + 0.2));
    noClip = true;
  }

  @Override
  public void onUpdate() {
    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;
    moveEntity(motionX, motionY, motionZ);
    motionX *= 0.99;
    motionY *= 0.99;
    motionZ *= 0.99;
    // Post-decrement tests the old value, so a maxAge of N lasts N+1 updates.
    if (maxAge-- <= 0) {
      setDead();
    }
  }
}
