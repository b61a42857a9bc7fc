/*
 * Runs the shared behaviour of a player-controlled living creature: per-tick upkeep, combat,
 * sleeping, item use, experience, statistics and saving to and from NBT. Each tick, onLivingUpdate
 * counts down item use, advances the sleep timer, eases the smoothed position and ticks food on
 * the server, while updateMovement handles regeneration, speeds, view bob and touching nearby
 * entities. Incoming damage runs through attackEntityFrom, then applyDamage, then
 * applyArmorCalculations. Outgoing hits run through attackTargetEntity, and attackTarget rallies
 * owned tamed animals. Sleep state (sleeping, sleepTimer, bedPos) is shared by sleepInBedAt,
 * attemptWake and the tick. Many public hooks are empty here so subclasses can fill them in.
 */
package unnamed;

import java.util.List;

public abstract class Player extends LivingCreature implements LogSink {

    /**
     * The player's own slot storage; the constructor builds defaultMoveController over it, and
     * drops, armor and held-item lookups all read it.
     */
    public PlayerInventory inventory;
    private ItemInventory enderChest;
    /**
     * Built once in the constructor; moveController falls back to this object whenever the open
     * menu stops accepting the player or resetMoveController runs.
     */
    public SlotContainer defaultMoveController;
    /**
     * The menu currently in use; onUpdate syncs it after the default one every tick, and the
     * server swaps it back when canInteractWith fails.
     */
    public SlotContainer moveController;
    /**
     * Ticked only on the server in onLivingUpdate; copyFrom can assign another player's instance
     * here, after which both objects refer to the same food state.
     */
    protected FoodStats foodStats;
    /**
     * Counts down by one per updateMovement call while positive; nothing in this class raises it.
     */
    protected int attackTimer;
    public byte mode;
    /**
     * prevBob keeps last tick's bob so a renderer can interpolate; both are reset to zero while
     * riding.
     */
    public float prevBob;
    public float bob;
    public String name;
    public String title;
    /**
     * Decremented toward zero once per living update; no other code in this class reads it.
     */
    public int drowningTicks;
    /**
     * The six smooth fields trail the position each tick. Judging by onLivingUpdate, smoothX
     * follows posX, smoothY follows posZ and smoothZ follows posY, and the prev fields hold the
     * previous tick's values.
     */
    public double prevSmoothX;
    public double prevSmoothZ;
    public double prevSmoothY;
    public double smoothX;
    public double smoothZ;
    public double smoothY;
    /**
     * True from the moment sleepInBedAt succeeds until attemptWake; isPlayerSleeping reports this,
     * while isSleeping also needs the timer to reach 100.
     */
    protected boolean sleeping;
    public BlockPos bedPos;
    /**
     * Rises to at most 100 while asleep; after waking with a non-zero value it keeps counting
     * until 110 and then resets to 0.
     */
    private int sleepTimer;
    /**
     * Set by setSleepOffset from the bed direction, 1.8 blocks along one horizontal axis; this
     * class writes only the X and Z fields.
     */
    public float sleepOffsetX;
    public float sleepOffsetY;
    public float sleepOffsetZ;
    /**
     * Written only through setSpawnPoint, so a null position always comes with spawnForced false;
     * it is saved to NBT only when non-null.
     */
    private BlockPos spawnPos;
    private boolean spawnForced;
    /**
     * First position recorded while riding an EntityArrow mount; cleared each living update in
     * which the player rides nothing, so each ride is measured from its own start.
     */
    private BlockPos lastRailPos;
    public PlayerAbilities abilities;
    public int experienceLevel;
    public int totalExperience;
    /**
     * Fraction of the way through the current level, normally in [0, 1); addExperience carries any
     * overflow into new levels.
     */
    public float experienceProgress;
    /**
     * The stack being used and the ticks left; the countdown in onLivingUpdate finishes the use
     * when the count reaches zero.
     */
    private ItemStack itemInUse;
    private int itemInUseCount;
    public float flySpeed2;
    public float walkSpeed;
    /**
     * ticksExisted when the last level-up sound played, so addExperienceLevels plays at most one
     * such sound per 100 ticks.
     */
    private int lastLevelUpSound;
    /**
     * While non-null, getItemIcon shows the fishing rod with its alternate icon.
     */
    public EntityFishHook openContainer;
    /**
     * Fixed-position key table filled by the static block. Indexes are used as NBT keys, sound
     * names, a particle name prefix, a game rule name and the default names, so the order of
     * entries must stay stable.
     */
    private static final String[] strings;
    static{
        // Runs during class initialisation, so every slot is filled before any constructor reads
        // strings[19] or strings[20].
        final String[] decoded = new String[21]; decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        decoded[4] = decode("");
        decoded[5] = decode("");
        decoded[6] = decode("");
        decoded[7] = decode("");
        decoded[8] = decode("");
        decoded[9] = decode("");
        decoded[10] = decode("");
        decoded[11] = decode("");
        decoded[12] = decode("");
        decoded[13] = decode("");
        decoded[14] = decode("");
        decoded[15] = decode("");
        decoded[16] = decode("");
        decoded[17] = decode("");
        decoded[18] = decode("");
        decoded[19] = decode("");
        decoded[20] = decode("");
        strings = decoded;
    }

    // XORs every character with a repeating five-value key and interns the result
    private static String decode(final String s) {
        // Works on a copy of the characters, so the input string is left unchanged and the result
        // has the same length.
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            final int key;
            // The key follows the character index modulo 5, so index 7 uses the case-2 key and
            // index 5 starts the cycle again; XOR with the same key undoes itself, so applying
            // decode twice gives the input back.
            switch (i % 5) {
                case 0: {
                    key = 71;
                    break;
                }
                case 1: {
                    key = 14;
                    break;
                }
                case 2: {
                    key = 15;
                    break;
                }
                case 3: {
                    key = 86;
                    break;
                }
                default: {
                    key = 69;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    /**
     * The order matters: the inventory must exist before InventoryMenu wraps it. The player is
     * then placed at the centre of the block above the world spawn, so a spawn at (10, 64, -5)
     * gives (10.5, 65, -4.5).
     */
    public Player(final World world) {
        super(world);
        this.inventory = new PlayerInventory(this);
        this.enderChest = new ItemInventory();
        this.foodStats = new FoodStats();
        this.attackTimer = 0;
        this.mode = 0;
        this.drowningTicks = 0;
        this.abilities = new PlayerAbilities();
        this.flySpeed2 = 0.1f;
        this.walkSpeed = 0.02f;
        this.lastLevelUpSound = 0;
        this.openContainer = null;
        // The second argument is true only on the server side of the world.
        this.defaultMoveController = new InventoryMenu(this.inventory, !world.clientSide, this);
        this.moveController = this.defaultMoveController;
        // Standing eye offset; sleeping lowers it to 0.2, and resetEyeHeight and respawnReset
        // restore 1.62.
        this.yOffset = 1.62f;
        final BlockPos blockpos1 = world.getSpawnPoint();
        this.setLocationAndAngles(blockpos1.x + 0.5, blockpos1.y + 1, blockpos1.z + 0.5, 0.0f, 0.0f);
        this.customName = Player.strings[20];
        this.damageAccumulator = 180.0f;
        this.maxHurtResistantTime = 20;
        this.entityName = Player.strings[19];
    }

    @Override
    public int getMaxHealth() {
        return 20;
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Watcher slots: 16 holds the byte of bit flags used by getFlag and setFlag, 18 holds the
        // score as an int, and 17 is registered as a byte but not read in this class.
        this.dataWatcher.addObject(16, (byte)0);
        this.dataWatcher.addObject(17, (byte)0);
        this.dataWatcher.addObject(18, 0);
    }

    public ItemStack getItemInUse() {
        return this.itemInUse;
    }

    public int getItemInUseCount() {
        return this.itemInUseCount;
    }

    public boolean isUsingItem() {
        return this.itemInUse != null;
    }

    public int getItemInUseDuration() {
        // Elapsed ticks of use, found as getEnchantability minus the ticks left; a value of 72
        // with 60 left gives 12, and it is 0 when nothing is in use.
        return this.isUsingItem() ? (this.itemInUse.getEnchantability() - this.itemInUseCount) : 0;
    }

    public void stopUsingItem() {
        // The item is told how many ticks were left before the state is cleared, because
        // resetItemInUse zeroes the count.
        if (this.itemInUse != null) {
            this.itemInUse.onStoppedUsing(this.world, this, this.itemInUseCount);
        }
        this.resetItemInUse();
    }

    public void resetItemInUse() {
        this.itemInUse = null;
        this.itemInUseCount = 0;
        // The eating flag is written only on the server; clients clear just their local fields.
        if (!this.world.clientSide) {
            this.setEating(false);
        }
    }

    @Override
    public boolean isBlocking() {
        // Blocking means the stack in use reports the block action, looked up through the item
        // table by the stack's id.
        return this.isUsingItem() && Item.itemsList[this.itemInUse.itemId].getItemUseAction(this.itemInUse) == EnumAction.block;
    }

    @Override
    public void onLivingUpdate() {
        if (this.itemInUse != null) {
            final ItemStack itemstack = this.inventory.getCurrentItem();
            // The countdown runs only while the selected slot still holds the very same stack
            // object. Switching slots or replacing the stack aborts the use through resetItemInUse
            // without calling onStoppedUsing.
            if (itemstack == this.itemInUse) {
                if (this.itemInUseCount <= 25) {
                    // Effects fire before the decrement whenever the count is at most 25 and
                    // divisible by 4. A use counting down from 32 therefore plays them at 24, 20,
                    // 16, 12, 8 and 4, and finishes before 0 is checked again.
                    if (this.itemInUseCount % 4 == 0) {
                        this.playItemUseEffects(itemstack, 5);
                    }
                    --this.itemInUseCount;
                }
                else {
                    --this.itemInUseCount;
                }
                // Only the server finishes here; the other path into finishUsingItem in this class
                // is handleHealthUpdate with status 9.
                if (this.itemInUseCount == 0 && !this.world.clientSide) {
                    this.finishUsingItem();
                }
            }
            else {
                this.resetItemInUse();
            }
        }
        if (this.drowningTicks > 0) {
            --this.drowningTicks;
        }
        if (this.isPlayerSleeping()) {
            ++this.sleepTimer;
            // Capped at 100 so isSleeping stays true without the counter growing.
            if (this.sleepTimer > 100) {
                this.sleepTimer = 100;
            }
            if (!this.world.clientSide) {
                // On the server, a missing bed wakes the player with the timer at 0 and no spawn
                // change, while daybreak wakes with the timer at 100 and records the bed as spawn.
                if (!this.isBedBlockValid()) {
                    this.attemptWake(true, true, false);
                }
                else if (this.world.isDaytime()) {
                    this.attemptWake(false, true, true);
                }
            }
        }
        else if (this.sleepTimer > 0) {
            ++this.sleepTimer;
            if (this.sleepTimer >= 110) {
                this.sleepTimer = 0;
            }
        }
        super.onLivingUpdate();
        // Only the server closes a menu the player can no longer use; the default menu then takes
        // over.
        if (!this.world.clientSide && this.moveController != null && !this.moveController.canInteractWith(this)) {
            this.resetMoveController();
            this.moveController = this.defaultMoveController;
        }
        // With disableDamage set, any fire is put out each tick rather than left to burn.
        if (this.isBurning() && this.abilities.disableDamage) {
            this.extinguish();
        }
        this.prevSmoothX = this.smoothX;
        this.prevSmoothZ = this.smoothZ;
        this.prevSmoothY = this.smoothY;
        // Gaps are measured before any snapping; a gap over 10 blocks on an axis snaps both the
        // current and prev value to the position, so interpolation does not sweep across a
        // teleport.
        final double d0 = this.posX - this.smoothX;
        final double d2 = this.posY - this.smoothZ;
        final double d3 = this.posZ - this.smoothY;
        if (d0 > 10.0) {
            final double posX = this.posX;
            this.smoothX = posX;
            this.prevSmoothX = posX;
        }
        if (d3 > 10.0) {
            final double posZ = this.posZ;
            this.smoothY = posZ;
            this.prevSmoothY = posZ;
        }
        if (d2 > 10.0) {
            final double posY = this.posY;
            this.smoothZ = posY;
            this.prevSmoothZ = posY;
        }
        if (d0 < -10.0) {
            final double posX2 = this.posX;
            this.smoothX = posX2;
            this.prevSmoothX = posX2;
        }
        if (d3 < -10.0) {
            final double posZ2 = this.posZ;
            this.smoothY = posZ2;
            this.prevSmoothY = posZ2;
        }
        if (d2 < -10.0) {
            final double posY2 = this.posY;
            this.smoothZ = posY2;
            this.prevSmoothZ = posY2;
        }
        // Otherwise each axis moves a quarter of its gap per tick: smoothX 0 with posX 4 becomes
        // 1, then 1.75, closing the distance geometrically.
        this.smoothX += d0 * 0.25;
        this.smoothY += d3 * 0.25;
        this.smoothZ += d2 * 0.25;
        // One tick of play time is counted every living update on both sides; addStat is empty in
        // this class.
        this.addStat(StatList.playTime, 1);
        if (this.ridingEntity == null) {
            this.lastRailPos = null;
        }
        // Food is ticked only on the server, after all shared work above.
        if (this.world.clientSide) {
            return;
        }
        this.foodStats.onUpdate(this);
    }

    @Override
    public int getMaxAirTicks() {
        // A player with disableDamage gets 0 air ticks; others get 80.
        return this.abilities.disableDamage ? 0 : 80;
    }

    @Override
    public int getPortalCooldown() {
        return 10;
    }

    @Override
    public void playSound(final String s, final float f, final float f1) {
        this.world.playSoundAtEntity(this, s, f, f1);
    }

    /**
     * Drinking plays one sound with pitch between 0.9 and 1.0. Eating spawns i particles and then
     * one sound whose volume is 0.5 or 1.0 (nextInt(2) gives 0 or 1) and whose pitch lies between
     * 0.8 and 1.2.
     */
    protected void playItemUseEffects(final ItemStack itemstack, final int i) {
        if (itemstack.getItemUseAction() == EnumAction.drink) {
            this.playSound(Player.strings[17], 0.5f, this.world.random.nextFloat() * 0.1f + 0.9f);
        }
        if (itemstack.getItemUseAction() == EnumAction.eat) {
            for (int j = 0; j < i; ++j) {
                // Particle velocity is a small random vector turned by pitch and then yaw,
                // converted from degrees to radians by multiplying by pi/180.
                PathPoint vec3d1 = this.world.getVecPool().obtain((this.random.nextFloat() - 0.5) * 0.1, Math.random() * 0.1 + 0.1, 0.0);
                vec3d1.rotatePitch(-this.rotationPitch * 3.1415927f / 180.0f);
                vec3d1.rotateYaw(-this.rotationYaw * 3.1415927f / 180.0f);
                // Particle start is an offset in front of and below the view, turned the same way
                // and then moved to the eye position; the particle name is strings[18] followed by
                // the item id.
                PathPoint vec3d2 = this.world.getVecPool().obtain((this.random.nextFloat() - 0.5) * 0.3, -this.random.nextFloat() * 0.6 - 0.3, 0.6);
                vec3d2.rotatePitch(-this.rotationPitch * 3.1415927f / 180.0f);
                vec3d2.rotateYaw(-this.rotationYaw * 3.1415927f / 180.0f);
                vec3d2 = vec3d2.add(this.posX, this.posY + this.getEyeHeight(), this.posZ);
                this.world.spawnParticleAt(Player.strings[18] + itemstack.getItem().itemId, vec3d2.xCoord, vec3d2.yCoord, vec3d2.zCoord, vec3d1.xCoord, vec3d1.yCoord + 0.05, vec3d1.zCoord);
            }
            this.playSound(Player.strings[16], 0.5f + 0.5f * this.random.nextInt(2), (this.random.nextFloat() - this.random.nextFloat()) * 0.2f + 1.0f);
        }
    }

    /**
     * Plays 16 particles for a finished eat, unlike the 5 per tick during use.
     */
    protected void finishUsingItem() {
        if (this.itemInUse != null) {
            this.playItemUseEffects(this.itemInUse, 16);
            // The count is read before finishUsing because that call may change the same stack
            // object in place.
            final int a = this.itemInUse.count;
            final ItemStack stack = this.itemInUse.finishUsing(this.world, this);
            // The selected slot is rewritten when finishUsing returns a different object or
            // changes the count, and emptied when the new count is 0.
            if (stack != this.itemInUse || (stack != null && stack.count != a)) {
                this.inventory.mainInventory[this.inventory.currentItem] = stack;
                if (stack.count == 0) {
                    this.inventory.mainInventory[this.inventory.currentItem] = null;
                }
            }
            // State is cleared last, after the slot update, so getItemInUse still refers to the
            // finished stack during finishUsing.
            this.resetItemInUse();
        }
    }

    @Override
    public void handleHealthUpdate(final byte byte0) {
        // Status byte 9 finishes the item in use; every other status goes to the parent.
        if (byte0 == 9) {
            this.finishUsingItem();
        }
        else {
            super.handleHealthUpdate(byte0);
        }
    }

    @Override
    protected boolean isMovementBlocked() {
        // Being dead or in bed freezes movement input.
        return this.getHealth() <= 0 || this.isPlayerSleeping();
    }

    protected void resetMoveController() {
        this.moveController = this.defaultMoveController;
    }

    @Override
    public void updateRidden() {
        // Position and angles are saved before the parent moves the rider, so the distance ridden
        // can be counted and the look restored afterwards.
        final double double1 = this.posX;
        final double double2 = this.posY;
        final double double3 = this.posZ;
        final float f1 = this.rotationYaw;
        final float f2 = this.rotationPitch;
        super.updateRidden();
        this.prevBob = this.bob;
        this.bob = 0.0f;
        this.addRideStat(this.posX - double1, this.posY - double2, this.posZ - double3);
        // On a Pig, the player's pitch and yaw are put back to their values from before the
        // update, and the body yaw copies the pig's.
        if (this.ridingEntity instanceof Pig) {
            this.rotationPitch = f2;
            this.rotationYaw = f1;
            this.renderYawOffset = ((Pig)this.ridingEntity).renderYawOffset;
        }
    }

    @Override
    public void respawnReset() {
        // Size and eye offset are restored before the parent reset runs; afterwards health is
        // refilled to getMaxHealth, which is 20.
        this.yOffset = 1.62f;
        this.setSize(0.6f, 1.8f);
        super.respawnReset();
        this.setHealth(this.getMaxHealth());
        this.deathTime = 0;
    }

    @Override
    protected void updateEntityActionState() {
        this.updateArmSwingProgress();
    }

    @Override
    public void updateMovement() {
        if (this.attackTimer > 0) {
            --this.attackTimer;
        }
        // The modulo binds first, so the test is (ticksExisted % 20) * 12 == 0. At 40 ticks that
        // is 0 and one point is healed; at 45 it is 60 and nothing happens. The result is one
        // point every 20 ticks while world.spawnRadius is 0 and the player is hurt.
        if (this.world.spawnRadius == 0 && this.getHealth() < this.getMaxHealth() && this.ticksExisted % 20 * 12 == 0) {
            this.heal(1);
        }
        this.inventory.tickItems();
        this.prevBob = this.bob;
        super.updateMovement();
        // Both speeds are rebuilt every tick from abilities and walkSpeed. Sprinting adds 30%, so
        // the default walkSpeed of 0.02 becomes 0.026.
        this.flying = this.abilities.getFlySpeed();
        this.airSpeed = this.walkSpeed;
        if (this.isSprinting()) {
            this.flying = (float)(this.flying + this.abilities.getFlySpeed() * 0.3);
            this.airSpeed = (float)(this.airSpeed + this.walkSpeed * 0.3);
        }
        // View bob targets horizontal speed capped at 0.1, and is zero when airborne or dead.
        // Camera pitch targets atan(-motionY * 0.2) * 15, so falling at motionY -0.5 gives about
        // 1.5, and it is zero on the ground or when dead.
        float f = MathHelper.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
        float f2 = (float)Math.atan(-this.motionY * 0.20000000298023224) * 15.0f;
        if (f > 0.1f) {
            f = 0.1f;
        }
        if (!this.onGround || this.getHealth() <= 0) {
            f = 0.0f;
        }
        if (this.onGround || this.getHealth() <= 0) {
            f2 = 0.0f;
        }
        // Both values ease toward their targets, bob by 40% of the gap per tick and pitch by 80%.
        this.bob += (f - this.bob) * 0.4f;
        this.cameraPitch += (f2 - this.cameraPitch) * 0.8f;
        if (this.getHealth() > 0) {
            // Only a living player touches entities within one block horizontally and half a block
            // vertically; dead ones are skipped.
            final List list = this.world.getEntitiesWithinBox(this, this.boundingBox.expand(1.0, 0.5, 1.0));
            if (list != null) {
                for (int i = 0; i < list.size(); ++i) {
                    final Entity entity = (Entity)list.get(i);
                    if (!entity.isDead) {
                        this.collideWithPlayer(entity);
                    }
                }
            }
        }
    }

    private void collideWithPlayer(final Entity entity) {
        entity.onCollideWithPlayer(this);
    }

    public int getScore() {
        return this.dataWatcher.getWatchableObjectInt(18);
    }

    public void setScore(final int i) {
        this.dataWatcher.updateObject(18, i);
    }

    /**
     * Read-modify-write on watcher slot 18, so the new value is published through the data watcher
     * like setScore.
     */
    public void addScore(final int i) {
        final int j = this.getScore();
        this.dataWatcher.updateObject(18, j + i);
    }

    @Override
    public void onDeath(final DamageSource damagesource) {
        super.onDeath(damagesource);
        // Shrinking the box and re-applying the same position makes the new 0.2 size take effect,
        // and the corpse gets a small upward push.
        this.setSize(0.2f, 0.2f);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.motionY = 0.10000000149011612;
        // A player whose name equals strings[2] drops one apple, scattered in a random direction.
        if (this.name.equals(Player.strings[2])) {
            this.dropItemEntity(new ItemStack(Item.apple, 1), true);
        }
        // Items spill out unless the boolean game rule named by strings[0] is set.
        if (!this.world.getWorldInfo2().getGameRules().getBoolean(Player.strings[0])) {
            this.inventory.dropAllItems();
        }
        // With a source, the body slides 0.1 per tick in a direction built from hurtDirection plus
        // yaw; with no source it gets no horizontal motion.
        if (damagesource != null) {
            this.motionX = -MathHelper.cosFast((this.hurtDirection + this.rotationYaw) * 3.1415927f / 180.0f) * 0.1f;
            this.motionZ = -MathHelper.sinFast((this.hurtDirection + this.rotationYaw) * 3.1415927f / 180.0f) * 0.1f;
        }
        else {
            this.motionZ = 0.0;
            this.motionX = 0.0;
        }
        this.yOffset = 0.1f;
        this.addStat(StatList.deaths, 1);
    }

    @Override
    public void addToPlayerScore(final Entity entity, final int i) {
        this.addScore(i);
        if (entity instanceof Player) {
            this.addStat(StatList.playerKills, 1);
        }
        else {
            this.addStat(StatList.mobKills, 1);
        }
    }

    public EntityItem dropCurrentItem(final boolean dropAll) {
        // Drops the whole selected stack when dropAll is set and the slot holds something,
        // otherwise one item; a null from decreaseStackSize yields null through dropItemEntity.
        return this.dropItemEntity(this.inventory.decreaseStackSize(this.inventory.currentItem, (dropAll && this.inventory.getCurrentItem() != null) ? this.inventory.getCurrentItem().count : 1), false);
    }

    public EntityItem dropItem(final ItemStack itemstack) {
        return this.dropItemEntity(itemstack, false);
    }

    /**
     * Spawns the stack as an item entity 0.3 below eye height with a 40-tick pickup delay.
     * dropAround scatters it at up to 0.5 speed in a random direction with 0.2 lift. Otherwise it
     * is thrown along the view.
     */
    public EntityItem dropItemEntity(final ItemStack stack, final boolean dropAround) {
        if (stack == null) {
            return null;
        }
        else {
            final EntityItem entityitem = new EntityItem(this.world, this.posX, this.posY - 0.30000001192092896 + this.getEyeHeight(), this.posZ, stack);
            entityitem.pickupDelay = 40;
            final float f = 0.1f;
            if (dropAround) {
                final float f2 = this.random.nextFloat() * 0.5f;
                final float f3 = this.random.nextFloat() * 3.1415927f * 2.0f;
                entityitem.motionX = -MathHelper.sinFast(f3) * f2;
                entityitem.motionZ = MathHelper.cosFast(f3) * f2;
                entityitem.motionY = 0.20000000298023224;
            }
            else {
                final float f4 = 0.3f;
                // Looking level with yaw 0 gives motionX 0, motionZ 0.3 and motionY 0.1 before
                // jitter; pitching down tilts the throw toward the ground.
                entityitem.motionX = -MathHelper.sinFast(this.rotationYaw / 180.0f * 3.1415927f) * MathHelper.cosFast(this.rotationPitch / 180.0f * 3.1415927f) * f4;
                entityitem.motionZ = MathHelper.cosFast(this.rotationYaw / 180.0f * 3.1415927f) * MathHelper.cosFast(this.rotationPitch / 180.0f * 3.1415927f) * f4;
                entityitem.motionY = -MathHelper.sinFast(this.rotationPitch / 180.0f * 3.1415927f) * f4 + 0.1f;
                final float f5 = 0.02f;
                // Jitter adds up to 0.02 in a random horizontal direction and up to 0.1 either way
                // vertically.
                final float f6 = this.random.nextFloat() * 3.1415927f * 2.0f;
                final float f7 = f5 * this.random.nextFloat();
                final EntityItem entityItem = entityitem;
                entityItem.motionX += Math.cos(f6) * f7;
                final EntityItem entityItem2 = entityitem;
                entityItem2.motionY += (this.random.nextFloat() - this.random.nextFloat()) * 0.1f;
                final EntityItem entityItem3 = entityitem;
                entityItem3.motionZ += Math.sin(f6) * f7;
            }
            this.spawnEntity(entityitem);
            // One drop is counted per spawned entity; a null stack returns earlier and counts
            // nothing.
            this.addStat(StatList.drops, 1);
            return entityitem;
        }
    }

    /**
     * Overridable hook so subclasses can change how a dropped item enters the world.
     */
    protected void spawnEntity(final EntityItem entityitem) {
        this.world.spawnEntity(entityitem);
    }

    /**
     * Starts from the inventory's speed for the block. A level-2 modifier from getSmiteLevel gives
     * f1 = 5; that adds 0.4 when the item cannot harvest the block and the base is at most 1,
     * otherwise it adds 5.
     */
    public float getBreakSpeed(final Block block) {
        float breakSpeed = this.inventory.getDestroySpeed(block);
        final int efficiencyModifier = EnchantmentHelper.getSmiteLevel(this);
        final ItemStack currentItem = this.inventory.getCurrentItem();
        if (efficiencyModifier > 0 && currentItem != null) {
            final float f1 = (float)(efficiencyModifier * efficiencyModifier + 1);
            if (!currentItem.canHarvestBlock(block) && breakSpeed <= 1.0f) {
                breakSpeed += f1 * 0.08f;
            }
            else {
                breakSpeed += f1;
            }
        }
        // Each effect level changes the speed by 20%: a digSpeed amplifier of 0 multiplies by 1.2,
        // and a digSlowdown amplifier of 4 multiplies by 0.
        if (this.isPotionActive(Potion.digSpeed)) {
            breakSpeed *= 1.0f + (this.getPotionEffect(Potion.digSpeed).getAmplifier() + 1) * 0.2f;
        }
        if (this.isPotionActive(Potion.digSlowdown)) {
            breakSpeed *= 1.0f - (this.getPotionEffect(Potion.digSlowdown).getAmplifier() + 1) * 0.2f;
        }
        // Being in water without hasEfficiency and being off the ground each divide by 5, so both
        // together divide by 25.
        if (this.isInsideOfMaterial(Material.WATER) && !EnchantmentHelper.hasEfficiency(this)) {
            breakSpeed /= 5.0f;
        }
        if (!this.onGround) {
            breakSpeed /= 5.0f;
        }
        return breakSpeed;
    }

    public boolean canHarvestBlock(final Block block) {
        return this.inventory.canHarvestBlock(block);
    }

    @Override
    public void readEntityFromNBT(final NBTTagCompound nbttagcompound) {
        super.readEntityFromNBT(nbttagcompound);
        // Every key comes from the strings table at the same index writeEntityToNBT uses, so
        // changing the indexes on one side breaks loading.
        final NBTTagList nbttaglist = nbttagcompound.getTagList(Player.strings[8]);
        this.inventory.readFromNBT(nbttaglist);
        this.inventory.currentItem = nbttagcompound.getInteger(Player.strings[3]);
        this.sleeping = nbttagcompound.getBoolean(Player.strings[5]);
        this.sleepTimer = nbttagcompound.getShort(Player.strings[9]);
        this.experienceProgress = nbttagcompound.getFloat(Player.strings[10]);
        this.experienceLevel = nbttagcompound.getInteger(Player.strings[7]);
        this.totalExperience = nbttagcompound.getInteger(Player.strings[14]);
        this.setScore(nbttagcompound.getInteger(Player.strings[15]));
        // A save made while in bed is restored by waking at once: bedPos becomes the floored
        // current position, the timer resets to 0 and the spawn is not changed.
        if (this.sleeping) {
            this.bedPos = new BlockPos(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ));
            this.attemptWake(true, true, false);
        }
        // The spawn point is read only when all three coordinate keys are present; otherwise any
        // earlier spawnPos is kept.
        if (nbttagcompound.hasKey(Player.strings[11]) && nbttagcompound.hasKey(Player.strings[4]) && nbttagcompound.hasKey(Player.strings[6])) {
            this.spawnPos = new BlockPos(nbttagcompound.getInteger(Player.strings[11]), nbttagcompound.getInteger(Player.strings[4]), nbttagcompound.getInteger(Player.strings[6]));
            this.spawnForced = nbttagcompound.getBoolean(Player.strings[13]);
        }
        this.foodStats.readNBT(nbttagcompound);
        this.abilities.readCapabilities(nbttagcompound);
        // The ender chest is loaded only when its key exists.
        if (nbttagcompound.hasKey(Player.strings[12])) {
            final NBTTagList nbttaglist2 = nbttagcompound.getTagList(Player.strings[12]);
            this.enderChest.readFromNBT(nbttaglist2);
        }
    }

    @Override
    public void writeEntityToNBT(final NBTTagCompound nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        nbttagcompound.setTag(Player.strings[8], this.inventory.writeToNBT(new NBTTagList()));
        nbttagcompound.setInteger(Player.strings[3], this.inventory.currentItem);
        nbttagcompound.setBoolean(Player.strings[5], this.sleeping);
        // The timer is stored as a short, which holds its 0 to 110 range.
        nbttagcompound.setShort(Player.strings[9], (short)this.sleepTimer);
        nbttagcompound.setFloat(Player.strings[10], this.experienceProgress);
        nbttagcompound.setInteger(Player.strings[7], this.experienceLevel);
        nbttagcompound.setInteger(Player.strings[14], this.totalExperience);
        nbttagcompound.setInteger(Player.strings[15], this.getScore());
        // Spawn keys are written only for a non-null spawn, matching the three-key test in
        // readEntityFromNBT.
        if (this.spawnPos != null) {
            nbttagcompound.setInteger(Player.strings[11], this.spawnPos.x);
            nbttagcompound.setInteger(Player.strings[4], this.spawnPos.y);
            nbttagcompound.setInteger(Player.strings[6], this.spawnPos.z);
            nbttagcompound.setBoolean(Player.strings[13], this.spawnForced);
        }
        this.foodStats.writeNBT(nbttagcompound);
        this.abilities.writeCapabilities(nbttagcompound);
        // The ender chest is always written, even when empty.
        nbttagcompound.setTag(Player.strings[12], this.enderChest.writeToNBT());
    }

    /**
     * Empty hook; subclasses that show screens or menus override these.
     */
    public void onUnhandledEvent(final Inventory storage) {
    }

    public void openScreenAt(final int i, final int j, final int k) {
    }

    public void openMenuAt(final int i, final int j, final int k) {
    }

    public void openPanelAt(final int i, final int j, final int k) {
    }

    /**
     * Used as the height above posY for dropped items and eat particles, so a drop starts at posY
     * - 0.3 + 0.12 = posY - 0.18.
     */
    @Override
    public float getEyeHeight() {
        return 0.12f;
    }

    /**
     * Brings back the standing offset after sleepInBedAt set it to 0.2; attemptWake calls this
     * before placing the player so the new offset is used.
     */
    protected void resetEyeHeight() {
        this.yOffset = 1.62f;
    }

    @Override
    public boolean attackEntityFrom(final DamageSource damagesource, int i) {
        if (this.isInvulnerable()) {
            return false;
        }
        if (this.abilities.disableDamage && !damagesource.isCreativeDamage()) {
            return false;
        }
        this.idleTime = 0;
        if (this.getHealth() <= 0) {
            return false;
        }
        // A server-side hit wakes a sleeper with the timer reset to 0 and no spawn change.
        if (this.isPlayerSleeping() && !this.world.clientSide) {
            this.attemptWake(true, true, false);
        }
        // Fire damage is scaled by world.spawnRadius: 0 cancels it, 1 turns 4 into 3 (i/2+1), 3
        // turns 4 into 6 (i*3/2), and other values leave it unchanged.
        if (damagesource.isFireDamage()) {
            if (this.world.spawnRadius == 0) {
                i = 0;
            }
            if (this.world.spawnRadius == 1) {
                i = i / 2 + 1;
            }
            if (this.world.spawnRadius == 3) {
                i = i * 3 / 2;
            }
        }
        // Zero damage of any kind stops here, before stats or retaliation.
        if (i == 0) {
            return false;
        }
        Entity entity = damagesource.getEntity();
        // An arrow with a shooter is credited to the shooter, so tamed animals go after the archer
        // rather than the projectile.
        if (entity instanceof EntityArrow && ((EntityArrow)entity).shooter != null) {
            entity = ((EntityArrow)entity).shooter;
        }
        if (entity instanceof LivingCreature) {
            this.attackTarget((LivingCreature)entity, false);
        }
        // The damage-taken statistic records the amount before blocking, potions and armor reduce
        // it.
        this.addStat(StatList.damageTaken, i);
        return super.attackEntityFrom(damagesource, i);
    }

    @Override
    protected int applyArmorCalculations(final DamageSource damagesource, final int i) {
        // Protection removes k/25 of what the parent leaves, with k capped at 20. The part lost to
        // integer division carries over in damageRemainder: j = 7 and k = 8 gives 119/25 = 4 with
        // 19 kept, and the next equal hit gives 138/25 = 5 with 13 kept.
        final int j = super.applyArmorCalculations(damagesource, i);
        if (j <= 0) {
            return 0;
        }
        int k = EnchantmentHelper.rollArmorProtection(this.inventory.armorInventory, damagesource);
        if (k > 20) {
            k = 20;
        }
        if (k > 0 && k <= 20) {
            final int l1 = j * (25 - k) + this.damageRemainder;
            final int l2 = l1 / 25;
            this.damageRemainder = l1 % 25;
            return l2;
        }
        return j;
    }

    /**
     * Returns false here, which makes attackTarget ignore other players; subclasses may allow it.
     */
    protected boolean canAttackPlayers() {
        return false;
    }

    /**
     * No rally happens for EntityGhast or EntitySlime attackers, for the player's own tamed
     * AnimalEntity2, or for players while canAttackPlayers is false. Otherwise each owned, tamed
     * AnimalEntity2 without a target is made to stand and attack.
     */
    protected void attackTarget(final LivingCreature entityliving, final boolean fromPlayer) {
        if (!(entityliving instanceof EntityGhast) && !(entityliving instanceof EntitySlime)) {
            if (entityliving instanceof AnimalEntity2 && ((AnimalEntity2)entityliving).isTamed() && this.name.equals(((AnimalEntity2)entityliving).getOwnerName())) {
                return;
            }
            if (entityliving instanceof Player && !this.canAttackPlayers()) {
                return;
            }
            // The search box is the player's block expanded by 16 horizontally and 4 vertically,
            // so 33 by 9 by 33 blocks.
            for (final AnimalEntity2 entitywolf : (List<AnimalEntity2>)this.world.getEntitiesOfType(AnimalEntity2.class, AxisAlignedBB.obtainPooled().create(this.posX, this.posY, this.posZ, this.posX + 1.0, this.posY + 1.0, this.posZ + 1.0).expand(16.0, 4.0, 16.0))) {
                // When the player struck first (fromPlayer), sitting animals stay seated; when the
                // player was hit, sitting animals also join in.
                if (entitywolf.isTamed() && entitywolf.getAttackTarget() == null && this.name.equals(entitywolf.getOwnerName()) && (!fromPlayer || !entitywolf.isSitting())) {
                    entitywolf.setSitting(false);
                    entitywolf.setTarget(entityliving);
                }
            }
        }
    }

    @Override
    protected void damageArmor(final int i) {
        this.inventory.damageArmor(i);
    }

    @Override
    public int getTotalArmor() {
        return this.inventory.getTotalArmorValue();
    }

    /**
     * Fraction of armor slots holding something; with four slots and three filled, it is 0.75.
     */
    public float getArmorCoverage() {
        int i = 0;
        for (final ItemStack itemstack : this.inventory.armorInventory) {
            if (itemstack != null) {
                ++i;
            }
        }
        return (float)i / this.inventory.armorInventory.length;
    }

    @Override
    protected void applyDamage(final DamageSource damagesource, final int i) {
        if (this.isInvulnerable()) {
            return;
        }
        // Blocking halves damage rounding up, (1 + j) >> 1, so 5 becomes 3; unblockable sources
        // skip this. Potion and then armor reductions follow, in that order.
        int j = i;
        if (!damagesource.isUnblockable() && this.isBlocking()) {
            j = 1 + j >> 1;
        }
        j = this.applyPotionDamageCalculations(damagesource, j);
        j = this.applyArmorCalculations(damagesource, j);
        // Hunger cost comes from the source no matter how much damage was absorbed, and health is
        // reduced by the final amount directly.
        this.addExhaustion(damagesource.getHungerDamage());
        final Player player = this;
        player.health -= j;
    }

    public void onStationEvent(final TileEntityFurnace event) {
    }

    public void onMachineEvent(final DispenserBlockEntity event) {
    }

    public void onDeviceEvent(final TileEntityInventory event) {
    }

    public void onApparatusEvent(final MachineTileEntity event) {
    }

    public void onContraptionEvent(final Contraption event) {
    }

    public void onListenerEvent(final Listener event) {
    }

    public void onItemChanged(final ItemStack stack) {
    }

    /**
     * The target's own interact response wins first. After that, a held item may act on a living
     * target; in creative mode a copy is used so the real stack is unchanged, and outside creative
     * a used-up stack is removed from the hand.
     */
    public boolean canAttackEntity(final Entity entity) {
        if (entity.interact(this)) {
            return true;
        }
        ItemStack itemstack = this.getCurrentEquippedItem();
        if (itemstack != null && entity instanceof LivingCreature) {
            if (this.abilities.isCreativeMode) {
                itemstack = itemstack.copy();
            }
            if (itemstack.onLeftClickEntity((LivingCreature)entity)) {
                if (itemstack.count <= 0 && !this.abilities.isCreativeMode) {
                    this.clearHeldItem();
                }
                return true;
            }
        }
        return false;
    }

    public ItemStack getCurrentEquippedItem() {
        return this.inventory.getCurrentItem();
    }

    public void clearHeldItem() {
        this.inventory.setInventorySlotContents(this.inventory.currentItem, null);
    }

    @Override
    public double getYOffset() {
        // With the standing offset of 1.62 this gives 1.12.
        return this.yOffset - 0.5f;
    }

    public void attackTargetEntity(final Entity targetEntity) {
        // Returns at once if the target refuses item attacks or handles the hit itself through
        // hitByEntity.
        if (!targetEntity.canAttackWithItem() || targetEntity.hitByEntity(this)) {
            return;
        }
        int i = this.inventory.getDamageVsEntity(targetEntity);
        if (this.isPotionActive(Potion.damageBoost)) {
            // Strength adds 3 shifted by its amplifier (3, 6, 12...), and weakness subtracts 2
            // shifted by its amplifier.
            i += 3 << this.getPotionEffect(Potion.damageBoost).getAmplifier();
        }
        if (this.isPotionActive(Potion.weakness)) {
            i -= 2 << this.getPotionEffect(Potion.weakness).getAmplifier();
        }
        // j is the push strength, built from getFireAspectLevel plus one when sprinting; i2 comes
        // from rollKnockbackBonus and is added to the damage.
        int j = 0;
        int i2 = 0;
        if (targetEntity instanceof LivingCreature) {
            i2 = EnchantmentHelper.rollKnockbackBonus(this, (LivingCreature)targetEntity);
            j += EnchantmentHelper.getFireAspectLevel(this, (LivingCreature)targetEntity);
        }
        if (this.isSprinting()) {
            ++j;
        }
        if (i > 0 || i2 > 0) {
            // A critical hit needs the attacker falling, airborne, off ladders and out of water,
            // not blind and not riding, and a living target. It adds nextInt(i/2 + 2), so 6 damage
            // gains between 0 and 4.
            final boolean critical = this.fallDistance > 0.0f && !this.onGround && !this.isOnLadder() && !this.isInWater() && !this.isPotionActive(Potion.blindness) && this.ridingEntity == null && targetEntity instanceof LivingCreature;
            if (critical) {
                i += this.random.nextInt(i / 2 + 2);
            }
            i += i2;
            boolean flame = false;
            // When the getUnbreakingLevel value is positive and the target is not burning, the
            // target is lit for 1 before the hit; after a successful hit it burns for four times
            // that value, and after a failed one the flame is put out again.
            final int fireBonus = EnchantmentHelper.getUnbreakingLevel(this);
            if (targetEntity instanceof LivingCreature && fireBonus > 0 && !targetEntity.isBurning()) {
                flame = true;
                targetEntity.setFire(1);
            }
            final boolean success = targetEntity.attackEntityFrom(DamageSource.causePlayerDamage(this), i);
            if (success) {
                if (j > 0) {
                    // A successful pushing hit moves the target j * 0.5 along the attacker's yaw
                    // with 0.1 lift, slows the attacker's horizontal motion to 60% and ends
                    // sprinting.
                    targetEntity.addVelocity(-MathHelper.sinFast(this.rotationYaw * 3.1415927f / 180.0f) * j * 0.5f, 0.1, MathHelper.cosFast(this.rotationYaw * 3.1415927f / 180.0f) * j * 0.5f);
                    this.motionX *= 0.6;
                    this.motionZ *= 0.6;
                    this.setSprinting(false);
                }
                if (critical) {
                    this.onCriticalHit(targetEntity);
                }
                if (i2 > 0) {
                    this.onEnchantmentCritical(targetEntity);
                }
                // Damage of 18 or more, counted after critical and bonus additions, earns the
                // overkill achievement.
                if (i >= 18) {
                    this.addStat(AchievementList.overkill);
                }
                this.setAttackTarget(targetEntity);
                if (targetEntity instanceof LivingCreature) {
                    ShockEnchantment.applyEffect(this, (LivingCreature)targetEntity, this.random);
                }
            }
            final ItemStack itemstack = this.getCurrentEquippedItem();
            // The held item records the hit even when the damage was refused, and is removed from
            // the hand once its count drops to 0 or below.
            if (itemstack != null && targetEntity instanceof LivingCreature) {
                itemstack.hitEntity((LivingCreature)targetEntity, this);
                if (itemstack.count <= 0) {
                    this.clearHeldItem();
                }
            }
            if (targetEntity instanceof LivingCreature) {
                // Retaliation is rallied with fromPlayer true only while the target still lives;
                // damage dealt counts the full attempted amount.
                if (targetEntity.isEntityAlive()) {
                    this.attackTarget((LivingCreature)targetEntity, true);
                }
                this.addStat(StatList.damageDealt, i);
                if (fireBonus > 0 && success) {
                    targetEntity.setFire(fireBonus * 4);
                }
                else if (flame) {
                    targetEntity.extinguish();
                }
            }
            // Each swing that has damage or bonus costs 0.3 exhaustion, whether or not it landed.
            this.addExhaustion(0.3f);
        }
    }

    public void onCriticalHit(final Entity entity) {
    }

    public void onEnchantmentCritical(final Entity entity) {
    }

    public void onExtraAction() {
    }

    @Override
    public void onUpdate() {
        // The default menu is synced first and then the open one; when both are the same object it
        // is synced twice.
        super.onUpdate();
        this.defaultMoveController.detectAndSendChanges();
        if (this.moveController != null) {
            this.moveController.detectAndSendChanges();
        }
    }

    @Override
    public boolean canBePushed() {
        // A player in bed cannot be pushed.
        return !this.sleeping && super.canBePushed();
    }

    public boolean canRiderInteract() {
        return false;
    }

    /**
     * On the server the checks run in order and return the first failure: already in bed, dead,
     * wrong dimension, daytime, more than 3/2/3 blocks from the bed, or any AbstractMonster within
     * a 16 by 10 by 16 box around it. Clients skip all checks.
     */
    public EnumSleepResult sleepInBedAt(final int i, final int j, final int k) {
        if (!this.world.clientSide) {
            if (this.isPlayerSleeping()) {
                return EnumSleepResult.OTHER_PROBLEM;
            }
            if (!this.isEntityAlive()) {
                return EnumSleepResult.OTHER_PROBLEM;
            }
            if (!this.world.dimension.canRespawnHere()) {
                return EnumSleepResult.NOT_POSSIBLE_HERE;
            }
            if (this.world.isDaytime()) {
                return EnumSleepResult.NOT_POSSIBLE_NOW;
            }
            if (Math.abs(this.posX - i) > 3.0 || Math.abs(this.posY - j) > 2.0 || Math.abs(this.posZ - k) > 3.0) {
                return EnumSleepResult.TOO_FAR_AWAY;
            }
            final double d1 = 8.0;
            final double d2 = 5.0;
            final List list = this.world.getEntitiesOfType(AbstractMonster.class, AxisAlignedBB.obtainPooled().create(i - d1, j - d2, k - d1, i + d1, j + d2, k + d1));
            if (!list.isEmpty()) {
                return EnumSleepResult.NOT_SAFE;
            }
        }
        // The player is shrunk to 0.2 and laid 0.9375 above the bed block.
        this.setSize(0.2f, 0.2f);
        this.yOffset = 0.2f;
        if (this.world.isBlockLoaded(i, j, k)) {
            // The bed direction picks the spot inside the block; a bed at (10, 64, 20) with
            // direction 0 gives (10.5, 64.9375, 20.9). An unloaded block falls back to the centre.
            final int l = RedstoneDiodeBlock.getDirection(this.world.getBlockMetadata(i, j, k));
            float f1 = 0.5f;
            float f2 = 0.5f;
            switch (l) {
                case 0: {
                    f2 = 0.9f;
                    break;
                }
                case 2: {
                    f2 = 0.1f;
                    break;
                }
                case 1: {
                    f1 = 0.1f;
                    break;
                }
                case 3: {
                    f1 = 0.9f;
                    break;
                }
            }
            this.setSleepOffset(l);
            this.setPosition(i + f1, j + 0.9375f, k + f2);
        }
        else {
            this.setPosition(i + 0.5f, j + 0.9375f, k + 0.5f);
        }
        // Sleep starts with the timer at 0 and all motion cleared; only the server recomputes the
        // world's all-players-sleeping flag.
        this.sleeping = true;
        this.sleepTimer = 0;
        this.bedPos = new BlockPos(i, j, k);
        this.motionY = 0.0;
        this.motionZ = 0.0;
        this.motionX = 0.0;
        if (!this.world.clientSide) {
            this.world.updateAllPlayersSleepingFlag();
        }
        return EnumSleepResult.OK;
    }

    /**
     * Directions 0 and 2 offset Z by -1.8 and +1.8, directions 1 and 3 offset X by +1.8 and -1.8;
     * other values leave both offsets at zero.
     */
    private void setSleepOffset(final int i) {
        this.sleepOffsetX = 0.0f;
        this.sleepOffsetZ = 0.0f;
        switch (i) {
            case 0: {
                this.sleepOffsetZ = -1.8f;
                break;
            }
            case 2: {
                this.sleepOffsetZ = 1.8f;
                break;
            }
            case 1: {
                this.sleepOffsetX = 1.8f;
                break;
            }
            case 3: {
                this.sleepOffsetX = -1.8f;
                break;
            }
        }
    }

    /**
     * Size and eye offset are restored first because the stand-up position below adds yOffset. If
     * a bed still stands at bedPos, it is unlocked and the player is moved to a nearby placement
     * spot, or one block above the bed if none is found.
     */
    public void attemptWake(final boolean resetHeight, final boolean updateSleepFlag, final boolean setSpawn) {
        this.setSize(0.6f, 1.8f);
        this.resetEyeHeight();
        final BlockPos chunkcoordinates = this.bedPos;
        final BlockPos vec3d = this.bedPos;
        if (chunkcoordinates != null && this.world.getBlockId(chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z) == Block.BedBlock.id) {
            RedstoneDiodeBlock.setLockedState(this.world, chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z, false);
            BlockPos chunkcoordinates2 = RedstoneDiodeBlock.findPlacementPos(this.world, chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z, 0);
            if (chunkcoordinates2 == null) {
                chunkcoordinates2 = new BlockPos(chunkcoordinates.x, chunkcoordinates.y + 1, chunkcoordinates.z);
            }
            this.setPosition(chunkcoordinates2.x + 0.5f, chunkcoordinates2.y + this.yOffset + 0.1f, chunkcoordinates2.z + 0.5f);
        }
        this.sleeping = false;
        // updateSleepFlag lets the server recompute the world's sleeping state; clients never do.
        if (!this.world.clientSide && updateSleepFlag) {
            this.world.updateAllPlayersSleepingFlag();
        }
        // The first flag chooses the timer value: 0 for an abrupt wake, or 100 so the tick's
        // 100-to-110 wind-down follows.
        if (resetHeight) {
            this.sleepTimer = 0;
        }
        else {
            this.sleepTimer = 100;
        }
        // setSpawn stores the bed as a non-forced spawn point.
        if (setSpawn) {
            this.setSpawnPoint(this.bedPos, false);
        }
    }

    /**
     * Dereferences bedPos, so callers use it only while sleeping, when sleepInBedAt or
     * readEntityFromNBT has set bedPos.
     */
    private boolean isBedBlockValid() {
        return this.world.getBlockId(this.bedPos.x, this.bedPos.y, this.bedPos.z) == Block.BedBlock.id;
    }

    public static BlockPos getBedSpawnLocation(final World world, final BlockPos chunkcoordinates, final boolean par2) {
        // Loads the chunks that hold the corners 3 blocks around the position (block x >> 4 is the
        // chunk index, so 17 maps to 1 and -1 to -1) before any block is read.
        final ChunkGenerator ichunkprovider = world.getChunkGenerator();
        ichunkprovider.provideChunk(chunkcoordinates.x - 3 >> 4, chunkcoordinates.z - 3 >> 4);
        ichunkprovider.provideChunk(chunkcoordinates.x + 3 >> 4, chunkcoordinates.z - 3 >> 4);
        ichunkprovider.provideChunk(chunkcoordinates.x - 3 >> 4, chunkcoordinates.z + 3 >> 4);
        ichunkprovider.provideChunk(chunkcoordinates.x + 3 >> 4, chunkcoordinates.z + 3 >> 4);
        // A bed yields its placement spot, which may be null. Otherwise the position itself is
        // returned only when par2 is set and the block and the one above are neither solid nor
        // liquid.
        if (world.getBlockId(chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z) == Block.BedBlock.id) {
            final BlockPos chunkcoordinates2 = RedstoneDiodeBlock.findPlacementPos(world, chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z, 0);
            return chunkcoordinates2;
        }
        final Material material = world.getTileState(chunkcoordinates.x, chunkcoordinates.y, chunkcoordinates.z);
        final Material material2 = world.getTileState(chunkcoordinates.x, chunkcoordinates.y + 1, chunkcoordinates.z);
        final boolean flag1 = !material.isSolid() && !material.isLiquid();
        final boolean flag2 = !material2.isSolid() && !material2.isLiquid();
        return (par2 && flag1 && flag2) ? chunkcoordinates : null;
    }

    public float getBedOrientation() {
        if (this.bedPos != null) {
            // Maps bed directions 0, 1, 2, 3 to 90, 0, 270 and 180 degrees; no bed or any other
            // value gives 0.
            final int i = RedstoneDiodeBlock.getDirection(this.world.getBlockMetadata(this.bedPos.x, this.bedPos.y, this.bedPos.z));
            switch (i) {
                case 0: {
                    return 90.0f;
                }
                case 1: {
                    return 0.0f;
                }
                case 2: {
                    return 270.0f;
                }
                case 3: {
                    return 180.0f;
                }
            }
        }
        return 0.0f;
    }

    @Override
    public boolean isPlayerSleeping() {
        return this.sleeping;
    }

    public boolean isSleeping() {
        // Counts as fully asleep only after 100 ticks in bed, while isPlayerSleeping is true from
        // the first tick.
        return this.sleeping && this.sleepTimer >= 100;
    }

    public int getSleepTimer() {
        return this.sleepTimer;
    }

    // bit flags kept in data watcher slot 16
    protected boolean getFlag(final int i) {
        // Tests bit i of the byte in slot 16; a byte of 6 (binary 110) reports flags 1 and 2 as
        // set. Only bits 0 to 7 fit.
        return (this.dataWatcher.getWatchableObjectByte(16) & 1 << i) != 0x0;
    }

    protected void setFlag(final int i, final boolean flag) {
        final byte byte0 = this.dataWatcher.getWatchableObjectByte(16);
        // Setting ORs in 1 << i and clearing ANDs with its complement, so i = 1 uses the mask 2
        // and other bits are kept.
        if (flag) {
            this.dataWatcher.updateObject(16, (byte)(byte0 | 1 << i));
        }
        else {
            this.dataWatcher.updateObject(16, (byte)(byte0 & ~(1 << i)));
        }
    }

    public void showMessage(final String s) {
    }

    public BlockPos getSpawnPoint() {
        return this.spawnPos;
    }

    public boolean isSpawnForced() {
        return this.spawnForced;
    }

    public void setSpawnPoint(final BlockPos chunkcoordinates, final boolean flag) {
        if (chunkcoordinates != null) {
            // A new BlockPos is built from the argument, so later changes to the caller's object
            // do not move the stored spawn.
            this.spawnPos = new BlockPos(chunkcoordinates);
            this.spawnForced = flag;
        }
        else {
            this.spawnPos = null;
            this.spawnForced = false;
        }
    }

    public void addStat(final TextFormats stat) {
        // Every statistic in this class goes through the two-argument overload, which is empty
        // here and left for subclasses.
        this.addStat(stat, 1);
    }

    public void addStat(final TextFormats stat, final int l1) {
    }

    @Override
    public void jump() {
        super.jump();
        this.addStat(StatList.jumps, 1);
        // A jump costs 0.8 exhaustion while sprinting and 0.2 otherwise.
        if (this.isSprinting()) {
            this.addExhaustion(0.8f);
        }
        else {
            this.addExhaustion(0.2f);
        }
    }

    @Override
    public void moveEntityWithHeading(final float f, final float f1) {
        final double d0 = this.posX;
        final double d2 = this.posY;
        final double d3 = this.posZ;
        // Flying without a mount swaps in the abilities' walk speed as airSpeed for the parent
        // call and restores it afterwards, then keeps only 60% of the vertical motion the parent
        // produced.
        if (this.abilities.isFlying && this.ridingEntity == null) {
            final double d4 = this.motionY;
            final float f2 = this.airSpeed;
            this.airSpeed = this.abilities.getWalkSpeed();
            super.moveEntityWithHeading(f, f1);
            this.motionY = d4 * 0.6;
            this.airSpeed = f2;
        }
        else {
            super.moveEntityWithHeading(f, f1);
        }
        // The actual displacement from this move, not the requested heading, feeds the movement
        // statistics.
        this.addMovementStat(this.posX - d0, this.posY - d2, this.posZ - d3);
    }

    /**
     * Distances are counted in hundredths of a block, rounded. Only the first matching case
     * counts: fully in water uses the 3D distance, at the water surface the horizontal one,
     * ladders only upward movement, the ground the horizontal walk, and air counts only steps over
     * 25.
     */
    public void addMovementStat(final double d0, final double d1, final double d2) {
        if (this.ridingEntity == null) {
            if (this.isInsideOfMaterial(Material.WATER)) {
                final int i = Math.round(MathHelper.sqrtDouble(d0 * d0 + d1 * d1 + d2 * d2) * 100.0f);
                if (i > 0) {
                    this.addStat(StatList.distanceDove, i);
                    // Swimming and diving cost 0.015 exhaustion per block, so a 28-unit step adds
                    // 0.0042.
                    this.addExhaustion(0.015f * i * 0.01f);
                }
            }
            else if (this.isInWater()) {
                final int j = Math.round(MathHelper.sqrtDouble(d0 * d0 + d2 * d2) * 100.0f);
                if (j > 0) {
                    this.addStat(StatList.distanceSwum, j);
                    this.addExhaustion(0.015f * j * 0.01f);
                }
            }
            else if (this.isOnLadder()) {
                if (d1 > 0.0) {
                    this.addStat(StatList.distanceClimbed, (int)Math.round(d1 * 100.0));
                }
            }
            else if (this.onGround) {
                final int k = Math.round(MathHelper.sqrtDouble(d0 * d0 + d2 * d2) * 100.0f);
                if (k > 0) {
                    this.addStat(StatList.distanceWalked, k);
                    // Walking costs 0.01 per block and sprinting about 0.1, so a 28-unit sprint
                    // step adds about 0.028.
                    if (this.isSprinting()) {
                        this.addExhaustion(0.099999994f * k * 0.01f);
                    }
                    else {
                        this.addExhaustion(0.01f * k * 0.01f);
                    }
                }
            }
            else {
                final int l = Math.round(MathHelper.sqrtDouble(d0 * d0 + d2 * d2) * 100.0f);
                if (l > 25) {
                    this.addStat(StatList.distanceFlown, l);
                }
            }
        }
    }

    /**
     * Ridden distance in hundredths of a block counts toward the mount's statistic. EntityArrow
     * mounts count as distanceByMinecart, and the rail achievement is awarded once the floored
     * position is at least 1,000,000 squared, that is 1000 blocks, from the first recorded point.
     */
    private void addRideStat(final double d0, final double d1, final double d2) {
        if (this.ridingEntity != null) {
            final int i = Math.round(MathHelper.sqrtDouble(d0 * d0 + d1 * d1 + d2 * d2) * 100.0f);
            if (i > 0) {
                if (this.ridingEntity instanceof EntityArrow) {
                    this.addStat(StatList.distanceByMinecart, i);
                    if (this.lastRailPos == null) {
                        this.lastRailPos = new BlockPos(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ));
                    }
                    else if (this.lastRailPos.getDistanceSquared(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ)) >= 1000000.0) {
                        this.addStat(AchievementList.railJourney, 1);
                    }
                }
                else if (this.ridingEntity instanceof EntityBoat) {
                    this.addStat(StatList.distanceByBoat, i);
                }
                else if (this.ridingEntity instanceof Pig) {
                    this.addStat(StatList.distanceByPig, i);
                }
            }
        }
    }

    @Override
    protected void fall(final float f) {
        // With allowFlying, falls record no statistic and deal no fall damage; otherwise falls of
        // 2 or more are counted in hundredths before the parent applies damage.
        if (this.abilities.allowFlying) {
            return;
        }
        if (f >= 2.0f) {
            this.addStat(StatList.distanceFallen, (int)Math.round(f * 100.0));
        }
        super.fall(f);
    }

    @Override
    public void onKillEntity(final LivingCreature entityliving) {
        if (entityliving instanceof EntityZombie) {
            this.addStat(AchievementList.killedZombie);
        }
    }

    @Override
    public void setInWeb() {
        // Flying players are not slowed by webs.
        if (!this.abilities.isFlying) {
            super.setInWeb();
        }
    }

    @Override
    public int getItemIcon(final ItemStack stack, final int i) {
        // The fishing rod uses its icon index plus 16 while openContainer is set. A drawn bow
        // changes by elapsed use ticks: 18 or more gives 133, 14 to 17 gives 117, 1 to 13 gives
        // 101, and otherwise the parent's icon stays.
        int j = super.getItemIcon(stack, i);
        if (stack.itemId == Item.fishingRod.itemId && this.openContainer != null) {
            j = stack.getIconIndex() + 16;
        }
        else if (stack.getItem().requiresMultipleRenderPasses()) {
            j = stack.getItem().getIconIndex(stack.getDamage(), i);
        }
        else if (this.itemInUse != null && stack.itemId == Item.bow.itemId) {
            final int k = stack.getEnchantability() - this.itemInUseCount;
            if (k >= 18) {
                j = 133;
            }
            else if (k > 13) {
                j = 117;
            }
            else if (k > 0) {
                j = 101;
            }
        }
        return j;
    }

    @Override
    public ItemStack getArmor(final int i) {
        return this.inventory.getArmorStack(i);
    }

    @Override
    protected void enchantEquipment() {
    }

    @Override
    protected void addRandomArmor() {
    }

    public void addExperience(int i) {
        // The score takes the full amount before the clamp below.
        this.addScore(i);
        // Headroom left before totalExperience reaches Integer.MAX_VALUE; larger gains are cut to
        // it so the int total cannot wrap.
        final int screwYourPrivates = Integer.MAX_VALUE - this.totalExperience;
        if (i > screwYourPrivates) {
            i = screwYourPrivates;
        }
        this.experienceProgress += i / (float)this.getXpNeededForNextLevel();
        // Each pass turns the overflow back into points at the current level's cost, raises the
        // level, then divides by the new level's cost. At level 15 (cost 17) with progress 0.5,
        // adding 17 gives 1.5; the 0.5 left becomes 8.5 points, and at level 16 (cost 20) the
        // progress is 0.425.
        for (this.totalExperience += i; this.experienceProgress >= 1.0f; this.experienceProgress /= this.getXpNeededForNextLevel()) {
            this.experienceProgress = (this.experienceProgress - 1.0f) * this.getXpNeededForNextLevel();
            this.addExperienceLevels(1);
        }
    }

    public void addExperienceLevels(final int i) {
        this.experienceLevel += i;
        // Dropping below level 0 wipes level, progress and total together.
        if (this.experienceLevel < 0) {
            this.experienceLevel = 0;
            this.experienceProgress = 0.0f;
            this.totalExperience = 0;
        }
        // A sound plays only on a gain that lands on a multiple of 5 and more than 100 ticks after
        // the last one. Its volume is level/30 capped at 1 and scaled by 0.75, so level 15 plays
        // at 0.375.
        if (i > 0 && this.experienceLevel % 5 == 0 && this.lastLevelUpSound < this.ticksExisted - 100.0f) {
            final float f = (this.experienceLevel > 30) ? 1.0f : (this.experienceLevel / 30.0f);
            this.world.playSoundAtEntity(this, Player.strings[1], f * 0.75f, 1.0f);
            this.lastLevelUpSound = this.ticksExisted;
        }
    }

    public int getXpNeededForNextLevel() {
        // Levels 0 to 14 cost 17, levels 15 to 29 cost 17 + 3 per level above 15 (level 20 costs
        // 32), and level 30 and up cost 62 + 7 per level above 30 (level 32 costs 76).
        return (this.experienceLevel >= 30) ? (62 + (this.experienceLevel - 30) * 7) : ((this.experienceLevel >= 15) ? (17 + (this.experienceLevel - 15) * 3) : 17);
    }

    public void addExhaustion(final float f) {
        // Only the server adds exhaustion, and none is added while disableDamage is set.
        if (!this.abilities.disableDamage && !this.world.clientSide) {
            this.foodStats.addExhaustion(f);
        }
    }

    public FoodStats getFoodStats() {
        return this.foodStats;
    }

    public boolean canEatFood(final boolean flag) {
        // Eating is allowed when forced or when food is needed, but not with disableDamage.
        return (flag || this.foodStats.needFood()) && !this.abilities.disableDamage;
    }

    public boolean shouldHeal() {
        return this.getHealth() > 0 && this.getHealth() < this.getMaxHealth();
    }

    public void setItemInUse(final ItemStack itemstack, final int i) {
        // Passing the stack already in use does nothing, so repeated calls do not restart the
        // countdown.
        if (itemstack != this.itemInUse) {
            this.itemInUse = itemstack;
            this.itemInUseCount = i;
            if (!this.world.clientSide) {
                this.setEating(true);
            }
        }
    }

    public boolean canMineBlock(final int i, final int j, final int k) {
        // allowEdit permits everything. Air (id 0) is refused. A material that needs no tool is
        // allowed, and so is a held item that can harvest the block or mines it faster than 1.
        if (this.abilities.allowEdit) {
            return true;
        }
        final int blockId = this.world.getBlockId(i, j, k);
        if (blockId > 0) {
            final Block block = Block.BLOCKS_BY_ID[blockId];
            if (block.blockMaterial.isToolNotRequired()) {
                return true;
            }
            if (this.getCurrentEquippedItem() != null) {
                final ItemStack itemstack = this.getCurrentEquippedItem();
                if (itemstack.canHarvestBlock(block) || itemstack.getDestroySpeed(block) > 1.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean canUseItemAt(final int i, final int j, final int k, final int l, final ItemStack itemstack) {
        // Only the ability flag and the stack's own canEditBlocks decide here.
        return this.abilities.allowEdit || (itemstack != null && itemstack.canEditBlocks());
    }

    @Override
    protected int getExperience(final Player entityplayer) {
        // A dying player yields 7 points per level, capped at 100, so level 10 gives 70 and level
        // 15 gives 100; the game rule named by strings[0] reduces it to 0.
        if (this.world.getWorldInfo2().getGameRules().getBoolean(Player.strings[0])) {
            return 0;
        }
        final int i = this.experienceLevel * 7;
        return (i > 100) ? 100 : i;
    }

    @Override
    protected boolean isPlayer() {
        return true;
    }

    @Override
    public String getEntityName() {
        return this.name;
    }

    public void copyFrom(final Player entityplayer, final boolean flag) {
        // With flag set, inventory, health, experience, score and persistentValue are copied, and
        // foodStats is shared by reference. Without it, inventory and experience carry over only
        // when the game rule named by strings[0] is set. The ender chest object is shared in both
        // cases.
        if (flag) {
            this.inventory.copyFrom(entityplayer.inventory);
            this.health = entityplayer.health;
            this.foodStats = entityplayer.foodStats;
            this.experienceLevel = entityplayer.experienceLevel;
            this.totalExperience = entityplayer.totalExperience;
            this.experienceProgress = entityplayer.experienceProgress;
            this.setScore(entityplayer.getScore());
            this.persistentValue = entityplayer.persistentValue;
        }
        else if (this.world.getWorldInfo2().getGameRules().getBoolean(Player.strings[0])) {
            this.inventory.copyFrom(entityplayer.inventory);
            this.experienceLevel = entityplayer.experienceLevel;
            this.totalExperience = entityplayer.totalExperience;
            this.experienceProgress = entityplayer.experienceProgress;
            this.setScore(entityplayer.getScore());
        }
        this.enderChest = entityplayer.enderChest;
    }

    @Override
    protected boolean canTriggerWalking() {
        // Flying players do not trigger walking effects.
        return !this.abilities.isFlying;
    }

    public void onPlayerTick() {
    }

    public void onSignEdit(final TileEntity sign) {
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    public Translator getLocalizer() {
        // Text comes from the shared Translator instance; format hands the key and arguments to
        // it.
        return Translator.getInstance();
    }

    @Override
    public String format(final String key, final Object... params) {
        return this.getLocalizer().format(key, params);
    }

    public ItemInventory getEnderChest() {
        return this.enderChest;
    }

    @Override
    public ItemStack getEquipment(final int i) {
        // Slot 0 is the held item; slots 1 and up map to armorInventory[i - 1], and setEquipment
        // uses the same mapping.
        return (i == 0) ? this.inventory.getCurrentItem() : this.inventory.armorInventory[i - 1];
    }

    @Override
    public ItemStack getHeldItem() {
        return this.inventory.getCurrentItem();
    }

    @Override
    public void setEquipment(final int i, final ItemStack itemstack) {
        if (i == 0) {
            this.inventory.mainInventory[this.inventory.currentItem] = itemstack;
        } else {
            this.inventory.armorInventory[i - 1] = itemstack;
        }
    }

    @Override
    public ItemStack[] getInventory() {
        // Returns the armor array itself, so writes through it change the worn armor directly.
        return this.inventory.armorInventory;
    }

    public boolean isCtrlKeyDown() {
        // Reports bit 1 of the flag byte in watcher slot 16.
        return this.getFlag(1);
    }

    @Override
    public void setTitle(final String text) {
    }

    @Override
    public boolean matches(final int i, final String s) {
        return false;
    }

    @Override
    public BlockPos getHandler() {
        return null;
    }
}
