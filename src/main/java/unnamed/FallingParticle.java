/*
 * A drip particle that hangs, then falls, and is coloured and lit by whether it was built for
 * water or some other material. Each onUpdate tick recolours it, applies gravity and drag, and
 * changes its texture index as lifeTicks runs out. It dies when maxAge runs out, when a water drop
 * lands (spawning effectName at that point), or when it sinks below the surface of a liquid or
 * solid block. Non-water drops ignore world light.
 */
package unnamed;

public class FallingParticle extends Particle2 {
    private Material particleType;
    private int lifeTicks;
    /**
     * Particle spawned where a water drop hits the ground; decoded once when the class loads.
     */
    private static final String effectName = decode("");

    public FallingParticle(final World world, final double posX, final double posY, final double posZ,
            final Material particleType) {
        super(world, posX, posY, posZ, 0.0D, 0.0D, 0.0D);
        motionZ = 0.0D;
        motionY = 0.0D;
        motionX = 0.0D;
        if (particleType == Material.WATER) {
            red = 0.0F;
            green = 0.0F;
            blue = 1.0F;
        } else {
            red = 1.0F;
            green = 0.0F;
            blue = 0.0F;
        }
        setTextureIndex(113);
        setSize(0.01F, 0.01F);
        gravity = 0.06F;
        this.particleType = particleType;
        // Counts the ticks the drop hangs before it falls freely; onUpdate decrements it past
        // zero.
        lifeTicks = 40;
        // The divisor lies in [0.2, 1.0), so maxAge runs from 64 to 320 ticks; for example, a
        // random value of 0.3 gives 64 / 0.44 = 145.
        maxAge = (int) (64.0D / (Math.random() * 0.8D + 0.2D));
        motionZ = 0.0D;
        motionY = 0.0D;
        motionX = 0.0D;
    }

    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final int mask;
            switch (i % 5) {
                case 0:
                    mask = 52;
                    break;
                case 1:
                    mask = 119;
                    break;
                case 2:
                    mask = 86;
                    break;
                case 3:
                    mask = 44;
                    break;
                default:
                    mask = 51;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    @Override
    public int getBrightnessForRender(final float n) {
        if (particleType == Material.WATER) {
            return super.getBrightnessForRender(n);
        }
        // Non-water drops use a fixed value instead of the world light at their position.
        return 257;
    }

    @Override
    public float getBrightness(final float n) {
        if (particleType == Material.WATER) {
            return super.getBrightness(n);
        }
        return 1.0f;
    }

    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if (particleType == Material.WATER) {
            red = 0.2f;
            green = 0.3f;
            blue = 1.0f;
        } else {
            red = 1.0f;
            // Non-water drops darken as lifeTicks falls. At 40, green is 16/16 = 1 and blue is 4/8
            // = 0.5. After 20 ticks, green is 16/36 ≈ 0.44 and blue is 4/28 ≈ 0.14. Because
            // lifeTicks keeps going negative, the fade continues after the hang ends.
            green = 16.0f / (40 - lifeTicks + 16);
            blue = 4.0f / (40 - lifeTicks + 8);
        }
        motionY -= gravity;
        // The post-decrement gives exactly 40 hanging ticks, from 40 down to 1. During those,
        // motion is cut to 2% each tick, so gravity adds only about 0.0012 per tick. Afterwards
        // the drop falls at full speed with texture 112.
        if (lifeTicks-- > 0) {
            motionX *= 0.02;
            motionY *= 0.02;
            motionZ *= 0.02;
            setTextureIndex(113);
        } else {
            setTextureIndex(112);
        }
        moveEntity(motionX, motionY, motionZ);
        // Air drag of about 2% per tick, applied after the move.
        motionX *= 0.9800000190734863;
        motionY *= 0.9800000190734863;
        motionZ *= 0.9800000190734863;
        // setDead only flags the particle; the rest of this tick still runs.
        if (maxAge-- <= 0) {
            setDead();
        }
        // A landed water drop dies and spawns effectName. Other drops switch to texture 114 and
        // slide on, with horizontal speed cut to 70% per grounded tick.
        if (onGround) {
            if (particleType == Material.WATER) {
                setDead();
                world.spawnParticleAt(effectName, posX, posY, posZ, 0.0, 0.0, 0.0);
            } else {
                setTextureIndex(114);
            }
            motionX *= 0.699999988079071;
            motionZ *= 0.699999988079071;
        }
        final Material material = world.getTileState(MathHelper.floorDouble(posX), MathHelper.floorDouble(posY),
                MathHelper.floorDouble(posZ));
        if (material.isLiquid() || material.isSolid()) {
            // Dies once it sinks below the surface of the block it is in
            final double surfaceY = MathHelper.floorDouble(posY) + 1
                    - FluidBlock.getHeightPercent(world.getBlockMetadata(MathHelper.floorDouble(posX),
                            MathHelper.floorDouble(posY), MathHelper.floorDouble(posZ)));
            // For example, with floor(posY) = 10 and a height percent of 0.25, the surface is at
            // 10.75, so a drop at 10.6 dies.
            if (posY < surfaceY) {
                setDead();
            }
        }
    }
}
