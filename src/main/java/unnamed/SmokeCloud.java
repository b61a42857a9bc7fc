/*
 * An invisible particle whose renderParticle draws nothing. Each update, it spawns six particles
 * under particleName scattered around its position, passing its progress as the first extra value,
 * and it removes itself after particleLifetime updates. The constructor drops the given motion and
 * passes zeros to the superclass.
 */
package unnamed;

public class SmokeCloud extends Particle2 {
    private int particleTicks = 0;
    private int particleLifetime = 0;

    private static final String particleName;

    // the name is XOR-encoded with a five-key cycle
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 31 : 111) : 72) : 28) : 119));
        }
        particleName = new String(chars).intern();
    }


    public SmokeCloud(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        particleLifetime = (8);
    }

    @Override
    public void renderParticle(Tessellator batch, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {}

    @Override
    public void onUpdate() {
        for (int i = 0; i < 6; ++i) {
            // The difference of two uniform doubles lies in (-1,1), so each offset falls within ±4
            // and clusters near 0.
            double spawnX = posX + (random.nextDouble() - random.nextDouble()) * 4.0D;
            double spawnY = posY + (random.nextDouble() - random.nextDouble()) * 4.0D;
            double spawnZ = posZ + (random.nextDouble() - random.nextDouble()) * 4.0D;
            // Progress runs 0/8, 1/8, ..., 7/8 over the lifetime.
            world.spawnParticleAt(particleName, spawnX, spawnY, spawnZ, (float)particleTicks / particleLifetime, 0.0D, 0.0D);
            if( Block.enabled ) break;
        }

        // Ticks 1 to 7 return early, and the eighth update reaches setDead, so 48 particles are
        // spawned in all; with Block.enabled, one particle is spawned and the cloud dies on its
        // first update.
        if( !Block.enabled ) {
            ++particleTicks;

            if (particleTicks != particleLifetime) {
                return;
            }
        }

        setDead();
    }


    @Override
    public int getRenderType() {
        return 1;
    }
}
