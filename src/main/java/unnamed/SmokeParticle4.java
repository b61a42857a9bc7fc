/*
 * Short-lived grey smoke particle that grows in over the start of its life, steps its texture
 * index down from 7 as it ages, sinks under a constant pull and slows by friction. The optional
 * float scales both size and lifetime.
 */
package unnamed;

public class SmokeParticle4 extends Particle2 {
    float initialScale;

    public SmokeParticle4(World world, double d, double d1, double d2, double d3, double d4, double d5) {
        this(world, d, d1, d2, d3, d4, d5, 1.0F);
    }

    public SmokeParticle4(World world, double d, double d1, double d2, double d3, double d4, double d5, float f) {
        super(world, d, d1, d2, d3, d4, d5);
        this.motionX *= 0.10000000149011612D;
        this.motionY *= 0.10000000149011612D;
        this.motionZ *= 0.10000000149011612D;
        this.motionX += d3;
        this.motionY += d4;
        this.motionZ += d5;
        // The shade f1 lies in (0.7, 1.0] and is applied to all three channels, so the tint stays
        // grey.
        float f1 = 1.0F - (float) (Math.random() * 0.30000001192092896D);

        this.blue = f1;
        this.green = f1;
        this.red = f1;
        this.particleScale *= 0.75F;
        this.particleScale *= f;
        this.initialScale = this.particleScale;
        // The random divisor lies in [0.2, 1.0), giving 8 to 40 ticks before scaling by f; e.g. f
        // 0.5 gives 4 to 20.
        this.maxAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
        this.maxAge = (int) ((float) this.maxAge * f);
        this.noClip = false;
    }

    @Override
    public void renderParticle(Tessellator vb, float f, float f1, float f2, float f3, float f4, float f5) {
        // The scale ramps from 0 to full over the first 1/32 of the lifetime, e.g. one tick when
        // maxAge is 32, then stays clamped at 1.
        float f6 = ((float) this.age + f) / (float) this.maxAge * 32.0F;

        if (f6 < 0.0F) {
            f6 = 0.0F;
        }

        if (f6 > 1.0F) {
            f6 = 1.0F;
        }

        this.particleScale = this.initialScale * f6;
        super.renderParticle(vb, f, f1, f2, f3, f4, f5);
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // compares the age from before the increment
        if (this.age++ >= this.maxAge) {
            this.setDead();
        }
        this.setTextureIndex(7 - this.age * 8 / this.maxAge);
        this.motionY -= 0.03D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9900000095367432D;
        this.motionY *= 0.9900000095367432D;
        this.motionZ *= 0.9900000095367432D;
        if (this.onGround) {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }

    }
}
