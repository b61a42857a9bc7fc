/*
 * A small, blue-tinted particle that starts 0.125 below the given y, has zero motion, and dies
 * once it is outside water or its age runs out.
 */
package unnamed;

public class SmokeParticle2 extends Particle2 {
    public SmokeParticle2(World world, double x, double y, double z, double velX, double velY, double velZ) {
        super(world, x, y - 0.125, z, velX, velY, velZ);
        this.red = 0.4F;
        this.green = 0.4F;
        this.blue = 0.7F;
        this.setTextureIndex(0);
        this.setSize(0.01F, 0.01F);
        this.particleScale *= this.random.nextFloat() * 0.6F + 0.2F;
        // Multiplying by 0.0 zeroes the motion, so the velocities passed in never move the
        // particle.
        this.motionX = velX * 0.0;
        this.motionY = velY * 0.0;
        this.motionZ = velZ * 0.0;
        // Math.random() lies in [0, 1), so the divisor runs from 0.2 to just under 1.0 and maxAge
        // from 16 up to 80 ticks.
        this.maxAge = (int) (16.0 / (Math.random() * 0.8 + 0.2));
    }

    @Override
    public void onUpdate() {
        boolean enabled = Block.enabled;
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);

        if (!enabled) {
            if (this.world.getTileState(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ)) != Material.WATER) {
                this.setDead();
            }

            // The decrement happens after the test: with maxAge 1 the particle survives this tick,
            // then dies on the next tick when 0 fails the test.
            if (this.maxAge-- > 0) {
                return;
            }
        }

        this.setDead();
    }
}
