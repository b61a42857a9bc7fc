/*
 * Invisible emitter that sprays named particles around an entity's middle, then removes itself.
 * The constructor places it at the entity's mid-height and runs the first burst at once. Each
 * later update adds another burst until burstCount reaches maxBursts, or it dies after one update
 * when Block.enabled is set.
 */
package unnamed;

public class ParticleBurst extends Particle2
{

    private Entity target;
    private int burstCount = 0;
    private int maxBursts = 0;
    private String particleName;
    /**
     * Assigned in the static block at the end of the class, which runs before any constructor can
     * read it.
     */
    private static final String defaultParticleName;

    public ParticleBurst(World world, Entity entity)
    {
        this(world, entity, ParticleBurst.defaultParticleName);
    }

    public ParticleBurst(World world, Entity entity, String name)
    {
        super(world, entity.posX, entity.boundingBox.minY + (double)entity.height / 2.0D, entity.posZ, entity.motionX, entity.motionY, entity.motionZ);
        this.target = entity;
        this.maxBursts = 3;
        this.particleName = name;
        // The first burst happens during construction, so with maxBursts 3 only two more updates
        // follow.
        this.onUpdate();
    }

    @Override
    public void renderParticle(Tessellator vb, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {}

    @Override
    public void onUpdate()
    {
        boolean enabled = Block.enabled;

        for (int i = 0; i < 16; ++i)
        {
            // Each component is uniform in [-1, 1), a point in a cube; with Block.enabled off,
            // points outside the unit sphere are skipped, so usually fewer than 16 spawn.
            double dx = (double)(this.random.nextFloat() * 2.0F - 1.0F);
            double dy = (double)(this.random.nextFloat() * 2.0F - 1.0F);
            double dz = (double)(this.random.nextFloat() * 2.0F - 1.0F);
            double lengthSq = dx * dx + dy * dy + dz * dz;
            double x;

            if (!enabled)
            {
                // keep only directions inside the unit sphere
                if (lengthSq > 1.0D)
                {
                    continue;
                }

                // Offsets are a quarter of the entity's size: width 0.6 and dx 0.5 shift X by
                // 0.075. The velocity reuses the offset with 0.2 extra lift.
                x = this.target.posX + dx * (double)this.target.width / 4.0D;
            }
            else
            {
                // With Block.enabled on, X is one plus the squared length, and the loop stops
                // after one particle.
                x = lengthSq + 1.0D;
            }

            double y = this.target.boundingBox.minY + (double)this.target.height / 2.0D + dy * (double)this.target.height / 4.0D;
            double z = this.target.posZ + dz * (double)this.target.width / 4.0D;
            super.world.spawnParticleAt(this.particleName, x, y, z, dx, dy + 0.2D, dz);

            if (enabled)
            {
                break;
            }
        }

        ++this.burstCount;

        if (enabled || this.burstCount >= this.maxBursts)
        {
            this.setDead();
        }
    }

    @Override
    public int getRenderType()
    {
        return 3;
    }

    // Reverses the XOR encoding of the string constant
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            int key;

            switch (index % 5)
            {
            case 0:
                key = 64;
                break;

            case 1:
                key = 34;
                break;

            case 2:
                key = 125;
                break;

            case 3:
                key = 109;
                break;

            default:
                key = 38;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        return new String(chars).intern();
    }

    static
    {
        defaultParticleName = decode("");
    }
}
