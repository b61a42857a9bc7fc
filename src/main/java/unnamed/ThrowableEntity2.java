/*
 * Sets up a particle with gravity 0.04 and the next texture index. It takes the given motion, plus
 * 0.1 upward, only when that motion is purely horizontal; otherwise the motion set by the
 * superclass stays.
 */
package unnamed;

public class ThrowableEntity2 extends DripParticle
{
    public ThrowableEntity2(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        super(world, x, y, z);
        gravity = 0.04F;
        setTextureIndex(getTextureIndex() + 1);

        if (motionY == 0.0D && (motionX != 0.0D || motionZ != 0.0D))
        {
            this.motionX = motionX;
            this.motionY = motionY + 0.1D;
            this.motionZ = motionZ;
        }
    }
}
