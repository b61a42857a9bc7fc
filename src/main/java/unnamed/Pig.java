/*
 * Defines the pig mob. It registers its AI goals, keeps a saddle flag in data watcher slot 16 and
 * saves that flag to NBT. It also chooses sounds, drops and a breeding item, lets a player ride a
 * saddled pig, and replaces the pig with a PigZombie when lightning strikes it on the server. The
 * entity name, the NBT key and the sound names all come from stringTable, which the static
 * initializer fills once.
 */
package unnamed;

public class Pig extends AnimalEntity {
    /**
     * The ChaseGoal registered at priority 2 in the constructor, kept so that getTemptGoal can
     * return it.
     */
    private final ChaseGoal temptGoal;
    /**
     * Five interned strings read by index: 0 is entityName, 1 is the saddle NBT key, 2 is the
     * death sound, 3 is both the living and hurt sound, and 4 is the step sound.
     */
    private static final String[] stringTable;

    static {
        // All five slots are built the same way: each character of a source string is XORed with a
        // key that cycles through five values by position modulo 5, and the result is interned.
        String[] table = new String[5];
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        while (index < length) {
            int xor;
            switch (index % 5) {
                case 0:
                    xor = 21;
                    break;
                case 1:
                    xor = 94;
                    break;
                case 2:
                    xor = 103;
                    break;
                case 3:
                    xor = 99;
                    break;
                default:
                    xor = 80;
                    break;
            }
            chars[index] = (char) (chars[index] ^ xor);
            ++index;
        }
        table[0] = (new String(chars)).intern();

        chars = "".toCharArray();
        length = chars.length;
        index = 0;
        while (index < length) {
            int xor;
            switch (index % 5) {
                case 0:
                    xor = 21;
                    break;
                case 1:
                    xor = 94;
                    break;
                case 2:
                    xor = 103;
                    break;
                case 3:
                    xor = 99;
                    break;
                default:
                    xor = 80;
                    break;
            }
            chars[index] = (char) (chars[index] ^ xor);
            ++index;
        }
        table[1] = (new String(chars)).intern();

        chars = "".toCharArray();
        length = chars.length;
        index = 0;
        while (index < length) {
            int xor;
            switch (index % 5) {
                case 0:
                    xor = 21;
                    break;
                case 1:
                    xor = 94;
                    break;
                case 2:
                    xor = 103;
                    break;
                case 3:
                    xor = 99;
                    break;
                default:
                    xor = 80;
                    break;
            }
            chars[index] = (char) (chars[index] ^ xor);
            ++index;
        }
        table[2] = (new String(chars)).intern();

        chars = "".toCharArray();
        length = chars.length;
        index = 0;
        while (index < length) {
            int xor;
            switch (index % 5) {
                case 0:
                    xor = 21;
                    break;
                case 1:
                    xor = 94;
                    break;
                case 2:
                    xor = 103;
                    break;
                case 3:
                    xor = 99;
                    break;
                default:
                    xor = 80;
                    break;
            }
            chars[index] = (char) (chars[index] ^ xor);
            ++index;
        }
        table[3] = (new String(chars)).intern();

        chars = "".toCharArray();
        length = chars.length;
        index = 0;
        while (index < length) {
            int xor;
            switch (index % 5) {
                case 0:
                    xor = 21;
                    break;
                case 1:
                    xor = 94;
                    break;
                case 2:
                    xor = 103;
                    break;
                case 3:
                    xor = 99;
                    break;
                default:
                    xor = 80;
                    break;
            }
            chars[index] = (char) (chars[index] ^ xor);
            ++index;
        }
        table[4] = (new String(chars)).intern();
        stringTable = table;
    }

    public Pig(World world) {
        super(world);
        this.entityName = stringTable[0];
        // Sets a hitbox 0.9 wide and 0.9 tall, and lets the navigator plan paths that swim.
        this.setSize(0.9F, 0.9F);
        this.getNavigator().setCanSwim(true);
        // The one speed shared by the priority 3 and priority 6 goals.
        float moveSpeed = 0.25F;
        // Goals are added with priorities 0 through 8. The two FollowTargetTask goals share
        // priority 4, one for a carrot on a stick and one for a plain carrot.
        this.aiTasks.addTask(0, new FloatGoal(this));
        this.aiTasks.addTask(1, new PanicGoal(this, 0.38F));
        this.aiTasks.addTask(2, this.temptGoal = new ChaseGoal(this, 0.34F));
        this.aiTasks.addTask(3, new LightningStrikeGoal(this, moveSpeed));
        this.aiTasks.addTask(4, new FollowTargetTask(this, 0.3F, Item.carrotOnAStick.itemId, false));
        this.aiTasks.addTask(4, new FollowTargetTask(this, 0.3F, Item.carrot.itemId, false));
        this.aiTasks.addTask(5, new FindNearestEntityTask(this, 0.28F));
        this.aiTasks.addTask(6, new RandomStrollGoal(this, moveSpeed));
        this.aiTasks.addTask(7, new NearestEntityTargetGoal(this, Player.class, 6.0F));
        this.aiTasks.addTask(8, new ParticleEmitter(this));
    }

    @Override
    public boolean isAIEnabled() {
        return true;
    }

    /**
     * Returns the maximum health of an entity.
     */
    @Override
    public int getMaxHealth() {
        return 10;
    }

    @Override
    protected void updateAITasks() {
        super.updateAITasks();
    }

    @Override
    public boolean canBeSteered() {
        // Steering depends on the rider's held item: only a carrot on a stick gives true, and an
        // empty hand gives false.
        Player player = (Player) this.riddenByEntity;
        ItemStack itemstack = player.getHeldItem();
        return itemstack != null && itemstack.itemId == Item.carrotOnAStick.itemId;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 starts at byte 0, which means unsaddled. isSaddled and setSaddled read and write
        // this same slot.
        this.dataWatcher.addObject(16, (byte) 0);
    }

    @Override
    public void writeEntityToNBT(NBTTagCompound nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        // readEntityFromNBT reads the flag back under the same stringTable[1] key, so the two
        // methods must use matching keys.
        nbttagcompound.setBoolean(stringTable[1], this.isSaddled());
    }

    @Override
    public void readEntityFromNBT(NBTTagCompound nbttagcompound) {
        super.readEntityFromNBT(nbttagcompound);
        this.setSaddled(nbttagcompound.getBoolean(stringTable[1]));
    }

    /**
     * Returns the sound this mob makes while it's alive.
     */
    @Override
    protected String getLivingSound() {
        return stringTable[3];
    }

    /**
     * Returns the sound this mob makes when it is hurt.
     */
    @Override
    protected String getHurtSound() {
        return stringTable[3];
    }

    /**
     * Returns the sound this mob makes on death.
     */
    @Override
    protected String getDeathSound() {
        return stringTable[2];
    }

    @Override
    protected void playStepSound(int x, int y, int z, int blockId) {
        // Every step plays slot 4 at volume 0.15 and pitch 1.0, whatever block id was stepped on.
        this.playSound(stringTable[4], 0.15F, 1.0F);
    }

    /**
     * Called when a player interacts with a mob; a saddled pig can be mounted.
     */
    @Override
    public boolean interact(Player player) {
        // The base class handles the interaction first, and if it reports true that result wins.
        // Riding is considered only when the base class did nothing.
        if (super.interact(player)) {
            return true;
        } else if (this.isSaddled() && !this.world.clientSide && (this.riddenByEntity == null || this.riddenByEntity == player)) {
            player.mountEntity(this);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getDropItemId() {
        // A burning pig yields cooked porkchop, and any other pig yields raw porkchop.
        return this.isBurning() ? Item.cookedPorkchop.itemId : Item.porkchop.itemId;
    }

    @Override
    protected void dropItems(boolean flag, int looting) {
        boolean enabled = Block.enabled;
        // The count is 1 to 3 plus 0 to looting. With looting 2, nextInt(3)+1 gives 1..3 and
        // nextInt(3) gives 0..2, so 1 to 5 porkchops drop.
        int amount = this.random.nextInt(3) + 1 + this.random.nextInt(1 + looting);

        for (int i = 0; i < amount; ++i) {
            // Burn state is checked again for each porkchop, so every item dropped in this call is
            // cooked if the pig is burning and raw if not.
            if (!enabled && this.isBurning()) {
                this.dropItem(Item.cookedPorkchop.itemId, 1);
            } else {
                this.dropItem(Item.porkchop.itemId, 1);
            }

            if (enabled) {
                break;
            }
        }

        // A saddled pig also drops its saddle as one extra item.
        if (enabled || this.isSaddled()) {
            this.dropItem(Item.saddle.itemId, 1);
        }
    }

    public boolean isSaddled() {
        // Only bit 0 of the byte is tested, so any odd value counts as saddled.
        return (this.dataWatcher.getWatchableObjectByte(16) & 1) != 0;
    }

    public void setSaddled(boolean saddled) {
        // Writes the whole byte as 1 or 0, which clears any other bits stored in slot 16.
        if (saddled) {
            this.dataWatcher.updateObject(16, (byte) 1);
        } else {
            this.dataWatcher.updateObject(16, (byte) 0);
        }
    }

    @Override
    public void onStruckByLightning(LightningBolt bolt) {
        // Runs only on the server. The PigZombie copies the pig's position, yaw and pitch and is
        // spawned before the pig is removed.
        if (!this.world.clientSide) {
            PigZombie entitypigzombie = new PigZombie(this.world);
            entitypigzombie.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.world.spawnEntity(entitypigzombie);
            this.setDead();
        }
    }

    /**
     * Called when the mob is falling.
     */
    @Override
    protected void fall(float distance) {
        // Base fall handling runs first. A fall distance above 5.0 while a Player rides awards
        // that player the flyPig stat.
        super.fall(distance);
        if (distance > 5.0F && this.riddenByEntity instanceof Player) {
            Player player = (Player) this.riddenByEntity;
            player.addStat(AchievementList.flyPig);
        }
    }

    public Pig breedWith(AgeableMob entityanimal) {
        // The partner argument is ignored: the child is always a new Pig in this pig's world.
        return new Pig(this.world);
    }

    @Override
    public boolean isBreedingItem(ItemStack itemstack) {
        // Carrot is the only breeding item, and a null stack gives false.
        return itemstack != null && itemstack.itemId == Item.carrot.itemId;
    }

    public ChaseGoal getTemptGoal() {
        return this.temptGoal;
    }

    @Override
    public AgeableMob createChild(AgeableMob entityanimal) {
        return this.breedWith(entityanimal);
    }
}
