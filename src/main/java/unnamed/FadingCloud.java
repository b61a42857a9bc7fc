/*
 * Draws a rising puff that grows to full size almost at once and slows down every tick. Each
 * render rebuilds its size from initialSize, and onUpdate damps motion and ages it out.
 */
package unnamed;

public class FadingCloud extends Particle2
{

    float initialSize;

    public FadingCloud(World world, double x, double y, double z, double vx, double vy, double vz)
    {
        this(world, x, y, z, vx, vy, vz, 2.0F);
    }

    public FadingCloud(World world, double x, double y, double z, double vx, double vy, double vz, float scale)
    {
        // The parent gets zero velocity; whatever motion results is cut to 1% and given a 0.1
        // upward drift.
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionX *= 0.009999999776482582D;
        this.motionY *= 0.009999999776482582D;
        this.motionZ *= 0.009999999776482582D;
        this.motionY += 0.1D;
        this.particleScale *= 0.75F;
        // With the default scale of 2 the size ends at 0.75 * 2 = 1.5 times the parent's, saved so
        // renders can rescale from it.
        this.particleScale *= scale;
        this.initialSize = this.particleScale;
        this.maxAge = 16;
        this.noClip = false;
        this.setTextureIndex(80);

    }

    @Override
    public void renderParticle(Tessellator vb, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ)
    {
        // With maxAge 16, age 0 and partialTicks 0.25 give 0.25 / 16 * 32 = 0.5, half size; from
        // half a tick on it is clamped to full.
        float progress = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;

        if (progress < 0.0F)
        {
            progress = 0.0F;
        }

        if (progress > 1.0F)
        {
            progress = 1.0F;
        }

        this.particleScale = this.initialSize * progress;
        super.renderParticle(vb, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
    }

    @Override
    public void onUpdate()
    {
        boolean enabled = Block.enabled;
        super.prevPosX = super.posX;
        this.prevPosY = super.posY;
        super.prevPosZ = super.posZ;
        int previousAge = this.age++;

        if (!enabled)
        {
            if (previousAge >= this.maxAge)
            {
                this.setDead();
            }

            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            // An unchanged height widens horizontal spread by 10% before the 0.86 damping; on the
            // ground a further 0.7 applies, so 0.1 becomes about 0.066.
            if (super.posY == this.prevPosY)
            {
                this.motionX *= 1.1D;
                this.motionZ *= 1.1D;
            }

            this.motionX *= 0.8600000143051147D;
            this.motionY *= 0.8600000143051147D;
            this.motionZ *= 0.8600000143051147D;
            if (!this.onGround)
            {
                return;
            }
        }
        else if (previousAge == 0)
        {
            // With Block.enabled on, the first tick skips friction and later ticks apply only the
            // 0.7 horizontal friction.
            return;
        }

        this.motionX *= 0.699999988079071D;
        this.motionZ *= 0.699999988079071D;
    }
}
