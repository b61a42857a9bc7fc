/*
 * Base class for creatures that live, take damage and die: it drives their per-tick life cycle,
 * movement physics, potion effects, equipment, item pickup and saved state. onEntityUpdate handles
 * air, hurt and revenge timers, death and potion upkeep. onUpdate calls onLivingUpdate, which
 * interpolates network positions, runs either the AI schedulers or a simple wander routine,
 * applies jumping, moves the body through moveEntityWithHeading and picks up items. onUpdate then
 * turns body and head yaw for rendering. Damage enters through attackEntityFrom, is reduced in
 * applyDamage and can end in onDeath, which hands out loot. Equipment is a five-slot array: 0
 * held, 1 to 4 armor from feet to head.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Subclasses must supply getMaxHealth, which field initialisation already calls. Many hooks here
 * return fixed defaults for subclasses to override, such as isAIEnabled, getDropItemId,
 * canDespawn, isChild and getLivingSound.
 */
public abstract class LivingCreature extends Entity {

    private static final float[] weaponDropChances;
    private static final float[] armorDropChances;
    private static final float[] equipmentSpawnChances;
    public static final float[] extraDropChances;
    /**
     * Length in ticks of the immunity window a fresh hit starts. attackEntityFrom treats the first
     * half of it (hurtResistantTime above 10 with the default 20) as the span in which only damage
     * above the previous hit lands.
     */
    public int maxHurtResistantTime = 20;
    public float animationOffset;
    public float animationScale;
    public float renderYawOffset = 0.0F;
    public float prevRenderYawOffset = 0.0F;
    public float rotationYawHead = 0.0F;
    public float prevRotationYawHead = 0.0F;
    protected float prevOnGroundSpeedFactor;
    protected float onGroundSpeedFactor;
    protected float movedDistance;
    protected float prevMovedDistance;
    protected boolean isMovable = true;
    protected String entityName = stringTable[2];
    protected boolean allowsRendering = true;
    protected float renderOffset = 0.0F;
    protected String customName = null;
    protected float renderScale = 1.0F;
    protected int scoreValue = 0;
    protected float aeHitRatio = 0.0F;
    public float flying = 0.1F;
    public float airSpeed = 0.02F;
    public float prevSwingProgress;
    public float swingProgress;
    /**
     * Initialised through the abstract getMaxHealth while this class's fields are set up, so a
     * subclass override runs before the subclass's own field initialisers have run.
     */
    protected int health = getMaxHealth();
    public int prevHealth;
    /**
     * Leftover of the divide-by-25 steps in applyArmorCalculations and
     * applyPotionDamageCalculations. It is added into the next reduction, so fractional damage
     * carries over between hits instead of being lost.
     */
    public int damageRemainder;
    public int livingSoundTime;
    public int hurtTime;
    public int maxHurtTime;
    public float hurtDirection = 0.0F;
    public int deathTime = 0;
    public int attackTime = 0;
    public float prevCameraPitch;
    public float cameraPitch;
    protected boolean killed = false;
    public int experienceValue;
    public int attackId = -1;
    /**
     * Random factor fixed per creature, roughly between 0.1 and 1.0.
     */
    public float rotationAmplitude = (float) (Math.random() * 0.8999999761581421 + 0.10000000149011612);
    public float prevLimbSwingAmount;
    public float limbSwingAmount;
    public float limbSwing;
    /**
     * attackingPlayer and recentlyHit are set together when a player hits. Once recentlyHit has
     * counted down to 0, onEntityUpdate clears attackingPlayer. Experience and rare drops are
     * granted only while recentlyHit is above 0.
     */
    protected Player attackingPlayer = null;
    protected int recentlyHit = 0;
    /**
     * Revenge target and its countdown. setRevengeTarget starts the countdown at 60 ticks, and
     * onEntityUpdate clears the target when the countdown ends or the target stops being alive.
     */
    private LivingCreature attackingEntity = null;
    private int revengeTimer = 0;
    /**
     * Current attack target; only LivingCreature values are ever stored, and onEntityUpdate drops
     * it as soon as it is no longer alive.
     */
    private LivingCreature attacker = null;
    public int arrowHitTimer = 0;
    /**
     * Active effects keyed by effect id. The map is raw, so readers cast its values to
     * PotionEffect.
     */
    protected HashMap activePotions = new HashMap<>();
    /**
     * Dirty flag raised by the potion callbacks and true at construction. updatePotionEffects
     * republishes colour, ambient state and invisibility once, then lowers it.
     */
    private boolean potionsNeedUpdate = true;
    private int initialPotionColor;
    private MoveHelper moveHelper;
    private DeferredFlusher jumpHelper;
    private MoveHelper lookHelper;
    private BodyHelper bodyHelper;
    private PathNavigator navigator;
    public final TaskScheduler2 aiTasks;
    public final TaskScheduler2 targetTasks;
    private LivingCreature lastAttacker;
    private VisibilityCache senses;
    private float aiMoveSpeed;
    /**
     * Home area. A homeRadius of -1 means no home, and isWithinHomeDistance then accepts every
     * position. getHomePosition returns this same field object, which setHomeArea updates through
     * set.
     */
    private BlockPos homePosition = new BlockPos(0, 0, 0);
    private float homeRadius = -1.0F;
    /**
     * Slot 0 is the held item and slots 1 to 4 are armor. A drop chance above 1.0 (pickup sets
     * 2.0) forces dropEquipment to drop that slot and removes its experience bonus in
     * getExperience.
     */
    private ItemStack[] equipment = new ItemStack[5];
    protected float[] equipmentDropChances = new float[5];
    /**
     * Copies of the stacks last announced by onUpdate; any slot that differs from its copy is sent
     * again and re-copied.
     */
    private ItemStack[] prevEquipment = new ItemStack[5];
    public boolean isSwinging = false;
    /**
     * swingItem sets this to -1, so the next updateArmSwingProgress call brings it to 0 and the
     * swing starts from progress 0.
     */
    public int swingTimer = 0;
    protected boolean canPickupItems = false;
    /**
     * Once true, despawnEntity never removes this creature; the flag is saved and loaded with the
     * NBT data.
     */
    private boolean hasPickedUpItem = false;
    /**
     * Targets stored by setPositionAndRotation2. Each tick onLivingUpdate covers 1/interpSteps of
     * the remaining gap and decrements interpSteps. With 3 steps the creature moves a third of the
     * way, then half of what is left, then the rest.
     */
    protected int interpSteps;
    protected double interpTargetX;
    protected double interpTargetY;
    protected double interpTargetZ;
    protected double interpTargetYaw;
    protected double interpTargetPitch;
    float box = 0.0F;
    /**
     * Damage of the last counted hit; during the first half of the immunity window only the excess
     * over this value is applied.
     */
    protected int lastDamageAmount = 0;
    /**
     * Raised by each AI or wander tick and reset by damage or by a player within 32 blocks. Above
     * 600 it makes random despawning possible.
     */
    protected int idleTime = 0;
    protected float moveStrafing;
    protected float moveForward;
    protected float randomYawVelocity;
    public boolean isJumping = false;
    protected float defaultPitch = 0.0F;
    protected float moveSpeed = 0.7F;
    /**
     * Jump cooldown in ticks. It is set to 10 after a ground jump, counted down at the start of
     * onLivingUpdate, and reset to 0 whenever isJumping is false. Holding jump therefore jumps
     * about every 10 ticks, while a released and pressed jump can fire at once.
     */
    private int collisionState = 0;
    /**
     * Player being stared at by the wander routine, with lookTimer giving the ticks left before
     * the stare ends.
     */
    private Entity lookTarget;
    protected int lookTimer = 0;
    /**
     * Random non-negative value kept in NBT; readEntityFromNBT replaces a stored 0 with a fresh
     * random value.
     */
    public int uniqueSeed = random.nextInt(Integer.MAX_VALUE);
    private static final String[] stringTable;

    // Decodes the string table (XOR with a five-byte key), then sets up the chance tables.
    static {
        // Fills the 41 slots one per pass of the outer loop. index and nextKey advance together,
        // so the pass with key k writes slot k + 1 and the first pass (key -1) writes slot 0.
        String[] table = new String[41];
        String[] target = table;
        int index = 0;
        String encoded = "";
        int nextKey = -1;
        decode:
        while (true) {
            int key = nextKey;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            int state;
            // A one-character buffer starts directly in the rewrite step; a longer one first goes
            // through the end check, which then switches to the rewrite step.
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                // State 0 rewrites the character at pos with a mask chosen by pos modulo 5, then
                // returns to state 1 to test for the end.
                if (state == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char ch = work[at];
                        int mask;
                        switch (pos % 5) {
                            case 0:
                                mask = 116;
                                break;
                            case 1:
                                mask = 88;
                                break;
                            case 2:
                                mask = 55;
                                break;
                            case 3:
                                mask = 1;
                                break;
                            default:
                                mask = 92;
                                break;
                        }
                        work[at] = (char) (ch ^ mask);
                        pos++;
                        // With a non-empty buffer this exits after one character, so each
                        // character takes one trip through the state machine.
                        if (limit != 0) {
                            break;
                        }
                        work = buffer;
                        at = limit;
                    }
                    state = 1;
                    continue;
                }
                // When every character is processed, the buffer becomes an interned string stored
                // in the current slot. The pass with key 39 writes slot 40, publishes the table
                // and builds the chance tables before leaving the initializer.
                if (limit <= pos) {
                    String decoded = new String(buffer).intern();
                    target[index] = decoded;
                    if (key == 39) {
                        stringTable = table;
                        // Each of the next three tables is read with world.spawnRadius as index,
                        // so spawnRadius must stay between 0 and 3. This one gives the chance that
                        // enchantEquipment enchants the held item.
                        weaponDropChances = new float[]{0.0F, 0.0F, 0.05F, 0.1F};
                        // Chance per worn armor piece that enchantEquipment enchants it, indexed
                        // by world.spawnRadius.
                        armorDropChances = new float[]{0.0F, 0.0F, 0.05F, 0.2F};
                        // Chance that addRandomArmor equips anything at all, indexed by
                        // world.spawnRadius.
                        equipmentSpawnChances = new float[]{0.0F, 0.0F, 0.05F, 0.02F};
                        extraDropChances = new float[]{0.0F, 0.1F, 0.15F, 0.45F};
                        break decode;
                    }
                    target = table;
                    index = key + 2;
                    encoded = "";
                    nextKey = key + 1;
                    continue decode;
                }
                state = 0;
            }
        }
    }

    /**
     * Builds the AI schedulers and the movement, jump, look, body, navigation and sight helpers
     * bound to this creature, randomises animation phase and facing, gives every equipment slot a
     * 0.05 drop chance and lets it step up half a block.
     */
    public LivingCreature(World world) {
        super(world);
        preventEntitySpawning = true;
        // The profiler is handed over only when both world and its profiler exist; otherwise the
        // schedulers get null.
        aiTasks = new TaskScheduler2(world != null && world.profiler != null ? world.profiler : null);
        targetTasks = new TaskScheduler2(world != null && world.profiler != null ? world.profiler : null);
        moveHelper = new MoveHelper(this);
        jumpHelper = new DeferredFlusher(this);
        lookHelper = new MoveHelper(this);
        bodyHelper = new BodyHelper(this);
        navigator = new PathNavigator(this, world, 16.0F);
        senses = new VisibilityCache(this);
        animationScale = (float) (Math.random() + 1.0) * 0.01F;
        setPosition(posX, posY, posZ);
        animationOffset = (float) Math.random() * 12398.0F;
        rotationYaw = (float) (Math.random() * 3.141592653589793 * 2.0);
        rotationYawHead = rotationYaw;
        for (int i = 0; i < equipmentDropChances.length; i++) {
            equipmentDropChances[i] = 0.05F;
        }
        stepHeight = 0.5F;
    }

    public MoveHelper getMoveHelper() {
        return moveHelper;
    }

    public DeferredFlusher getJumpHelper() {
        return jumpHelper;
    }

    public MoveHelper getLookHelper() {
        return lookHelper;
    }

    public PathNavigator getNavigator() {
        return navigator;
    }

    public VisibilityCache getSenses() {
        return senses;
    }

    public Random getRandom() {
        return random;
    }

    public LivingCreature getRevengeTarget() {
        return attackingEntity;
    }

    public LivingCreature getAttackTarget() {
        return attacker;
    }

    /**
     * A null or non-LivingCreature argument leaves the current target unchanged; apart from this
     * setter, only onEntityUpdate clears it, once the target is no longer alive.
     */
    public void setAttackTarget(Entity entity) {
        if (entity instanceof LivingCreature) {
            attacker = (LivingCreature) entity;
        }
    }

    public int getIdleTime() {
        return idleTime;
    }

    @Override
    public float getRotationYawHead() {
        return rotationYawHead;
    }

    @Override
    public void setRotationYawHead(float yaw) {
        rotationYawHead = yaw;
    }

    public float getAIMoveSpeed() {
        return aiMoveSpeed;
    }

    /**
     * The same value also becomes moveForward, the forward input that onLivingUpdate later passes
     * to moveEntityWithHeading.
     */
    public void setAIMoveSpeed(float speed) {
        aiMoveSpeed = speed;
        setMoveForward(speed);
    }

    public boolean trySetAttackTarget(Entity entity) {
        setAttackTarget(entity);
        return false;
    }

    public LivingCreature getLastAttacker() {
        return lastAttacker;
    }

    /**
     * Besides storing the value, notifies hook call 90 when DebugHooks hook 9 is active;
     * setRevengeTarget makes the same call.
     */
    public void setLastAttacker(LivingCreature target) {
        lastAttacker = target;
        if (DebugHooks.isHookActive(9)) {
            DebugHooks.callVoid(90, new Object[]{this, target});
        }
    }

    /**
     * Every class may be attacked except EntityGhast and EntitySlime.
     */
    public boolean canAttackClass(Class type) {
        return EntityGhast.class != type && EntitySlime.class != type;
    }

    public void onInitialSpawn() {}

    @Override
    protected void updateFallState(double distance, boolean landed) {
        if (!isInWater()) {
            handleWaterMovement();
        }
        if (landed && fallDistance > 0.0F) {
            int x = MathHelper.floorDouble(posX);
            int y = MathHelper.floorDouble(posY - 0.20000000298023224 - yOffset);
            int z = MathHelper.floorDouble(posZ);
            int blockId = world.getBlockId(x, y, z);
            if (blockId == 0) {
                int renderType = world.getBlockRenderType(x, y - 1, z);
                if (renderType == 11 || renderType == 32 || renderType == 21) {
                    blockId = world.getBlockId(x, y - 1, z);
                }
            }
            if (blockId > 0) {
                Block.BLOCKS_BY_ID[blockId].onFallenUpon(world, x, y, z, this, fallDistance);
            }
        }
        super.updateFallState(distance, landed);
    }

    public boolean isAtHome() {
        return isWithinHomeDistance(MathHelper.floorDouble(posX), MathHelper.floorDouble(posY), MathHelper.floorDouble(posZ));
    }

    public boolean isWithinHomeDistance(int x, int y, int z) {
        // Compares squared distances to avoid a square root: a radius of 10 accepts squared
        // distances below 100. The -1 sentinel is matched exactly, as set by clearHome.
        return homeRadius == -1.0F ? true : homePosition.getDistanceSquared(x, y, z) < homeRadius * homeRadius;
    }

    public void setHomeArea(int x, int y, int z, int radius) {
        homePosition.set(x, y, z);
        homeRadius = radius;
    }

    public BlockPos getHomePosition() {
        return homePosition;
    }

    public float getHomeRadius() {
        return homeRadius;
    }

    public void clearHome() {
        homeRadius = -1.0F;
    }

    public boolean hasHome() {
        return homeRadius != -1.0F;
    }

    public void setRevengeTarget(LivingCreature target) {
        this.attackingEntity = target;
        // Setting a target starts a 60-tick countdown; clearing with null sets it to 0.
        revengeTimer = this.attackingEntity != null ? 60 : 0;
        if (DebugHooks.isHookActive(9)) {
            DebugHooks.callVoid(90, new Object[]{this, target});
        }
    }

    @Override
    protected void entityInit() {
        // Watcher slot 8 carries the potion colour and slot 9 the ambient flag, both written by
        // updatePotionEffects; slot 10 carries the arrow count read by getArrowsInBody.
        dataWatcher.addObject(8, Integer.valueOf(initialPotionColor));
        dataWatcher.addObject(9, Byte.valueOf((byte) 0));
        dataWatcher.addObject(10, Byte.valueOf((byte) 0));
    }

    public boolean canSeeEntity(Entity entity) {
        // Traces from this creature's eye height to the other entity's eye height. It counts as
        // seen only when rayTraceBlocks returns null.
        return world.rayTraceBlocks(world.getVecPool().obtain(posX, posY + getEyeHeight(), posZ),
                world.getVecPool().obtain(entity.posX, entity.posY + entity.getEyeHeight(), entity.posZ)) == null;
    }

    @Override
    public String getTexture() {
        return entityName;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !isDead;
    }

    @Override
    public boolean canBePushed() {
        return !isDead;
    }

    @Override
    public float getEyeHeight() {
        // Eyes sit at 85% of the height: a creature 1.8 tall looks from 1.53 above its feet.
        return height * 0.85F;
    }

    public int getMaxAirTicks() {
        // Besides its name, onEntityUpdate uses this value as the living-sound delay: after each
        // sound livingSoundTime restarts at minus this value.
        return 80;
    }

    public void playLivingSound() {
        String sound = getLivingSound();
        if (sound != null) {
            playSound(sound, getSoundVolume(), getSoundPitch());
        }
    }

    @Override
    public void onEntityUpdate() {
        // Kept before the inherited update so getSwingProgress can blend last tick's value with
        // the current one.
        prevSwingProgress = swingProgress;
        super.onEntityUpdate();
        world.profiler.push(stringTable[0]);
        // nextInt(1000) is compared with the counter before it grows. From -80 no sound is
        // possible for about 80 ticks; after that, the chance grows by 0.1% each tick until a
        // sound resets the counter.
        if (isEntityAlive() && random.nextInt(1000) < livingSoundTime++) {
            livingSoundTime = -getMaxAirTicks();
            playLivingSound();
        }
        // Being inside an opaque block costs 1 damage per tick, within the limits of the hurt
        // window in attackEntityFrom.
        if (isEntityAlive() && isEntityInsideOpaqueBlock()) {
            attackEntityFrom(DamageSource.inWall, 1);
        }
        // Fire-immune creatures, and every creature on the client side, have any burning cleared
        // each tick.
        if (isImmuneToFire() || world.clientSide) {
            extinguish();
        }
        boolean invulnerablePlayer = this instanceof Player && ((Player) this).abilities.disableDamage;
        // Air drains only while alive, submerged, unable to breathe water, without the
        // water-breathing effect and not a player with disableDamage. In any other case air is set
        // straight back to 300.
        if (isEntityAlive() && isInsideOfMaterial(Material.WATER) && !canBreatheUnderwater()
                && !activePotions.containsKey(Potion.waterBreathing.id) && !invulnerablePlayer) {
            setAir(decreaseAirSupply(getAir()));
            // Air keeps falling below 0. At -20 it resets to 0 with eight bubbles and 2 drowning
            // damage, so a creature out of air is hurt about every 20 ticks, or less often when
            // decreaseAirSupply skips decrements.
            if (getAir() == -20) {
                setAir(0);
                for (int i = 0; i < 8; i++) {
                    float dx = random.nextFloat() - random.nextFloat();
                    float dy = random.nextFloat() - random.nextFloat();
                    float dz = random.nextFloat() - random.nextFloat();
                    world.spawnParticleAt(stringTable[1], posX + dx, posY + dy, posZ + dz, motionX, motionY, motionZ);
                }
                attackEntityFrom(DamageSource.drown, 2);
            }
            extinguish();
        } else {
            setAir(300);
        }
        prevCameraPitch = cameraPitch;
        if (attackTime > 0) {
            attackTime--;
        }
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (hurtResistantTime > 0) {
            hurtResistantTime--;
        }
        // Death is handled as an animation: onDeathUpdate runs every tick while health is 0 or
        // below, until it removes the entity.
        if (health <= 0) {
            onDeathUpdate();
        }
        // Once the 60-tick player-hit window runs out, the player who hit is forgotten and
        // player-kill rewards stop.
        if (recentlyHit > 0) {
            recentlyHit--;
        } else {
            attackingPlayer = null;
        }
        if (attacker != null && !attacker.isEntityAlive()) {
            attacker = null;
        }
        // The revenge target is dropped when it dies or when its countdown reaches 0, whichever
        // comes first.
        if (attackingEntity != null) {
            if (!attackingEntity.isEntityAlive()) {
                setRevengeTarget(null);
            } else if (revengeTimer > 0) {
                revengeTimer--;
            } else {
                setRevengeTarget(null);
            }
        }
        updatePotionEffects();
        // Current angles and walk distance become the previous values here. onUpdate's wrap loops
        // later keep each pair within 180 degrees for interpolation.
        prevMovedDistance = movedDistance;
        prevRenderYawOffset = renderYawOffset;
        prevRotationYawHead = rotationYawHead;
        prevRotationYaw = rotationYaw;
        prevRotationPitch = rotationPitch;
        world.profiler.pop();
    }

    /**
     * Counts ticks since death. At tick 20 the server grants experience if a player hit within the
     * last 60 ticks, or if isPlayer is true, but never for children. The entity is then removed
     * and 20 particles puff out around its box.
     */
    protected void onDeathUpdate() {
        deathTime++;
        if (deathTime == 20) {
            if (!world.clientSide && (recentlyHit > 0 || isPlayer()) && !isChild()) {
                int experience = getExperience(attackingPlayer);
                // Splits the total into orbs, subtracting each orb's share returned by getXPSplit
                // from what is left until no positive amount remains.
                while (experience > 0) {
                    int split = EntityXPOrb.getXPSplit(experience);
                    experience -= split;
                    world.spawnEntity(new EntityXPOrb(world, posX, posY, posZ, split));
                }
            }
            setDead();
            for (int i = 0; i < 20; i++) {
                double vx = random.nextGaussian() * 0.02;
                double vy = random.nextGaussian() * 0.02;
                double vz = random.nextGaussian() * 0.02;
                world.spawnParticleAt(stringTable[34], posX + random.nextFloat() * width * 2.0F - width, posY + random.nextFloat() * height,
                        posZ + random.nextFloat() * width * 2.0F - width, vx, vy, vz);
            }
        }
    }

    /**
     * With level L from EnchantmentHelper.getSharpnessLevel, the air value is kept unchanged with
     * chance L/(L+1), so level 3 skips three of every four decrements on average. Level 0 always
     * loses one.
     */
    protected int decreaseAirSupply(int air) {
        int level = EnchantmentHelper.getSharpnessLevel(this);
        return level > 0 && random.nextInt(level + 1) > 0 ? air : air - 1;
    }

    /**
     * A zero or negative experienceValue is returned unchanged. Otherwise each occupied slot whose
     * drop chance is at most 1.0 adds 1 to 3, so picked-up items at 2.0 add nothing. A base of 5
     * with a held weapon and a helmet yields 7 to 11.
     */
    protected int getExperience(Player player) {
        if (this.experienceValue > 0) {
            int value = this.experienceValue;
            ItemStack[] items = getInventory();
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null && equipmentDropChances[i] <= 1.0F) {
                    value += 1 + random.nextInt(3);
                }
            }
            return value;
        }
        return this.experienceValue;
    }

    protected boolean isPlayer() {
        return false;
    }

    /**
     * Like the death puff, but each particle starts ten ticks of its own velocity back from a
     * random point in the box, so it drifts forward into that point.
     */
    public void spawnPoofParticles() {
        for (int i = 0; i < 20; i++) {
            double vx = random.nextGaussian() * 0.02;
            double vy = random.nextGaussian() * 0.02;
            double vz = random.nextGaussian() * 0.02;
            double spread = 10.0;
            world.spawnParticleAt(stringTable[34], posX + random.nextFloat() * width * 2.0F - width - vx * spread, posY + random.nextFloat() * height - vy * spread,
                    posZ + random.nextFloat() * width * 2.0F - width - vz * spread, vx, vy, vz);
        }
    }

    @Override
    public void updateRidden() {
        super.updateRidden();
        prevOnGroundSpeedFactor = onGroundSpeedFactor;
        onGroundSpeedFactor = 0.0F;
        fallDistance = 0.0F;
    }

    @Override
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int steps) {
        yOffset = 0.0F;
        interpTargetX = x;
        interpTargetY = y;
        interpTargetZ = z;
        interpTargetYaw = yaw;
        interpTargetPitch = pitch;
        interpSteps = steps;
    }

    /**
     * A true result from hook call 91 skips the whole tick. Otherwise the server syncs equipment
     * and arrows, onLivingUpdate runs, and the render angles and walk distance are updated.
     */
    @Override
    public void onUpdate() {
        if (!DebugHooks.isHookActive(9) || !DebugHooks.callBoolean(91, new Object[]{this})) {
            super.onUpdate();
            if (!this.world.clientSide) {
                // Server side only: each slot whose stack differs from the last announced copy is
                // sent to trackers as ItemSlotData.
                for (int i = 0; i < 5; i++) {
                    ItemStack current = getEquipment(i);
                    if (!ItemStack.areStacksEqual(current, prevEquipment[i])) {
                        ((WorldState) this.world).getEntityTracker().removePlayer(this, new ItemSlotData(entityId, i, current));
                        // A copy is stored rather than the live stack, so later edits to the live
                        // stack still compare unequal and are sent again.
                        prevEquipment[i] = current == null ? null : current.copy();
                    }
                }
                // With n arrows, one falls out every 20 × (30 − n) ticks, so 3 arrows take 540
                // ticks to lose the first. The timer is recomputed after each loss, fewer arrows
                // fall out more slowly, and 30 or more lose one every tick.
                int arrows = getArrowsInBody();
                if (arrows > 0) {
                    if (arrowHitTimer <= 0) {
                        arrowHitTimer = 20 * (30 - arrows);
                    }
                    arrowHitTimer--;
                    if (arrowHitTimer <= 0) {
                        setArrowsInBody(arrows - 1);
                    }
                }
            }
            onLivingUpdate();
            double dx = posX - prevPosX;
            double dz = posZ - prevPosZ;
            // Squared horizontal movement since the previous tick. Above 0.0025 (0.05 blocks) the
            // body turns toward the travel direction and the walk cycle advances by three times
            // the distance moved.
            float distanceSq = (float) (dx * dx + dz * dz);
            float targetYaw = renderYawOffset;
            float moved = 0.0F;
            prevOnGroundSpeedFactor = onGroundSpeedFactor;
            float groundFactor = 0.0F;
            if (distanceSq > 0.0025000002F) {
                groundFactor = 1.0F;
                moved = (float) Math.sqrt(distanceSq) * 3.0F;
                // atan2 measures from +X; subtracting 90 converts to the yaw used here, where yaw
                // 0 faces +Z, as getLook shows.
                targetYaw = (float) Math.atan2(dz, dx) * 180.0F / 3.1415927F - 90.0F;
            }
            // While the arm is swinging, the body aims at the head's yaw instead of the travel
            // direction.
            if (swingProgress > 0.0F) {
                targetYaw = rotationYaw;
            }
            if (!onGround) {
                groundFactor = 0.0F;
            }
            // Eases toward 1 when moving on the ground and toward 0 otherwise, closing 30% of the
            // gap each tick.
            onGroundSpeedFactor += (groundFactor - onGroundSpeedFactor) * 0.3F;
            this.world.profiler.push(stringTable[32]);
            // AI creatures leave body turning to bodyHelper; the else branch is the built-in
            // turning for creatures without AI.
            if (isAIEnabled()) {
                bodyHelper.updateRenderAngles();
            } else {
                // The body turns 30% toward the target yaw and is then held within 75 degrees of
                // the head. Past 50 degrees of offset (2500 is 50 squared) it is pulled a further
                // 20% toward the head. A head more than 90 degrees off the body counts as walking
                // backward and reverses the walk-cycle step.
                float yawDelta = MathHelper.wrapDegreesFloat(targetYaw - renderYawOffset);
                renderYawOffset += yawDelta * 0.3F;
                float headDelta = MathHelper.wrapDegreesFloat(rotationYaw - renderYawOffset);
                boolean backwards = headDelta < -90.0F || headDelta >= 90.0F;
                if (headDelta < -75.0F) {
                    headDelta = -75.0F;
                }
                if (headDelta >= 75.0F) {
                    headDelta = 75.0F;
                }
                renderYawOffset = rotationYaw - headDelta;
                if (headDelta * headDelta > 2500.0F) {
                    renderYawOffset += headDelta * 0.2F;
                }
                if (backwards) {
                    moved *= -1.0F;
                }
            }
            this.world.profiler.pop();
            this.world.profiler.push(stringTable[33]);
            // Each previous angle shifts by whole turns until it lies within 180 degrees of the
            // current one, so interpolation takes the short way. With prev 350 and current 10,
            // prev becomes -10 and the blend covers 20 degrees, not 340.
            while (rotationYaw - prevRotationYaw < -180.0F) {
                prevRotationYaw -= 360.0F;
            }
            while (rotationYaw - prevRotationYaw >= 180.0F) {
                prevRotationYaw += 360.0F;
            }
            while (renderYawOffset - prevRenderYawOffset < -180.0F) {
                prevRenderYawOffset -= 360.0F;
            }
            while (renderYawOffset - prevRenderYawOffset >= 180.0F) {
                prevRenderYawOffset += 360.0F;
            }
            while (rotationPitch - prevRotationPitch < -180.0F) {
                prevRotationPitch -= 360.0F;
            }
            while (rotationPitch - prevRotationPitch >= 180.0F) {
                prevRotationPitch += 360.0F;
            }
            while (rotationYawHead - prevRotationYawHead < -180.0F) {
                prevRotationYawHead -= 360.0F;
            }
            while (rotationYawHead - prevRotationYawHead >= 180.0F) {
                prevRotationYawHead += 360.0F;
            }
            this.world.profiler.pop();
            movedDistance += moved;
            // When RenderConfig reports its single-core feature on, the thread yields once per
            // creature tick.
            if (RenderConfig.isSingleCoreFeatureOn()) {
                Thread.yield();
            }
        }
    }

    /**
     * Has no effect on dead creatures. Health is clamped to getMaxHealth, and hurtResistantTime
     * becomes half the window, which does not exceed the threshold in attackEntityFrom, so the
     * next hit still counts in full.
     */
    public void heal(int amount) {
        if (health > 0) {
            health += amount;
            if (health > getMaxHealth()) {
                health = getMaxHealth();
            }
            hurtResistantTime = maxHurtResistantTime / 2;
        }
    }

    public abstract int getMaxHealth();

    public int getHealth() {
        return health;
    }

    public void setHealth(int value) {
        health = value;
        if (value > getMaxHealth()) {
            getMaxHealth();
        }
    }

    /**
     * Returns false without effect when hook call 92 cancels, when the creature is invulnerable,
     * on the client side, or when it is already dead. idleTime is reset by any server-side call
     * that gets past the client check, even one rejected afterward.
     */
    @Override
    public boolean attackEntityFrom(DamageSource source, int amount) {
        if (DebugHooks.isHookActive(9) && DebugHooks.callBoolean(92, new Object[]{this, source, Integer.valueOf(amount)})) {
            return false;
        }
        if (isInvulnerable()) {
            return false;
        }
        if (world.clientSide) {
            return false;
        }
        idleTime = 0;
        if (health <= 0) {
            return false;
        }
        // Fire damage is ignored completely while fire resistance is active.
        if (source.isFireDamage() && isPotionActive(Potion.fireResistance)) {
            return false;
        }
        // An anvil or falling block wears the helmet slot by 4 to 6 times the damage and lets
        // through 75%, truncated. For example, 4 damage costs the helmet 16 to 23 points and the
        // creature takes 3.
        if ((source == DamageSource.anvil || source == DamageSource.fallingBlock) && getEquipment(4) != null) {
            getEquipment(4).damageItem(amount * 4 + random.nextInt(amount * 2), this);
            amount = (int) (amount * 0.75F);
        }
        limbSwingAmount = 1.5F;
        boolean freshHit = true;
        // In the first half of the immunity window only damage above the last counted hit lands.
        // For example, a hit of 4 followed within 10 ticks by 6 applies 2 more, while a follow-up
        // of 3 is refused. Such repeated hits skip the hurt animation, sounds and knockback.
        if (hurtResistantTime > maxHurtResistantTime / 2.0F) {
            if (amount <= lastDamageAmount) {
                return false;
            }
            applyDamage(source, amount - lastDamageAmount);
            lastDamageAmount = amount;
            freshHit = false;
        } else {
            lastDamageAmount = amount;
            prevHealth = health;
            hurtResistantTime = maxHurtResistantTime;
            applyDamage(source, amount);
            maxHurtTime = 10;
            hurtTime = 10;
        }
        hurtDirection = 0.0F;
        Entity sourceEntity = source.getEntity();
        // A living source becomes the revenge target. A player source opens the 60-tick reward
        // window with itself as attackingPlayer. A tamed AnimalEntity2 opens the window too, but
        // with attackingPlayer null, so experience is computed without a player.
        if (sourceEntity != null) {
            if (sourceEntity instanceof LivingCreature) {
                setRevengeTarget((LivingCreature) sourceEntity);
            }
            if (sourceEntity instanceof Player) {
                recentlyHit = 60;
                attackingPlayer = (Player) sourceEntity;
            } else if (sourceEntity instanceof AnimalEntity2 && ((AnimalEntity2) sourceEntity).isTamed()) {
                recentlyHit = 60;
                attackingPlayer = null;
            }
        }
        if (freshHit) {
            // Status byte 2 is broadcast for clients, where handleHealthUpdate replays the hurt
            // effects. Drowning and wither damage do not call setBeenAttacked.
            world.setAnimalsAndRaining(this, (byte) 2);
            if (source != DamageSource.drown && source != DamageSource.wither) {
                setBeenAttacked();
            }
            if (sourceEntity != null) {
                double dx = sourceEntity.posX - posX;
                double dz = sourceEntity.posZ - posZ;
                // While source and target stand on almost the same spot (squared distance below
                // 0.0001), a tiny random direction is rolled again, so atan2 and knockBack always
                // get a non-zero vector.
                for (; dx * dx + dz * dz < 0.0001; dx = (Math.random() - Math.random()) * 0.01, dz = (Math.random()
                        - Math.random()) * 0.01) {}
                // Direction of the hit in degrees, measured relative to this creature's yaw.
                hurtDirection = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592653589793) - rotationYaw;
                knockBack(sourceEntity, amount, dx, dz);
            } else {
                // Without a source entity the hurt tilt is either 0 or 180 degrees, chosen at
                // random.
                hurtDirection = (int) (Math.random() * 2.0) * 180;
            }
        }
        // Death and hurt sounds play only for fresh hits, but any call that leaves health at 0 or
        // below runs onDeath. A creature killed by a follow-up hit therefore dies silently.
        if (health <= 0) {
            if (freshHit) {
                playSound(getDeathSound(), getSoundVolume(), getSoundPitch());
            }
            onDeath(source);
        } else if (freshHit) {
            playSound(getHurtSound(), getSoundVolume(), getSoundPitch());
        }
        // True also covers partial hits inside the immunity window that applied only the excess
        // damage.
        return true;
    }

    protected float getSoundPitch() {
        // Children sound higher: pitch is 1.5 ± 0.2 for a child and 1.0 ± 0.2 otherwise.
        return isChild() ? (random.nextFloat() - random.nextFloat()) * 0.2F + 1.5F : (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
    }

    @Override
    public void performHurtAnimation() {
        maxHurtTime = 10;
        hurtTime = 10;
        hurtDirection = 0.0F;
    }

    /**
     * Sums damageReduceAmount over all five slots, so an armor item held in slot 0 counts as well.
     */
    public int getTotalArmor() {
        int total = 0;
        for (ItemStack stack : getInventory()) {
            if (stack != null && stack.getItem() instanceof ItemArmor) {
                total += ((ItemArmor) stack.getItem()).damageReduceAmount;
            }
        }
        return total;
    }

    /**
     * No-op here; applyArmorCalculations calls it with the unreduced damage so subclasses can wear
     * their armor.
     */
    protected void damageArmor(int amount) {}

    /**
     * Unblockable damage passes untouched. Otherwise damage is scaled by (25 − armor)/25 with the
     * remainder carried over. For example, 6 damage against armor 10 gives 90/25: 3 damage now and
     * 15 kept in damageRemainder for the next hit.
     */
    protected int applyArmorCalculations(DamageSource source, int amount) {
        if (!source.isUnblockable()) {
            int scaled = amount * (25 - getTotalArmor()) + damageRemainder;
            damageArmor(amount);
            amount = scaled / 25;
            damageRemainder = scaled % 25;
        }
        return amount;
    }

    /**
     * Each resistance level removes 5/25 of the damage. At amplifier 0, 4 damage becomes 80/25: 3
     * damage and a remainder of 5. Amplifier 4 absorbs everything.
     */
    protected int applyPotionDamageCalculations(DamageSource source, int amount) {
        if (isPotionActive(Potion.resistance)) {
            int scaled = amount * (25 - (getPotionEffect(Potion.resistance).getAmplifier() + 1) * 5) + damageRemainder;
            amount = scaled / 25;
            damageRemainder = scaled % 25;
        }
        return amount;
    }

    /**
     * Hook call 93 may rewrite the damage and cancel it at 0 or below. Armor reduction comes first
     * and potion reduction second, and both share damageRemainder before health is lowered.
     */
    protected void applyDamage(DamageSource source, int amount) {
        if (!isInvulnerable()) {
            if (DebugHooks.isHookActive(9)) {
                amount = DebugHooks.postInt(93, new Object[]{this, source, Integer.valueOf(amount)});
                if (amount <= 0) {
                    return;
                }
            }
            int reduced = applyPotionDamageCalculations(source, applyArmorCalculations(source, amount));
            health -= reduced;
        }
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    protected String getLivingSound() {
        return null;
    }

    protected String getHurtSound() {
        return stringTable[35];
    }

    protected String getDeathSound() {
        return stringTable[35];
    }

    /**
     * Halves the current motion, then pushes 0.4 away from the source along the normalised (dx,
     * dz) and 0.4 upward, with upward speed capped at 0.4. For example, dx = 3 and dz = 4
     * (distance 5) subtract 0.24 from motionX and 0.32 from motionZ.
     */
    public void knockBack(Entity entity, int amount, double dx, double dz) {
        velocityChanged = true;
        float distance = MathHelper.sqrtDouble(dx * dx + dz * dz);
        float strength = 0.4F;
        motionX /= 2.0;
        motionY /= 2.0;
        motionZ /= 2.0;
        motionX -= dx / distance * strength;
        motionY += (double) strength;
        motionZ -= dz / distance * strength;
        if (motionY > 0.4000000059604645) {
            motionY = 0.4000000059604645;
        }
    }

    /**
     * A true result from hook call 94 cancels everything. A killer earns score only when
     * scoreValue is not negative. killed also stops item pickup in onLivingUpdate. Loot runs only
     * on the server, and status byte 3 is broadcast for clients.
     */
    public void onDeath(DamageSource source) {
        if (!DebugHooks.isHookActive(9) || !DebugHooks.callBoolean(94, new Object[]{this, source})) {
            Entity killer = source.getEntity();
            if (scoreValue >= 0 && killer != null) {
                killer.addToPlayerScore(this, scoreValue);
            }
            if (killer != null) {
                killer.onKillEntity(this);
            }
            killed = true;
            if (!world.clientSide) {
                int looting = 0;
                if (killer instanceof Player) {
                    looting = EnchantmentHelper.getLootingLevel((LivingCreature) killer);
                }
                List drops = null;
                // With hook 9 active, property 100 brackets the loot calls and property 101
                // supplies the drops list. Afterward, unless hook call 95 returns true, every
                // entity in that list is spawned.
                if (DebugHooks.isHookActive(9)) {
                    DebugHooks.setProperty(this, 100, Boolean.TRUE);
                    drops = (List) DebugHooks.getProperty(this, 101);
                    DebugHooks.setListProperty(drops, 110, DebugHooks.LIST_FLAG);
                }
                int rareRoll = 0;
                // Children never drop loot, and the game rule read from stringTable[40] must be
                // on.
                if (!isChild() && world.getWorldInfo2().getGameRules().getBoolean(stringTable[40])) {
                    dropItems(recentlyHit > 0, looting);
                    dropEquipment(recentlyHit > 0, looting);
                    if (recentlyHit > 0) {
                        // Rare roll: nextInt(200) minus looting, with values below 5 dropping.
                        // With looting 3, raw rolls 0 to 7 drop (8 in 200), and raw rolls 0 to 3
                        // give a roll of 0 or below, which passes 1 instead of 0.
                        rareRoll = random.nextInt(200) - looting;
                        if (rareRoll < 5) {
                            dropRareDrop(rareRoll <= 0 ? 1 : 0);
                        }
                    }
                }
                if (DebugHooks.isHookActive(9)) {
                    DebugHooks.setProperty(this, 100, Boolean.FALSE);
                    if (!DebugHooks.callBoolean(95,
                            new Object[]{this, source, drops, Integer.valueOf(looting), Boolean.valueOf(recentlyHit > 0),
                            Integer.valueOf(rareRoll)})) {
                        for (EntityItem item : (List<EntityItem>) drops) {
                            world.spawnEntity(item);
                        }
                    }
                }
            }
            world.setAnimalsAndRaining(this, (byte) 3);
        }
    }

    protected void dropRareDrop(int chance) {}

    /**
     * Drops 0 to 2 single items of getDropItemId, plus 0 to looting more: looting 2 allows up to
     * 4. Nothing drops while the id is 0, the default.
     */
    protected void dropItems(boolean playerKill, int looting) {
        int itemId = getDropItemId();
        if (itemId > 0) {
            int count = random.nextInt(3);
            if (looting > 0) {
                count += random.nextInt(looting + 1);
            }
            for (int i = 0; i < count; i++) {
                dropItem(itemId, 1);
            }
        }
    }

    protected int getDropItemId() {
        return 0;
    }

    /**
     * Hook call 96 may rewrite the distance and cancel at 0 or below. Damage is floor(distance −
     * 3), so a 5.5-block fall deals 2. Above 4 damage stringTable[39] plays instead of [38],
     * followed by the landing block's step sound.
     */
    @Override
    protected void fall(float distance) {
        if (DebugHooks.isHookActive(9)) {
            distance = DebugHooks.postFloat(96, new Object[]{this, Float.valueOf(distance)});
            if (distance <= 0.0F) {
                return;
            }
        }
        super.fall(distance);
        int damage = MathHelper.floorFloat(distance - 3.0F);
        if (damage > 0) {
            if (damage > 4) {
                playSound(stringTable[39], 1.0F, 1.0F);
            } else {
                playSound(stringTable[38], 1.0F, 1.0F);
            }
            attackEntityFrom(DamageSource.fall, damage);
            int blockId = world.getBlockId(MathHelper.floorDouble(posX), MathHelper.floorDouble(posY - 0.20000000298023224 - yOffset), MathHelper.floorDouble(posZ));
            if (blockId > 0) {
                NamedOffset sound = Block.BLOCKS_BY_ID[blockId].stepSound;
                // The block's stepSound supplies getX scaled by 0.5 as volume and getY scaled by
                // 0.75 as pitch.
                playSound(sound.getLabel(), sound.getX() * 0.5F, sound.getY() * 0.75F);
            }
        }
    }

    /**
     * Has three regimes, water, lava and air or ground, where flying players use only the last.
     * Each applies input through moveFlying, moves, then applies drag and gravity. The shared tail
     * updates the limb-swing animation from the distance actually moved.
     */
    public void moveEntityWithHeading(float strafe, float forward) {
        if (isInWater() && (!(this instanceof Player) || !((Player) this).abilities.isFlying)) {
            double startY = this.posY;
            // In water, AI creatures accelerate at 0.04 and others at 0.02; motion then keeps 80%
            // per tick and sinks 0.02 per tick.
            moveFlying(strafe, forward, isAIEnabled() ? 0.04F : 0.02F);
            moveEntity(motionX, motionY, motionZ);
            motionX *= 0.800000011920929;
            motionY *= 0.800000011920929;
            motionZ *= 0.800000011920929;
            motionY -= 0.02;
            // Pushing into a wall gives a 0.3 upward boost when isOffsetPositionInLiquid accepts
            // the position 0.6 above the start height.
            if (isCollidedHorizontally && isOffsetPositionInLiquid(motionX, motionY + 0.6000000238418579 - this.posY + startY, motionZ)) {
                motionY = 0.30000001192092896;
            }
        } else if (isInLava() && (!(this instanceof Player) || !((Player) this).abilities.isFlying)) {
            double startY = this.posY;
            moveFlying(strafe, forward, 0.02F);
            moveEntity(motionX, motionY, motionZ);
            // Lava is thicker than water: half of the motion is lost each tick, with the same 0.02
            // sinking.
            motionX *= 0.5;
            motionY *= 0.5;
            motionZ *= 0.5;
            motionY -= 0.02;
            if (isCollidedHorizontally && isOffsetPositionInLiquid(motionX, motionY + 0.6000000238418579 - this.posY + startY, motionZ)) {
                motionY = 0.30000001192092896;
            }
        } else {
            // Airborne friction is 0.91. On ground it is the block's slipperiness × 0.91, or 0.546
            // when the block below has id 0.
            float slipperiness = 0.91F;
            if (onGround) {
                slipperiness = 0.54600006F;
                int blockId = world.getBlockId(MathHelper.floorDouble(posX), MathHelper.floorDouble(boundingBox.minY) - 1, MathHelper.floorDouble(posZ));
                if (blockId > 0) {
                    slipperiness = Block.BLOCKS_BY_ID[blockId].slipperiness * 0.91F;
                }
            }
            // 0.16277136 is 0.546 cubed, so a block with slipperiness 0.6 gives a factor of about
            // 1, while slipperier ground pushes less. At 0.98 the factor is about 0.23, which
            // balances the weaker friction.
            float groundFactor = 0.16277136F / (slipperiness * slipperiness * slipperiness);
            float speed;
            if (onGround) {
                float baseSpeed;
                if (isAIEnabled()) {
                    // AI creatures walk at their AI speed; others use the flying field, which
                    // onLivingUpdate scales temporarily by getSpeedModifier. Potion speed
                    // modifiers therefore reach AI creatures only through their AI speed.
                    baseSpeed = getAIMoveSpeed();
                } else {
                    baseSpeed = flying;
                }
                speed = baseSpeed * groundFactor;
            } else {
                // In the air, only the fixed airSpeed steers, whatever the ground speed.
                speed = airSpeed;
            }
            moveFlying(strafe, forward, speed);
            // The same friction lookup is repeated after moveFlying and applied to horizontal
            // motion once the move is done.
            float friction = 0.91F;
            if (onGround) {
                friction = 0.54600006F;
                int blockId = world.getBlockId(MathHelper.floorDouble(posX), MathHelper.floorDouble(boundingBox.minY) - 1, MathHelper.floorDouble(posZ));
                if (blockId > 0) {
                    friction = Block.BLOCKS_BY_ID[blockId].slipperiness * 0.91F;
                }
            }
            // On a ladder, horizontal speed is capped at 0.15, fall speed at 0.15, and fall
            // distance is cleared. A sneaking player stops sliding down.
            if (isOnLadder()) {
                float limit = 0.15F;
                if (motionX < -limit) {
                    motionX = -limit;
                }
                if (motionX > limit) {
                    motionX = limit;
                }
                if (motionZ < -limit) {
                    motionZ = -limit;
                }
                if (motionZ > limit) {
                    motionZ = limit;
                }
                fallDistance = 0.0F;
                if (motionY < -0.15) {
                    motionY = -0.15;
                }
                if (isSneaking() && this instanceof Player && motionY < 0.0) {
                    motionY = 0.0;
                }
            }
            moveEntity(motionX, motionY, motionZ);
            // Pushing into a wall while on a ladder climbs at 0.2 per tick.
            if (isCollidedHorizontally && isOnLadder()) {
                motionY = 0.2;
            }
            // On the client, a position whose block or chunk is not loaded gets no gravity: the
            // creature sinks at 0.1 while above y 0 and otherwise holds still.
            if (world.clientSide && (!world.isBlockLoaded((int) posX, 0, (int) posZ) || !world.getChunkFromBlockCoords((int) posX, (int) posZ).isChunkLoaded)) {
                if (this.posY > 0.0) {
                    motionY = -0.1;
                } else {
                    motionY = 0.0;
                }
            } else {
                // Gravity of 0.08 per tick followed by 2% vertical drag makes falling speed level
                // off near 3.92 per tick.
                motionY -= 0.08;
            }
            motionY *= 0.9800000190734863;
            motionX *= (double) friction;
            motionZ *= (double) friction;
        }
        prevLimbSwingAmount = limbSwingAmount;
        double dx = posX - prevPosX;
        double dz = posZ - prevPosZ;
        // Limb swing follows horizontal speed times 4, capped at 1, and eases 40% toward it each
        // tick; moving 0.1 blocks per tick aims at 0.4.
        float swing = MathHelper.sqrtDouble(dx * dx + dz * dz) * 4.0F;
        if (swing > 1.0F) {
            swing = 1.0F;
        }
        limbSwingAmount += (swing - limbSwingAmount) * 0.4F;
        limbSwing += limbSwingAmount;
    }

    /**
     * With hook 50 active, hook call 98 decides for the block at the feet; otherwise only ladder
     * and vine blocks count as climbable.
     */
    public boolean isOnLadder() {
        int x = MathHelper.floorDouble(posX);
        int y = MathHelper.floorDouble(boundingBox.minY);
        int z = MathHelper.floorDouble(posZ);
        int blockId = world.getBlockId(x, y, z);
        return DebugHooks.isHookActive(50)
                ? DebugHooks.callBoolean(98, new Object[]{Block.BLOCKS_BY_ID[blockId], world, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)})
                : blockId == Block.LadderBlock.id || blockId == Block.VineBlock.id;
    }

    /**
     * Health is clamped at -32768 because it is saved as a short. Equipment is always written as
     * five compounds, with an empty compound for an empty slot, so list positions match slots on
     * load.
     */
    @Override
    public void writeEntityToNBT(NBTTagCompound tag) {
        if (health < -32768) {
            health = -32768;
        }
        tag.setShort(stringTable[16], (short) health);
        tag.setShort(stringTable[21], (short) hurtTime);
        tag.setShort(stringTable[13], (short) deathTime);
        tag.setShort(stringTable[22], (short) attackTime);
        tag.setBoolean(stringTable[20], canPickupItems);
        tag.setBoolean(stringTable[17], hasPickedUpItem);
        NBTTagList equipmentList = new NBTTagList();
        for (int i = 0; i < equipment.length; i++) {
            NBTTagCompound slotTag = new NBTTagCompound();
            if (equipment[i] != null) {
                equipment[i].writeToTag(slotTag);
            }
            equipmentList.appendTag(slotTag);
        }
        tag.setTag(stringTable[14], equipmentList);
        // The potion list is written only when some effect is active; readEntityFromNBT skips a
        // missing key.
        if (!activePotions.isEmpty()) {
            NBTTagList potionList = new NBTTagList();
            for (PotionEffect effect : (Collection<PotionEffect>) activePotions.values()) {
                potionList.appendTag(effect.writeToNBT(new NBTTagCompound()));
            }
            tag.setTag(stringTable[19], potionList);
        }
        NBTTagList chanceList = new NBTTagList();
        for (int i = 0; i < equipmentDropChances.length; i++) {
            // Each drop chance is stored as a float tag named after its slot index.
            chanceList.appendTag(new NBTTagFloat(i + "", equipmentDropChances[i]));
        }
        tag.setTag(stringTable[18], chanceList);
        tag.setInteger(stringTable[15], uniqueSeed);
    }

    /**
     * Missing health defaults to getMaxHealth. Equipment is restored by list position. Loaded
     * potions are added to the current map by effect id, replacing any effect with the same id.
     * Drop chances are copied by position.
     */
    @Override
    public void readEntityFromNBT(NBTTagCompound tag) {
        health = tag.getShort(stringTable[16]);
        if (!tag.hasKey(stringTable[16])) {
            health = getMaxHealth();
        }
        hurtTime = tag.getShort(stringTable[21]);
        deathTime = tag.getShort(stringTable[13]);
        attackTime = tag.getShort(stringTable[22]);
        canPickupItems = tag.getBoolean(stringTable[20]);
        hasPickedUpItem = tag.getBoolean(stringTable[17]);
        if (tag.hasKey(stringTable[14])) {
            NBTTagList list = tag.getTagList(stringTable[14]);
            for (int i = 0; i < equipment.length; i++) {
                equipment[i] = ItemStack.loadFromTag((NBTTagCompound) list.tagAt(i));
            }
        }
        if (tag.hasKey(stringTable[19])) {
            NBTTagList list = tag.getTagList(stringTable[19]);
            for (int i = 0; i < list.tagCount(); i++) {
                PotionEffect effect = PotionEffect.readFromNBT((NBTTagCompound) list.tagAt(i));
                activePotions.put(effect.getEffectId(), effect);
            }
        }
        if (tag.hasKey(stringTable[18])) {
            NBTTagList list = tag.getTagList(stringTable[18]);
            for (int i = 0; i < list.tagCount(); i++) {
                equipmentDropChances[i] = ((NBTTagFloat) list.tagAt(i)).data;
            }
        }
        uniqueSeed = tag.getInteger(stringTable[15]);
        if (uniqueSeed == 0) {
            uniqueSeed = random.nextInt(Integer.MAX_VALUE);
        }
    }

    @Override
    public boolean isEntityAlive() {
        return !isDead && health > 0;
    }

    public boolean canBreatheUnderwater() {
        return false;
    }

    public void setMoveForward(float forward) {
        this.moveForward = forward;
    }

    public void setJumping(boolean jumping) {
        this.isJumping = jumping;
    }

    /**
     * Block.enabled steers a different route through the labelled blocks below; most steps run
     * only while it is false. On that route, the method runs interpolation and small-motion
     * cut-off, then AI or wander, then jumping, movement, pushing and item pickup, in that order.
     */
    public void onLivingUpdate() {
        boolean flag = Block.enabled;
        int state = this.collisionState;
        if (!flag) {
            if (state > 0) {
                this.collisionState--;
            }
            state = interpSteps;
        }
        // Move towards the interpolation target, then drop tiny motions.
        interpolate: {
            double speed;
            if (!flag) {
                // While network interpolation is pending, the creature steps toward the target.
                // Yaw takes the wrapped short way, so 350 to 10 turns through 360.
                if (state > 0) {
                    double x = posX + (interpTargetX - posX) / interpSteps;
                    double y = posY + (interpTargetY - posY) / interpSteps;
                    double z = posZ + (interpTargetZ - posZ) / interpSteps;
                    double yawDelta = MathHelper.wrapDegreesDouble(interpTargetYaw - rotationYaw);
                    rotationYaw = (float) (rotationYaw + yawDelta / interpSteps);
                    rotationPitch = (float) (rotationPitch + (interpTargetPitch - rotationPitch) / interpSteps);
                    interpSteps--;
                    setPosition(x, y, z);
                    setRotation(rotationYaw, rotationPitch);
                    if (!flag) {
                        speed = Math.abs(motionX);
                        // Each axis is classed as -1 (below 0.005), 0 (exactly 0.005) or 1. A -1
                        // zeroes that axis, so drift slower than 0.005 per tick stops.
                        state = speed < 0.005 ? -1 : speed == 0.005 ? 0 : 1;
                        break interpolate;
                    }
                }
                // With no interpolation pending, isClientWorld is false on the client side, giving
                // state 0 and a 2% damping of all motion there.
                state = isClientWorld() ? 1 : 0;
            }
            if (!flag) {
                if (state == 0) {
                    motionX *= 0.98;
                    motionY *= 0.98;
                    motionZ *= 0.98;
                }
                speed = Math.abs(motionX);
                state = speed < 0.005 ? -1 : speed == 0.005 ? 0 : 1;
            }
        }
        if (!flag) {
            if (state < 0) {
                motionX = 0.0;
            }
            double speed = Math.abs(motionY);
            state = speed < 0.005 ? -1 : speed == 0.005 ? 0 : 1;
        }
        if (!flag) {
            if (state < 0) {
                motionY = 0.0;
            }
            double speed = Math.abs(motionZ);
            state = speed < 0.005 ? -1 : speed == 0.005 ? 0 : 1;
        }
        if (!flag) {
            if (state < 0) {
                motionZ = 0.0;
            }
            this.world.profiler.push(stringTable[6]);
            // A blocked creature (by default a dead one) loses all movement input and random
            // turning and gets no AI tick.
            state = isMovementBlocked() ? 1 : 0;
        }
        LivingCreature mover;
        movement: {
            jumping: {
                LivingCreature jumper;
                jumpCheck: {
                    aiUpdate: {
                        if (!flag) {
                            if (state != 0) {
                                isJumping = false;
                                moveStrafing = 0.0F;
                                moveForward = 0.0F;
                                randomYawVelocity = 0.0F;
                                if (!flag) {
                                    break aiUpdate;
                                }
                            }
                            // AI and wander logic run only where isClientWorld is true. AI
                            // creatures tick their schedulers; others run updateEntityActionState
                            // and keep their head aligned with their yaw.
                            state = isClientWorld() ? 1 : 0;
                        }
                        if (flag) {
                            break jumpCheck;
                        }
                        if (state != 0) {
                            LivingCreature current = this;
                            if (!flag) {
                                if (current.isAIEnabled()) {
                                    this.world.profiler.push(stringTable[5]);
                                    updateAITasks();
                                    this.world.profiler.pop();
                                    if (!flag) {
                                        break aiUpdate;
                                    }
                                }
                                this.world.profiler.push(stringTable[10]);
                                updateEntityActionState();
                                this.world.profiler.pop();
                                current = this;
                            }
                            current.rotationYawHead = rotationYaw;
                        }
                    }
                    this.world.profiler.pop();
                    this.world.profiler.push(stringTable[8]);
                    jumper = this;
                    if (flag) {
                        jumper.collisionState = 0;
                        break jumping;
                    }
                    state = jumper.isJumping ? 1 : 0;
                }
                // Holding jump in water or lava adds 0.04 upward motion each tick. On land a jump
                // needs onGround and a zero cooldown, and it restarts the 10-tick cooldown. Not
                // jumping clears the cooldown.
                if (state != 0) {
                    LivingCreature current = this;
                    if (!flag) {
                        if (!current.isInWater()) {
                            current = this;
                            if (!flag) {
                                if (!current.isInLava()) {
                                    mover = this;
                                    if (flag) {
                                        break movement;
                                    }
                                    if (!mover.onGround) {
                                        break jumping;
                                    }
                                    mover = this;
                                    if (flag) {
                                        break movement;
                                    }
                                    if (mover.collisionState != 0) {
                                        break jumping;
                                    }
                                    jump();
                                    this.collisionState = 10;
                                    if (!flag) {
                                        break jumping;
                                    }
                                }
                                current = this;
                            }
                        } else {
                            current = this;
                        }
                    }
                    current.motionY += 0.03999999910593033;
                    if (flag) {
                        jumper = this;
                        jumper.collisionState = 0;
                    }
                } else {
                    jumper = this;
                    jumper.collisionState = 0;
                }
            }
            this.world.profiler.pop();
            this.world.profiler.push(stringTable[3]);
            // Movement inputs fade by 2% per tick and random turning by 10%, unless AI or wander
            // code sets them again.
            moveStrafing *= 0.98F;
            moveForward *= 0.98F;
            randomYawVelocity *= 0.9F;
            mover = this;
        }
        // The non-AI ground speed is multiplied by getSpeedModifier for this one call and then
        // restored, so the modifier never compounds across ticks.
        float savedFlying = mover.flying;
        flying *= getSpeedModifier();
        moveEntityWithHeading(moveStrafing, moveForward);
        flying = savedFlying;
        this.world.profiler.pop();
        this.world.profiler.push(stringTable[7]);
        boolean remote = this.world.clientSide;
        World world;
        if (!flag) {
            if (!remote) {
                // Only the server pushes nearby entities.
                collideWithNearbyEntities();
            }
            this.world.profiler.pop();
            this.world.profiler.push(stringTable[4]);
            world = this.world;
            if (flag) {
                world.profiler.pop();
                return;
            }
            remote = world.clientSide;
        }
        LivingCreature owner;
        // Pickup runs only on the server, for creatures allowed to pick up items, not yet killed,
        // and only while the game rule from stringTable[9] is on.
        if (!remote) {
            owner = this;
            if (flag) {
                world = owner.world;
            } else if (owner.canPickupItems) {
                owner = this;
                if (flag) {
                    world = owner.world;
                } else if (!owner.killed) {
                    world = this.world;
                    if (!flag) {
                        if (world.getWorldInfo2().getGameRules().getBoolean(stringTable[9])) {
                            // Scans item entities within the bounding box widened by 1 block
                            // horizontally, skipping dead ones and ones without a stack.
                            Iterator iterator = this.world.getEntitiesOfType(EntityItem.class, boundingBox.expand(1.0, 0.0, 1.0)).iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break;
                                }
                                EntityItem item = (EntityItem) iterator.next();
                                if (flag) {
                                    return;
                                }
                                EntityItem candidate = item;
                                if (!flag) {
                                    if (candidate.isDead) {
                                        continue;
                                    }
                                    candidate = item;
                                }
                                ItemStack stack = candidate.getEntityItem();
                                if (!flag) {
                                    if (stack == null) {
                                        continue;
                                    }
                                    stack = item.getEntityItem();
                                }
                                ItemStack picked = stack;
                                int slot = getArmorSlot(picked);
                                int check = slot;
                                if (!flag) {
                                    if (check <= -1) {
                                        continue;
                                    }
                                    check = 1;
                                }
                                // replace starts at 1, so any item is taken into an empty target
                                // slot; getArmorSlot sends non-armor items to slot 0.
                                int replace = check;
                                ItemStack equipped = getEquipment(slot);
                                // Decide whether the picked item is better than the equipped one.
                                compare: {
                                    // For an occupied slot 0, only a sword can replace: it beats a
                                    // non-sword outright and another sword by higher
                                    // getWeaponDamage. For an occupied armor slot, only armor can
                                    // replace: it beats non-armor outright and other armor by
                                    // higher damageReduceAmount.
                                    if (equipped != null) {
                                        int kind = slot;
                                        if (!flag) {
                                            if (kind == 0) {
                                                int sword = picked.getItem() instanceof ItemSword ? 1 : 0;
                                                if (!flag) {
                                                    if (sword != 0) {
                                                        sword = equipped.getItem() instanceof ItemSword ? 1 : 0;
                                                        if (!flag) {
                                                            if (sword == 0) {
                                                                replace = 1;
                                                                if (!flag) {
                                                                    break compare;
                                                                }
                                                            }
                                                            sword = picked.getItem() instanceof ItemSword ? 1 : 0;
                                                        }
                                                    } else {
                                                        sword = picked.getItem() instanceof ItemSword ? 1 : 0;
                                                    }
                                                }
                                                if (!flag) {
                                                    if (sword != 0) {
                                                        sword = equipped.getItem() instanceof ItemSword ? 1 : 0;
                                                        if (!flag) {
                                                            if (sword != 0) {
                                                                ItemSword newSword = (ItemSword) picked.getItem();
                                                                ItemSword oldSword = (ItemSword) equipped.getItem();
                                                                int newDamage = newSword.getWeaponDamage();
                                                                int oldDamage = oldSword.getWeaponDamage();
                                                                swordCompare: {
                                                                    if (!flag) {
                                                                        // On equal weapon damage, the picked sword wins if
                                                                        // its getDamage is larger. If not, it wins only when
                                                                        // it has a tag and the equipped sword has none.
                                                                        if (newDamage == oldDamage) {
                                                                            int better = picked.getDamage();
                                                                            swordTie: {
                                                                                if (!flag) {
                                                                                    if (better <= equipped.getDamage()) {
                                                                                        better = picked.hasTag() ? 1 : 0;
                                                                                        if (!flag) {
                                                                                            if (better == 0) {
                                                                                                better = 0;
                                                                                                break swordTie;
                                                                                            }
                                                                                            better = equipped.hasTag() ? 1 : 0;
                                                                                        }
                                                                                        if (!flag) {
                                                                                            if (better == 0) {
                                                                                                better = 1;
                                                                                            } else {
                                                                                                better = 0;
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        better = 1;
                                                                                    }
                                                                                }
                                                                            }
                                                                            replace = better;
                                                                            if (!flag) {
                                                                                break swordCompare;
                                                                            }
                                                                        }
                                                                        newDamage = newSword.getWeaponDamage();
                                                                        if (!flag) {
                                                                            oldDamage = oldSword.getWeaponDamage();
                                                                            newDamage = newDamage > oldDamage ? 1 : 0;
                                                                        }
                                                                    } else {
                                                                        newDamage = newDamage > oldDamage ? 1 : 0;
                                                                    }
                                                                    replace = newDamage;
                                                                }
                                                                if (!flag) {
                                                                    break compare;
                                                                }
                                                            }
                                                            sword = 0;
                                                        }
                                                    } else {
                                                        sword = 0;
                                                    }
                                                }
                                                replace = sword;
                                                if (!flag) {
                                                    break compare;
                                                }
                                            }
                                            kind = picked.getItem() instanceof ItemArmor ? 1 : 0;
                                        }
                                        if (!flag) {
                                            if (kind != 0) {
                                                kind = equipped.getItem() instanceof ItemArmor ? 1 : 0;
                                                if (!flag) {
                                                    if (kind == 0) {
                                                        replace = 1;
                                                        if (!flag) {
                                                            break compare;
                                                        }
                                                    }
                                                    kind = picked.getItem() instanceof ItemArmor ? 1 : 0;
                                                }
                                            } else {
                                                kind = picked.getItem() instanceof ItemArmor ? 1 : 0;
                                            }
                                        }
                                        if (!flag) {
                                            if (kind != 0) {
                                                kind = equipped.getItem() instanceof ItemArmor ? 1 : 0;
                                                if (flag) {
                                                    replace = kind;
                                                } else if (kind != 0) {
                                                    ItemArmor newArmor = (ItemArmor) picked.getItem();
                                                    ItemArmor oldArmor = (ItemArmor) equipped.getItem();
                                                    int newValue = newArmor.damageReduceAmount;
                                                    int oldValue = oldArmor.damageReduceAmount;
                                                    armorCompare: {
                                                        if (!flag) {
                                                            // Armor ties break the same way as sword ties:
                                                            // larger getDamage wins, and otherwise having a tag
                                                            // wins only against an untagged equipped piece.
                                                            if (newValue == oldValue) {
                                                                int better = picked.getDamage();
                                                                armorTie: {
                                                                    if (!flag) {
                                                                        if (better <= equipped.getDamage()) {
                                                                            better = picked.hasTag() ? 1 : 0;
                                                                            if (!flag) {
                                                                                if (better == 0) {
                                                                                    better = 0;
                                                                                    break armorTie;
                                                                                }
                                                                                better = equipped.hasTag() ? 1 : 0;
                                                                            }
                                                                            if (!flag) {
                                                                                if (better == 0) {
                                                                                    better = 1;
                                                                                } else {
                                                                                    better = 0;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            better = 1;
                                                                        }
                                                                    }
                                                                }
                                                                replace = better;
                                                                if (!flag) {
                                                                    break armorCompare;
                                                                }
                                                            }
                                                            newValue = newArmor.damageReduceAmount;
                                                            if (!flag) {
                                                                oldValue = oldArmor.damageReduceAmount;
                                                                newValue = newValue > oldValue ? 1 : 0;
                                                            }
                                                        } else {
                                                            newValue = newValue > oldValue ? 1 : 0;
                                                        }
                                                        replace = newValue;
                                                    }
                                                    if (flag) {
                                                        kind = 0;
                                                        replace = kind;
                                                    }
                                                } else {
                                                    kind = 0;
                                                    replace = kind;
                                                }
                                            } else {
                                                kind = 0;
                                                replace = kind;
                                            }
                                        } else {
                                            replace = kind;
                                        }
                                    }
                                }
                                if (replace != 0) {
                                    LivingCreature picker;
                                    pickup: {
                                        if (equipped != null) {
                                            picker = this;
                                            if (flag) {
                                                break pickup;
                                            }
                                            // The displaced item is thrown with a chance of its
                                            // drop chance plus 0.1. The default 0.05 drops 15% of
                                            // the time, and a slot already at 2.0 always drops.
                                            if (picker.random.nextFloat() - 0.1F < equipmentDropChances[slot]) {
                                                entityDropItem(equipped, 0.0F);
                                            }
                                        }
                                        setEquipment(slot, picked);
                                        // 2.0 marks a picked-up slot: dropEquipment then always
                                        // drops it, getExperience skips it, and hasPickedUpItem
                                        // stops despawning.
                                        equipmentDropChances[slot] = 2.0F;
                                        hasPickedUpItem = true;
                                        picker = this;
                                    }
                                    // Collect packets go out before the item entity is killed,
                                    // since onItemPickup ignores entities already dead.
                                    picker.onItemPickup(item, 1);
                                    item.setDead();
                                }
                            } while (!flag);
                        }
                        owner = this;
                        world = owner.world;
                    }
                } else {
                    owner = this;
                    world = owner.world;
                }
            } else {
                owner = this;
                world = owner.world;
            }
        } else {
            owner = this;
            world = owner.world;
        }
        world.profiler.pop();
    }

    /**
     * Only pushable entities within the bounding box widened by 0.2 blocks horizontally are asked
     * to collide with this creature.
     */
    protected void collideWithNearbyEntities() {
        List list = world.getEntitiesWithinBox(this, boundingBox.expand(0.20000000298023224, 0.0, 0.20000000298023224));
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                Entity entity = (Entity) list.get(i);
                if (entity.canBePushed()) {
                    collideWithEntity(entity);
                }
            }
        }
    }

    protected void collideWithEntity(Entity entity) {
        entity.applyEntityCollision(this);
    }

    protected boolean isAIEnabled() {
        return false;
    }

    protected boolean isClientWorld() {
        return !world.clientSide;
    }

    /**
     * By default only a creature with no health left is blocked; onLivingUpdate then clears its
     * movement input.
     */
    protected boolean isMovementBlocked() {
        return health <= 0;
    }

    public boolean isSleeping() {
        return false;
    }

    /**
     * Base upward speed is 0.42, and each jump-boost level adds 0.1, so amplifier 1 gives 0.62.
     * Sprinting also adds 0.2 of horizontal speed in the facing direction. Hook call 97 is
     * notified when hook 9 is active.
     */
    protected void jump() {
        motionY = 0.41999998688697815;
        if (isPotionActive(Potion.jump)) {
            motionY += (double) ((getPotionEffect(Potion.jump).getAmplifier() + 1) * 0.1F);
        }
        if (isSprinting()) {
            float yawRadians = rotationYaw * 0.017453292F;
            motionX -= (double) (MathHelper.sinFast(yawRadians) * 0.2F);
            motionZ += (double) (MathHelper.cosFast(yawRadians) * 0.2F);
        }
        velocityChanged = true;
        if (DebugHooks.isHookActive(9)) {
            DebugHooks.callVoid(97, new Object[]{this});
        }
    }

    protected boolean canDespawn() {
        return true;
    }

    /**
     * Creatures that picked up an item never despawn here. Beyond 128 blocks from the nearest
     * player (16384 is 128 squared), a despawnable creature is removed at once. Beyond 32 blocks
     * with idleTime above 600, there is a 1-in-800 chance per call. Within 32 blocks idleTime
     * resets.
     */
    protected void despawnEntity() {
        if (!hasPickedUpItem) {
            Player player = world.getClosestPlayerToEntity(this, -1.0);
            if (player != null) {
                double dx = player.posX - posX;
                double dy = player.posY - posY;
                double dz = player.posZ - posZ;
                double distanceSq = dx * dx + dy * dy + dz * dz;
                if (canDespawn() && distanceSq > 16384.0) {
                    setDead();
                }
                if (idleTime > 600 && random.nextInt(800) == 0 && distanceSq > 1024.0 && canDespawn()) {
                    setDead();
                } else if (distanceSq < 1024.0) {
                    idleTime = 0;
                }
            }
        }
    }

    /**
     * Targeting runs before the task scheduler, so tasks see this tick's targets; the sight cache
     * is cleared before either runs. Navigation and updateAITick follow, and the jump, move and
     * look helpers apply the results last.
     */
    protected void updateAITasks() {
        idleTime++;
        world.profiler.push(stringTable[26]);
        despawnEntity();
        world.profiler.pop();
        world.profiler.push(stringTable[28]);
        senses.clearCache();
        world.profiler.pop();
        world.profiler.push(stringTable[25]);
        targetTasks.tick();
        world.profiler.pop();
        world.profiler.push(stringTable[31]);
        aiTasks.tick();
        world.profiler.pop();
        world.profiler.push(stringTable[27]);
        navigator.onUpdateNavigation();
        world.profiler.pop();
        world.profiler.push(stringTable[30]);
        updateAITick();
        world.profiler.pop();
        world.profiler.push(stringTable[24]);
        world.profiler.push(stringTable[23]);
        jumpHelper.flush();
        world.profiler.switchSection(stringTable[29]);
        moveHelper.onUpdateMoveHelper();
        world.profiler.switchSection(stringTable[8]);
        lookHelper.onUpdateLook();
        world.profiler.pop();
        world.profiler.pop();
    }

    protected void updateAITick() {}

    /**
     * Wander routine for creatures without AI. Each tick has a 2% chance to pick the nearest
     * player within 8 blocks to stare at for 10 to 29 ticks. With no player found, it picks a
     * random turn rate instead. In water or lava it jumps on 80% of ticks.
     */
    protected void updateEntityActionState() {
        idleTime++;
        despawnEntity();
        moveStrafing = 0.0F;
        moveForward = 0.0F;
        float range = 8.0F;
        if (random.nextFloat() < 0.02F) {
            Player player = world.getClosestPlayerToEntity((Entity) this, (double) range);
            if (player != null) {
                lookTarget = player;
                lookTimer = 10 + random.nextInt(20);
            } else {
                randomYawVelocity = (random.nextFloat() - 0.5F) * 20.0F;
            }
        }
        if (lookTarget != null) {
            faceEntity(lookTarget, 10.0F, getVerticalFaceSpeed());
            // The timer is tested before it is decremented. The stare ends when the timer runs
            // out, the target is dead, or it moves more than 8 blocks away.
            if (lookTimer-- <= 0 || lookTarget.isDead || lookTarget.getDistanceSqToEntity((Entity) this) > range * range) {
                lookTarget = null;
            }
        } else {
            // With no stare target, a new turn rate of up to ±10 degrees per tick is rolled 5% of
            // the time and pitch returns to defaultPitch.
            if (random.nextFloat() < 0.05F) {
                randomYawVelocity = (random.nextFloat() - 0.5F) * 20.0F;
            }
            rotationYaw += randomYawVelocity;
            rotationPitch = defaultPitch;
        }
        boolean inWater = isInWater();
        boolean inLava = isInLava();
        if (inWater || inLava) {
            isJumping = random.nextFloat() < 0.8F;
        }
    }

    /**
     * With the default length 6, a swing yields progress 0, 1/6, ... 5/6 over six ticks and then
     * stops at 0.
     */
    protected void updateArmSwingProgress() {
        int swingEnd = getArmSwingAnimationEnd();
        if (isSwinging) {
            swingTimer++;
            if (swingTimer >= swingEnd) {
                swingTimer = 0;
                isSwinging = false;
            }
        } else {
            swingTimer = 0;
        }
        swingProgress = (float) swingTimer / swingEnd;
    }

    public int getVerticalFaceSpeed() {
        return 40;
    }

    /**
     * Turns toward the entity's eye height (a non-living entity's box centre) by at most
     * maxYawChange and maxPitchChange degrees per call.
     */
    public void faceEntity(Entity entity, float maxYawChange, float maxPitchChange) {
        double dx = entity.posX - posX;
        double dz = entity.posZ - posZ;
        double dy;
        if (entity instanceof LivingCreature) {
            LivingCreature living = (LivingCreature) entity;
            dy = posY + getEyeHeight() - (living.posY + living.getEyeHeight());
        } else {
            dy = (entity.boundingBox.minY + entity.boundingBox.maxY) / 2.0 - (posY + getEyeHeight());
        }
        double horizontal = MathHelper.sqrtDouble(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592653589793) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / 3.141592653589793);
        rotationPitch = -updateRotation(rotationPitch, pitch, maxPitchChange);
        rotationYaw = updateRotation(rotationYaw, yaw, maxYawChange);
    }

    /**
     * Moves by the wrapped difference, capped at maxChange. From 350 toward 10 with a cap of 10,
     * the wrapped difference is 20 and the result is 360.
     */
    public float updateRotation(float current, float target, float maxChange) {
        float delta = MathHelper.wrapDegreesFloat(target - current);
        if (delta > maxChange) {
            delta = maxChange;
        }
        if (delta < -maxChange) {
            delta = -maxChange;
        }
        return current + delta;
    }

    /**
     * A spot is valid only with no entity overlap, no colliding block boxes and isMaterialInBox
     * false for the bounding box.
     */
    public boolean getCanSpawnHere() {
        return world.checkNoEntityCollision(boundingBox) && world.getCollidingBoundingBoxes(boundingBox).isEmpty() && !world.isMaterialInBox(boundingBox);
    }

    /**
     * Falling out of the world deals 4 damage per call; there is no direct kill.
     */
    @Override
    protected void kill() {
        attackEntityFrom(DamageSource.outOfWorld, 4);
    }

    /**
     * A negative difference means the swing wrapped from its end back to 0 and is corrected by
     * adding 1. From 0.9 to 0 at half a tick, the result is 0.95.
     */
    public float getSwingProgress(float partialTicks) {
        float delta = swingProgress - prevSwingProgress;
        if (delta < 0.0F) {
            delta += 1.0F;
        }
        return prevSwingProgress + delta * partialTicks;
    }

    /**
     * 1.0 returns the current position directly; other values blend linearly from the previous
     * tick's position.
     */
    public PathPoint getPosition(float partialTicks) {
        if (partialTicks == 1.0F) {
            return world.getVecPool().obtain(posX, posY, posZ);
        }
        double x = prevPosX + (posX - prevPosX) * partialTicks;
        double y = prevPosY + (posY - prevPosY) * partialTicks;
        double z = prevPosZ + (posZ - prevPosZ) * partialTicks;
        return world.getVecPool().obtain(x, y, z);
    }

    @Override
    public PathPoint getLookVec() {
        return getLook(1.0F);
    }

    /**
     * Converts degrees to radians by π/180. Yaw 0 and pitch 0 give (0, 0, 1), and positive pitch
     * points the vector downward. Values other than 1.0 blend the previous and current angles
     * first.
     */
    public PathPoint getLook(float partialTicks) {
        if (partialTicks == 1.0F) {
            float cosYaw = MathHelper.cosFast(-rotationYaw * 0.017453292F - 3.1415927F);
            float sinYaw = MathHelper.sinFast(-rotationYaw * 0.017453292F - 3.1415927F);
            float cosPitch = -MathHelper.cosFast(-rotationPitch * 0.017453292F);
            float sinPitch = MathHelper.sinFast(-rotationPitch * 0.017453292F);
            return world.getVecPool().obtain(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
        }
        float pitch = prevRotationPitch + (rotationPitch - prevRotationPitch) * partialTicks;
        float yaw = prevRotationYaw + (rotationYaw - prevRotationYaw) * partialTicks;
        float cosYaw = MathHelper.cosFast(-yaw * 0.017453292F - 3.1415927F);
        float sinYaw = MathHelper.sinFast(-yaw * 0.017453292F - 3.1415927F);
        float cosPitch = -MathHelper.cosFast(-pitch * 0.017453292F);
        float sinPitch = MathHelper.sinFast(-pitch * 0.017453292F);
        return world.getVecPool().obtain(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
    }

    public float getRenderSizeModifier() {
        return 1.0F;
    }

    /**
     * Traces blocks from the blended position along the look direction for the given distance.
     */
    public PathTarget rayTrace(double distance, float partialTicks) {
        PathPoint start = getPosition(partialTicks);
        PathPoint look = getLook(partialTicks);
        PathPoint end = start.add(look.xCoord * distance, look.yCoord * distance, look.zCoord * distance);
        return world.rayTraceBlocks(start, end);
    }

    public int getMaxSpawnedInChunk() {
        return 4;
    }

    /**
     * Statuses 2 and 3 are the bytes attackEntityFrom and onDeath pass to
     * world.setAnimalsAndRaining. 2 replays the hurt animation, sound and immunity window, then
     * makes a zero-damage generic call. 3 plays the death sound, zeroes health and runs onDeath.
     * Other statuses go to the parent.
     */
    @Override
    public void handleHealthUpdate(byte status) {
        if (status == 2) {
            limbSwingAmount = 1.5F;
            hurtResistantTime = maxHurtResistantTime;
            maxHurtTime = 10;
            hurtTime = 10;
            hurtDirection = 0.0F;
            playSound(getHurtSound(), getSoundVolume(), (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
            attackEntityFrom(DamageSource.generic, 0);
        } else if (status == 3) {
            playSound(getDeathSound(), getSoundVolume(), (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
            health = 0;
            onDeath(DamageSource.generic);
        } else {
            super.handleHealthUpdate(status);
        }
    }

    public boolean isBlocking() {
        return false;
    }

    public int getItemIcon(ItemStack stack, int pass) {
        return stack.getIconIndex();
    }

    /**
     * Ticks every effect. On the server, expired ones are removed with their callback. The watcher
     * state is republished when the set changed, and coloured particles are emitted from watcher
     * slots 8 and 9.
     */
    protected void updatePotionEffects() {
        Iterator iterator = activePotions.keySet().iterator();
        while (iterator.hasNext()) {
            Integer potionId = (Integer) iterator.next();
            PotionEffect effect = (PotionEffect) activePotions.get(potionId);
            // An effect whose onUpdate returns false has ended, but only the server removes it;
            // clients keep it until removePotionEffectClient.
            if (!effect.onUpdate(this)) {
                if (!world.clientSide) {
                    iterator.remove();
                    onFinishedPotionEffect(effect);
                }
                continue;
            }
            // Whenever the remaining duration is a multiple of 600 ticks, the watcher state is
            // marked for republishing.
            if (effect.getDuration() % 600 == 0) {
                onChangedPotionEffect(effect);
            }
        }
        if (potionsNeedUpdate) {
            if (!world.clientSide) {
                // No effects clear colour, the ambient flag and invisibility. Otherwise the mixed
                // colour and ambient flag are published, and invisibility follows the invisibility
                // effect.
                if (activePotions.isEmpty()) {
                    dataWatcher.updateObject(9, Byte.valueOf((byte) 0));
                    dataWatcher.updateObject(8, Integer.valueOf(0));
                    setInvisible(false);
                } else {
                    int color = PotionHelper.calcPotionLiquidColor(activePotions.values());
                    dataWatcher.updateObject(9, Byte.valueOf((byte) (PotionHelper.hasAmbientEffect(activePotions.values()) ? 1 : 0)));
                    dataWatcher.updateObject(8, Integer.valueOf(color));
                    setInvisible(isPotionIdActive(Potion.invisibility.id));
                }
            }
            potionsNeedUpdate = false;
        }
        int color = dataWatcher.getWatchableObjectInt(8);
        boolean ambient = dataWatcher.getWatchableObjectByte(9) > 0;
        if (color > 0) {
            boolean spawnParticle;
            // A visible creature emits on about half the ticks, an invisible one on 1 in 15.
            // Ambient effects keep only 1 in 5 of those.
            if (!isInvisible()) {
                spawnParticle = random.nextBoolean();
            } else {
                spawnParticle = random.nextInt(15) == 0;
            }
            if (ambient) {
                spawnParticle &= random.nextInt(5) == 0;
            }
            if (spawnParticle && color > 0) {
                // The colour 0xRRGGBB becomes three fractions passed as the particle's velocity
                // arguments: 0x336699 gives 0.2, 0.4 and 0.6.
                world.spawnParticleAt(ambient ? stringTable[12] : stringTable[11], posX + (random.nextDouble() - 0.5) * width, posY + random.nextDouble() * height - yOffset,
                        posZ + (random.nextDouble() - 0.5) * width, (color >> 16 & 0xff) / 255.0, (color >> 8 & 0xff) / 255.0,
                        (color >> 0 & 0xff) / 255.0);
            }
        }
    }

    /**
     * Only the server removes effects, each with its finish callback; on the client the map is
     * left as it is.
     */
    public void clearActivePotions() {
        Iterator iterator = activePotions.keySet().iterator();
        while (iterator.hasNext()) {
            Integer potionId = (Integer) iterator.next();
            PotionEffect effect = (PotionEffect) activePotions.get(potionId);
            if (!world.clientSide) {
                iterator.remove();
                onFinishedPotionEffect(effect);
            }
        }
    }

    public Collection getActivePotionEffects() {
        return activePotions.values();
    }

    public boolean isPotionIdActive(int potionId) {
        return activePotions.containsKey(potionId);
    }

    public boolean isPotionActive(Potion potion) {
        return activePotions.containsKey(potion.id);
    }

    public PotionEffect getPotionEffect(Potion potion) {
        return (PotionEffect) activePotions.get(potion.id);
    }

    /**
     * Inapplicable effects are ignored. An effect with an id already present is merged into the
     * stored one through combine; otherwise it is stored as given. Both paths mark the watcher
     * state for republishing.
     */
    public void addPotionEffect(PotionEffect effect) {
        if (isPotionApplicable(effect)) {
            if (activePotions.containsKey(effect.getEffectId())) {
                ((PotionEffect) activePotions.get(effect.getEffectId())).combine(effect);
                onChangedPotionEffect((PotionEffect) activePotions.get(Integer.valueOf(effect.getEffectId())));
            } else {
                activePotions.put(effect.getEffectId(), effect);
                onNewPotionEffect(effect);
            }
        }
    }

    /**
     * Undead creatures reject regeneration and poison; all other effects are accepted.
     */
    public boolean isPotionApplicable(PotionEffect effect) {
        if (getCreatureAttribute() == Difficulty.UNDEAD) {
            int potionId = effect.getEffectId();
            if (potionId == Potion.regeneration.id || potionId == Potion.poison.id) {
                return false;
            }
        }
        return true;
    }

    public boolean isEntityUndead() {
        return getCreatureAttribute() == Difficulty.UNDEAD;
    }

    /**
     * Removes without calling onFinishedPotionEffect, so the watcher state is not marked for
     * republishing.
     */
    public void removePotionEffectClient(int potionId) {
        activePotions.remove(Integer.valueOf(potionId));
    }

    public void removePotionEffect(int potionId) {
        PotionEffect effect = (PotionEffect) activePotions.remove(Integer.valueOf(potionId));
        if (effect != null) {
            onFinishedPotionEffect(effect);
        }
    }

    protected void onNewPotionEffect(PotionEffect effect) {
        potionsNeedUpdate = true;
    }

    protected void onChangedPotionEffect(PotionEffect effect) {
        potionsNeedUpdate = true;
    }

    protected void onFinishedPotionEffect(PotionEffect effect) {
        potionsNeedUpdate = true;
    }

    /**
     * Speed adds 20% per level and slowness removes 15% per level, and the two multiply. Speed at
     * amplifier 0 gives 1.2; with slowness at amplifier 0 as well, 1.2 × 0.85 = 1.02.
     */
    public float getSpeedModifier() {
        float modifier = 1.0F;
        if (isPotionActive(Potion.moveSpeed)) {
            modifier *= 1.0F + 0.2F * (getPotionEffect(Potion.moveSpeed).getAmplifier() + 1);
        }
        if (isPotionActive(Potion.moveSlowdown)) {
            modifier *= 1.0F - 0.15F * (getPotionEffect(Potion.moveSlowdown).getAmplifier() + 1);
        }
        return modifier;
    }

    public void setPositionAndUpdate(double x, double y, double z) {
        setLocationAndAngles(x, y, z, rotationYaw, rotationPitch);
    }

    public boolean isChild() {
        return false;
    }

    public Difficulty getCreatureAttribute() {
        return Difficulty.DEFAULT;
    }

    public void renderBrokenItemStack(ItemStack stack) {
        playSound(stringTable[36], 0.8F, 0.8F + world.random.nextFloat() * 0.4F);
        for (int i = 0; i < 5; i++) {
            PathPoint velocity = world.getVecPool().obtain((random.nextFloat() - 0.5) * 0.1, Math.random() * 0.1 + 0.1, 0.0);
            velocity.rotatePitch(-rotationPitch * 3.1415927F / 180.0F);
            velocity.rotateYaw(-rotationYaw * 3.1415927F / 180.0F);
            PathPoint offset = world.getVecPool().obtain((random.nextFloat() - 0.5) * 0.3, -random.nextFloat() * 0.6 - 0.3, 0.6);
            offset.rotatePitch(-rotationPitch * 3.1415927F / 180.0F);
            offset.rotateYaw(-rotationYaw * 3.1415927F / 180.0F);
            PathPoint position = offset.add(posX, posY + getEyeHeight(), posZ);
            world.spawnParticleAt(stringTable[37] + stack.getItem().itemId, position.xCoord, position.yCoord, position.zCoord, velocity.xCoord, velocity.yCoord + 0.05, velocity.zCoord);
        }
    }

    /**
     * Server only: removes, with their finish callback, every effect for which DebugHooks.invoke
     * with call 130 and the stack returns true.
     */
    public void curePotionEffects(ItemStack stack) {
        Iterator iterator = activePotions.keySet().iterator();
        if (!world.clientSide) {
            while (iterator.hasNext()) {
                Integer potionId = (Integer) iterator.next();
                PotionEffect effect = (PotionEffect) activePotions.get(potionId);
                if (DebugHooks.invoke(effect, 130, new Object[]{stack})) {
                    iterator.remove();
                    onFinishedPotionEffect(effect);
                }
            }
        }
    }

    public boolean isRideableBy(Player player) {
        return this instanceof Pig;
    }

    /**
     * Without a last attacker, the answer is 3. Otherwise it is health minus a third of max
     * health, minus 4 for each step spawnRadius is below 3, floored at 0, plus 3. With health 20
     * of 20 and spawnRadius 2: 13 − 4 = 9, giving 12.
     */
    @Override
    public int getMaxSafePointTries() {
        if (getLastAttacker() == null) {
            return 3;
        }
        int tries = (int) (health - getMaxHealth() * 0.33F) - (3 - world.spawnRadius) * 4;
        if (tries < 0) {
            tries = 0;
        }
        return tries + 3;
    }

    public ItemStack getHeldItem() {
        return equipment[0];
    }

    public ItemStack getEquipment(int slot) {
        return equipment[slot];
    }

    /**
     * Armor indexes start at 0 for slot 1 (feet), so getArmor(3) reads slot 4.
     */
    public ItemStack getArmor(int slot) {
        return equipment[slot + 1];
    }

    @Override
    public void setEquipment(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }

    @Override
    public ItemStack[] getInventory() {
        return equipment;
    }

    /**
     * A slot drops when the killer was a player or its chance exceeds 1.0, and nextFloat minus
     * 0.01 per looting level falls below its chance. Guaranteed slots always pass; looting 3 turns
     * a 0.05 chance into 0.08.
     */
    protected void dropEquipment(boolean playerKill, int looting) {
        for (int i = 0; i < getInventory().length; i++) {
            ItemStack stack = getEquipment(i);
            boolean guaranteed = equipmentDropChances[i] > 1.0F;
            if (stack != null && (playerKill || guaranteed) && random.nextFloat() - looting * 0.01F < equipmentDropChances[i]) {
                if (!guaranteed && stack.isDamageable()) {
                    int maxDamage = Math.max(stack.getMaxStackSize() - 25, 1);
                    int damage = stack.getMaxStackSize() - random.nextInt(random.nextInt(maxDamage) + 1);
                    if (damage > maxDamage) {
                        damage = maxDamage;
                    }
                    if (damage < 1) {
                        damage = 1;
                    }
                    stack.setDamage(damage);
                }
                entityDropItem(stack, 0.0F);
            }
        }
    }

    /**
     * Tier starts at 0 or 1 and gains 1 on each of three 10% rolls, ending between 0 and 4. Slots
     * are filled from the head down. The head is always tried, and before each lower slot there is
     * a chance (0.1 at spawnRadius 3, else 0.25) to stop. Occupied slots are kept.
     */
    protected void addRandomArmor() {
        if (random.nextFloat() < equipmentSpawnChances[world.spawnRadius]) {
            int tier = random.nextInt(2);
            float stopChance = world.spawnRadius == 3 ? 0.1F : 0.25F;
            if (random.nextFloat() < 0.1F) {
                tier++;
            }
            if (random.nextFloat() < 0.1F) {
                tier++;
            }
            if (random.nextFloat() < 0.1F) {
                tier++;
            }
            for (int i = 3; i >= 0; i--) {
                ItemStack stack = getArmor(i);
                if (i < 3 && random.nextFloat() < stopChance) {
                    return;
                }
                if (stack == null) {
                    Item item = getArmorItem(i + 1, tier);
                    if (item != null) {
                        setEquipment(i + 1, new ItemStack(item));
                    }
                }
            }
        }
    }

    /**
     * For item, arrow and experience-orb entities that are still alive, the server sends a
     * CollectPacket naming the collected entity and this collector through the tracker.
     */
    public void onItemPickup(Entity entity, int count) {
        if (!entity.isDead && !world.clientSide) {
            EntityTracker tracker = ((WorldState) world).getEntityTracker();
            if (entity instanceof EntityItem) {
                tracker.removePlayer(entity, new CollectPacket(entity.entityId, entityId));
            }
            if (entity instanceof EntityArrow) {
                tracker.removePlayer(entity, new CollectPacket(entity.entityId, entityId));
            }
            if (entity instanceof EntityXPOrb) {
                tracker.removePlayer(entity, new CollectPacket(entity.entityId, entityId));
            }
        }
    }

    /**
     * Pumpkins and skulls go to the head slot. Armor maps its armorType 0 to 3 onto slots 4 to 1.
     * Everything else, including armor with another type, goes to slot 0.
     */
    public static int getArmorSlot(ItemStack stack) {
        if (stack.itemId != Block.PumpkinBlock.id && stack.itemId != Item.skull.itemId) {
            if (stack.getItem() instanceof ItemArmor) {
                switch (((ItemArmor) stack.getItem()).armorType) {
                    case 0:
                        return 4;
                    case 1:
                        return 3;
                    case 2:
                        return 2;
                    case 3:
                        return 1;
                    default:
                        break;
                }
            }
            return 0;
        }
        return 4;
    }

    /**
     * Tiers 0 to 4 run from leather through gold, chain and iron to diamond. An out-of-range tier
     * falls through the later cases without a match and ends with null, as does any slot outside 1
     * to 4.
     */
    public static Item getArmorItem(int slot, int tier) {
        switch (slot) {
            case 4:
                if (tier == 0) {
                    return Item.leatherHelmet;
                }
                if (tier == 1) {
                    return Item.goldHelmet;
                }
                if (tier == 2) {
                    return Item.chainHelmet;
                }
                if (tier == 3) {
                    return Item.ironHelmet;
                }
                if (tier == 4) {
                    return Item.diamondHelmet;
                }
            case 3:
                if (tier == 0) {
                    return Item.leatherChestplate;
                }
                if (tier == 1) {
                    return Item.goldChestplate;
                }
                if (tier == 2) {
                    return Item.chainChestplate;
                }
                if (tier == 3) {
                    return Item.ironChestplate;
                }
                if (tier == 4) {
                    return Item.diamondChestplate;
                }
            case 2:
                if (tier == 0) {
                    return Item.leatherLeggings;
                }
                if (tier == 1) {
                    return Item.goldLeggings;
                }
                if (tier == 2) {
                    return Item.chainLeggings;
                }
                if (tier == 3) {
                    return Item.ironLeggings;
                }
                if (tier == 4) {
                    return Item.diamondLeggings;
                }
            case 1:
                if (tier == 0) {
                    return Item.leatherBoots;
                }
                if (tier == 1) {
                    return Item.goldBoots;
                }
                if (tier == 2) {
                    return Item.chainBoots;
                }
                if (tier == 3) {
                    return Item.ironBoots;
                }
                if (tier == 4) {
                    return Item.diamondBoots;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Enchantment level is 5 plus spawnRadius times 0 to 5. At spawnRadius 2 this gives 5 to 15,
     * and at spawnRadius 0 always 5.
     */
    protected void enchantEquipment() {
        if (getHeldItem() != null && random.nextFloat() < weaponDropChances[world.spawnRadius]) {
            EnchantmentHelper.enchantItem(random, getHeldItem(), 5 + world.spawnRadius * random.nextInt(6));
        }
        for (int i = 0; i < 4; i++) {
            ItemStack stack = getArmor(i);
            if (stack != null && random.nextFloat() < armorDropChances[world.spawnRadius]) {
                EnchantmentHelper.enchantItem(random, stack, 5 + world.spawnRadius * random.nextInt(6));
            }
        }
    }

    public void initCreature() {}

    /**
     * Base swing length is 6 ticks. Haste shortens it by 1 per level, so amplifier 0 gives 5.
     * Mining fatigue lengthens it by 2 per level, so amplifier 0 gives 8. Haste wins if both are
     * active.
     */
    private int getArmSwingAnimationEnd() {
        return isPotionActive(Potion.digSpeed) ? 6 - (1 + getPotionEffect(Potion.digSpeed).getAmplifier()) * 1
                : isPotionActive(Potion.digSlowdown) ? 6 + (1 + getPotionEffect(Potion.digSlowdown).getAmplifier()) * 2 : 6;
    }

    /**
     * A new swing starts when none is running or the current one is past its midpoint (tick 3 of
     * 6), and is announced to trackers when the world is a WorldState.
     */
    public void swingItem() {
        if (!isSwinging || swingTimer >= getArmSwingAnimationEnd() / 2 || swingTimer < 0) {
            swingTimer = -1;
            isSwinging = true;
            if (world instanceof WorldState) {
                ((WorldState) world).getEntityTracker().removePlayer(this, new IntBytePacket(this, 1));
            }
        }
    }

    public boolean isSpecialEntity() {
        return false;
    }

    /**
     * The count travels in watcher slot 10 as a byte, so values above 127 wrap when stored.
     */
    public final int getArrowsInBody() {
        return dataWatcher.getWatchableObjectByte(10);
    }

    public final void setArrowsInBody(int count) {
        dataWatcher.updateObject(10, Byte.valueOf((byte) count));
    }
}
