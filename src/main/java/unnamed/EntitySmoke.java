/*
 * Thrown projectile that, on hitting something, deals 3 damage to a Blaze and zero to any other
 * entity. It then spawns eight particles at its position and is removed on the non-client side.
 */
package unnamed;

public class EntitySmoke extends ThrowableEntity {
    public EntitySmoke(World world) {
        super(world);
    }

    public EntitySmoke(World world, LivingCreature thrower) {
        super(world, thrower);
    }

    public EntitySmoke(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onImpact(PathTarget hres) {
        if (hres.entity != null) {
            int damage = 0;
            if (hres.entity instanceof Blaze) {
                damage = 3;
            }

            hres.entity.attackEntityFrom(DamageSource.thrown(this, this.getThrower()), damage);
        }

        for (int i = 0; i < 8; ++i) {
            this.world.spawnParticleAt(particleType, this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D);
        }

        if (!this.world.clientSide) {
            this.setDead();
        }
    }

    /**
     * Particle name used for every impact burst; assigned once by the static block below.
     */
    private static final String particleType;

    // XOR-decoded at class load
    static {
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 95;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 70;
                    break;
            }
            // The key cycles through five values by index modulo 5, so each character's key
            // depends only on its position.
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        particleType = new String(chars).intern();
    }
}
