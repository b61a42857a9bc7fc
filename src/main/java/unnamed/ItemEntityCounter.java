/*
 * A thrown projectile that acts only on the server. When it hits, it deals 6 damage to any struck
 * entity, attributed to this projectile and its shooter. Then it sets off an explosion whose
 * strength is count and removes itself. count starts at 1 and is saved to and loaded from NBT, so
 * a changed strength survives reloads.
 */
package unnamed;

public class ItemEntityCounter extends ThrowableEntity {
    public int count = 1;
    /**
     * Both keys are built once when the class loads: index 0 names the game rule read on impact,
     * and index 1 is the NBT key for count.
     */
    private static final String[] KEYS = {decode(""), decode("")};

    public ItemEntityCounter(World world) {
        super(world);
    }

    public ItemEntityCounter(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world, x, y, z, accelX, accelY, accelZ);
    }

    public ItemEntityCounter(World world, LivingCreature shooter, double accelX, double accelY, double accelZ) {
        super(world, shooter, accelX, accelY, accelZ);
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String encoded) {
        // XORs each character with a key picked by its position mod 5 (61, 100, 93, 36, 77 in
        // turn); running it twice restores the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 100;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 36;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // intern returns the canonical String instance for the result.
        return new String(chars).intern();
    }

    @Override
    protected void onImpact(PathTarget target) {
        // On the client the method returns before dealing damage or exploding, and it does not
        // call setDead.
        if (this.world.clientSide) {
            return;
        }

        if (target.entity != null) {
            target.entity.attackEntityFrom(DamageSource.causeIndirectDamage(this, shooter), 6);
        }

        // count sets the explosion strength, and the final flag comes from the boolean game rule
        // named by KEYS[0].
        world.createExplosion(null, posX, posY, posZ, count, true, world.getWorldInfo2().getGameRules().getBoolean(KEYS[0]));
        setDead();
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setInteger(KEYS[1], count);
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound tag) {
        super.readEntityFromNBT(tag);

        // A tag without the key leaves count unchanged, which is 1 for a freshly made entity.
        if (!tag.hasKey(KEYS[1])) {
            return;
        }

        this.count = tag.getInteger(KEYS[1]);
    }
}
