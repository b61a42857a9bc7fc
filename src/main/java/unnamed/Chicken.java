/*
 * Defines a small mob that keeps a synced flapping flag, treats flapping as ladder contact, and
 * only picks player targets in dim light. The server sets the flag every tick from whether the mob
 * is airborne; the flag lives in bit 0 of data-watcher slot 16. While chasing, onTargetTick may
 * launch a short leap toward the target. Player kills can add an egg drop, and spawning
 * occasionally adds a rider.
 */
package unnamed;

public class Chicken extends AbstractMonster
{
    /**
     * Index 0 is both the living and hurt sound, 1 is the entity name, 2 the death sound and 3 the
     * step sound.
     */
    private static final String[] sounds = new String[]{decode(""), decode(""), decode(""), decode("")};

    public Chicken(World world)
    {
        super(world);
        this.entityName = sounds[1];
        this.setSize(1.4F, 0.9F);
        this.moveSpeed = 0.8F;
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Slot 16 holds the flag byte read by isFlapping and written by setFlapping, so it must be
        // registered before either runs.
        this.dataWatcher.addObject(16, new Byte((byte)0));
    }

    @Override
    public void onUpdate()
    {
        super.onUpdate();

        if (!this.world.clientSide)
        {
            this.setFlapping(this.isAirBorne);
        }
    }

    @Override
    public int getMaxHealth()
    {
        return 16;
    }

    @Override
    public double getMountedYOffset()
    {
        // For a height of 0.9 this gives 0.9 * 0.75 - 0.5 = 0.175.
        return (double)this.height * 0.75D - 0.5D;
    }

    @Override
    protected Entity createTarget()
    {
        // In light of 0.5 or more this returns null, so a player within 16 blocks is only picked
        // up in the dark.
        return this.getBrightness(1.0F) < 0.5F ? this.world.getClosestVulnerablePlayerToEntity(this, 16.0D) : null;
    }

    @Override
    protected String getLivingSound()
    {
        return sounds[0];
    }

    @Override
    protected String getHurtSound()
    {
        return sounds[0];
    }

    @Override
    protected String getDeathSound()
    {
        return sounds[2];
    }

    @Override
    protected void playStepSound(int x, int y, int z, int blockId)
    {
        this.playSound(sounds[3], 0.15F, 1.0F);
    }

    @Override
    protected void onTargetTick(Entity entity, float distance)
    {
        boolean enabled = Block.enabled;
        float brightness = this.getBrightness(1.0F);
        boolean leap;
        Entity source;

        // With Block.enabled off, bright light may drop the chase, and leaps are only tried
        // between 2 and 6 blocks; any other distance uses the inherited behaviour.
        if (!enabled)
        {
            if (brightness > 0.5F && this.random.nextInt(100) == 0)
            {
                this.target = null;
                return;
            }

            if (!(distance > 2.0F && distance < 6.0F))
            {
                super.onTargetTick(entity, distance);
                return;
            }

            leap = this.random.nextInt(10) == 0;

            // only leaps while standing on the ground
            if (leap && !this.onGround)
            {
                return;
            }

            source = entity;
        }
        else
        {
            // With Block.enabled on, a leap needs brightness exactly 0.5, and since source is this
            // mob, dx is zero.
            leap = brightness == 0.5F;
            source = this;
        }

        if (leap)
        {
            // Direction is normalised and scaled to 0.4, keeping 20% of the old velocity: for dx =
            // 3, dz = 4 the distance is 5 and motionX becomes 0.24 + 0.2 * motionX.
            double dx = source.posX - this.posX;
            double dz = entity.posZ - this.posZ;
            float horizontalDistance = MathHelper.sqrtDouble(dx * dx + dz * dz);
            this.motionX = dx / (double)horizontalDistance * 0.5D * 0.800000011920929D + this.motionX * 0.20000000298023224D;
            this.motionZ = dz / (double)horizontalDistance * 0.5D * 0.800000011920929D + this.motionZ * 0.20000000298023224D;
            this.motionY = 0.4000000059604645D;

            // With Block.enabled off a leap replaces the inherited chase for this tick; with it
            // on, the inherited step still follows.
            if (!enabled)
            {
                return;
            }
        }

        super.onTargetTick(entity, distance);
    }

    @Override
    protected int getDropItemId()
    {
        return Item.feather.itemId;
    }

    @Override
    protected void dropItems(boolean killedByPlayer, int lootingLevel)
    {
        super.dropItems(killedByPlayer, lootingLevel);

        if (killedByPlayer)
        {
            // With looting 0, nextInt(1) is always 0, so only the 1 in 3 roll counts; looting 2
            // adds a 2 in 3 second roll when the first fails.
            if (this.random.nextInt(3) == 0 || this.random.nextInt(1 + lootingLevel) > 0)
            {
                this.dropItem(Item.egg.itemId, 1);
            }
        }
    }

    @Override
    public boolean isOnLadder()
    {
        return this.isFlapping();
    }

    @Override
    public void setInWeb() {}

    public float getMoveSpeed()
    {
        return 1.0F;
    }

    @Override
    public Difficulty getCreatureAttribute()
    {
        return Difficulty.CHICKEN;
    }

    @Override
    public boolean isPotionApplicable(PotionEffect effect)
    {
        return effect.getEffectId() == Potion.hunger.id ? false : super.isPotionApplicable(effect);
    }

    public boolean isFlapping()
    {
        return (this.dataWatcher.getWatchableObjectByte(16) & 1) != 0;
    }

    public void setFlapping(boolean flapping)
    {
        byte flags = this.dataWatcher.getWatchableObjectByte(16);

        if (flapping)
        {
            flags = (byte)(flags | 1);
        }
        else
        {
            // -2 has every bit set but bit 0, so only the flapping bit is cleared.
            flags &= -2;
        }

        this.dataWatcher.updateObject(16, Byte.valueOf(flags));
    }

    @Override
    public void onSpawned()
    {
        // One spawn in 100 gets a rider at the same position and yaw; it is set up and added to
        // the world before mountEntity is called.
        if (this.world.random.nextInt(100) == 0)
        {
            SpiderLikeEntity rider = new SpiderLikeEntity(this.world);
            rider.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
            rider.onSpawned();
            this.world.spawnEntity(rider);
            rider.mountEntity(this);
        }
    }

    // Reverses the XOR encoding of the string constants
    private static String decode(String encoded)
    {
        // Each character is XORed with a key chosen by its position modulo 5, and the result is
        // interned.
        char[] chars = encoded.toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            int key;

            switch (index % 5)
            {
            case 0:
                key = 102;
                break;

            case 1:
                key = 89;
                break;

            case 2:
                key = 68;
                break;

            case 3:
                key = 14;
                break;

            default:
                key = 44;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        return new String(chars).intern();
    }
}
