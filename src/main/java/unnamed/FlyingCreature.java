/*
 * A small flying mob that switches between resting still under a solid block and flying toward
 * randomly chosen nearby points. The resting state is bit 1 of the byte in data-watcher slot 16.
 * entityInit registers that slot, the NBT read and write methods save and restore it, and the
 * getters and setters read and change it. Each tick, updateAITasks decides when to wake or perch
 * and steers the flight, while onUpdate either pins a resting body in place or damps vertical
 * motion. Spawning is limited to dark places below height 63, with looser light rules in a
 * late-October window.
 */
package unnamed;

import java.util.Calendar;

public class FlyingCreature extends AbstractCreature {
    /**
     * Five strings decoded once by the static block: index 2 is the entity name, 0, 1 and 4 are
     * sound names, and 3 is the NBT key for the flag byte.
     */
    private static final String[] lookupStrings;

    static {
        final String[] strings = new String[5];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        strings[3] = decode("");
        strings[4] = decode("");
        lookupStrings = strings;
    }

    // Undoes the five-byte rotating XOR applied to the string table.
    private static String decode(final String encoded) {
        // Each char is XORed with a key picked by its position mod 5 (index 7 uses key 118), so
        // running decode twice gives back the input; interning lets equal results share one
        // instance.
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 1;
                    break;
                default:
                    key = 76;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Current flight goal; it is null until first chosen and is reset when it stops being air or
     * drops below y 1.
     */
    private BlockPos targetPos;

    public FlyingCreature(final World world) {
        super(world);
        this.entityName = lookupStrings[2];
        // Gives a body 0.5 wide and 0.9 tall; a new creature starts out resting.
        this.setSize(0.5F, 0.9F);
        this.setResting(true);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 starts as 0, and only bit 1 (resting) is read by this class.
        this.dataWatcher.addObject(16, new Byte((byte) 0));
    }

    @Override
    public boolean doesEntityNotTriggerPressurePlate() {
        return true;
    }

    @Override
    public boolean attackEntityFrom(final DamageSource damageSource, final int n) {
        if (isInvulnerable()) {
            return false;
        } else {
            // Only the server side wakes the creature on a hit; clients see the change through the
            // watcher sync.
            if (!world.clientSide && this.isResting()) {
                this.setResting(false);
            }
            return super.attackEntityFrom(damageSource, n);
        }
    }

    @Override
    public int getMaxHealth() {
        return 6;
    }

    public boolean isResting() {
        return (this.dataWatcher.getWatchableObjectByte(16) & 1) != 0;
    }

    public void setResting(final boolean flag) {
        final byte flags = this.dataWatcher.getWatchableObjectByte(16);
        if (flag) {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(flags | 1)));
        } else {
            // The mask -2 is all ones except the lowest bit, so only the resting bit clears, e.g.
            // 3 becomes 2.
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)(flags & -2)));
        }

    }

    @Override
    protected String getLivingSound() {
        // A resting creature stays silent three times in four; an awake one returns its sound
        // every time.
        return this.isResting() && this.random.nextInt(4) != 0 ? null : lookupStrings[1];
    }

    @Override
    protected String getHurtSound() {
        return lookupStrings[0];
    }

    @Override
    protected String getDeathSound() {
        return lookupStrings[4];
    }

    /**
     * Empty collision overrides, together with canBePushed returning false, mean it neither shoves
     * nor is shoved by neighbours.
     */
    @Override
    protected void collideWithNearbyEntities() {}

    @Override
    protected void collideWithEntity(final Entity entity) {}

    @Override
    protected float getSoundVolume() {
        return 0.1F;
    }

    @Override
    public boolean canBePushed() {
        return false;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    /**
     * Empty fall hooks mean falls are never tracked or damaged.
     */
    @Override
    protected void fall(final float distance) {}

    @Override
    protected void updateFallState(final double distance, final boolean flag) {}

    @Override
    protected boolean isAIEnabled() {
        return true;
    }

    @Override
    protected float getSoundPitch() {
        // Pitch is 5% below the parent's.
        return super.getSoundPitch() * 0.95F;
    }

    @Override
    protected void updateAITasks() {
        super.updateAITasks();
        // While resting the creature does not move; it only checks whether to wake up.
        if (this.isResting()) {
            // flag drops to false once the block above is no longer solid, so the later checks are
            // skipped and the wake-up event fires at most once per tick.
            boolean flag = true;
            if (!this.world.isSolidBlock(MathHelper.floorDouble(this.posX), (int)this.posY + 1, MathHelper.floorDouble(this.posZ))) {
                flag = false;
                this.setResting(false);
                this.world.playEvent(null, 1015, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
            }

            // About one tick in 200, the resting creature turns its head to a random yaw from 0 to
            // 359.
            if (flag && this.random.nextInt(200) == 0) {
                this.rotationYawHead = this.random.nextInt(360);
            }

            // A player within 4 blocks wakes it.
            if (flag && this.world.getClosestPlayerToEntity(this, 4.0D) != null) {
                this.setResting(false);
                this.world.playEvent(null, 1015, (int)this.posX, (int)this.posY, (int)this.posZ, 0);
            }
            // Returning here skips all flight steering while resting.
            return;
        }

        if (this.targetPos != null && (!this.world.isAirAt(this.targetPos.x, this.targetPos.y, this.targetPos.z) || this.targetPos.y < 1)) {
            this.targetPos = null;
        }

        // A new goal is picked if there is none, on a 1 in 30 chance, or once within 2 blocks
        // (squared distance under 4); offsets are -6..6 on x and z and -2..3 on y.
        if (this.targetPos == null || this.random.nextInt(30) == 0 || this.targetPos.getDistanceSquared((int)this.posX, (int)this.posY, (int)this.posZ) < 4.0F) {
            this.targetPos = new BlockPos((int)this.posX + this.random.nextInt(7) - this.random.nextInt(7), (int)this.posY + this.random.nextInt(6) - 2, (int)this.posZ + this.random.nextInt(7) - this.random.nextInt(7));
        }

        // Aims at the block's horizontal centre and 0.1 above its floor.
        final double dx = this.targetPos.x + 0.5D - this.posX;
        final double dy = this.targetPos.y + 0.1D - this.posY;
        final double dz = this.targetPos.z + 0.5D - this.posZ;
        // Each axis moves 10% of the way toward a signed top speed (0.5 horizontally, 0.7
        // vertically), e.g. motionX 0 with a target ahead becomes 0.05; a zero offset pulls that
        // axis toward 0.
        this.motionX += (Math.signum(dx) * 0.5D - this.motionX) * 0.10000000149011612D;
        this.motionY += (Math.signum(dy) * 0.699999988079071D - this.motionY) * 0.10000000149011612D;
        this.motionZ += (Math.signum(dz) * 0.5D - this.motionZ) * 0.10000000149011612D;
        // Converts the velocity heading to degrees, minus 90; wrapping keeps the difference in
        // -180..180 so the full turn is applied the short way in one tick.
        final float targetYaw = (float)(Math.atan2(this.motionZ, this.motionX) * 180.0D / 3.1415927410125732D) - 90.0F;
        final float yawDelta = MathHelper.wrapDegreesFloat(targetYaw - this.rotationYaw);
        this.moveForward = 0.5F;
        this.rotationYaw += yawDelta;
        // About one tick in 100, it perches if a solid block is directly above.
        if (this.random.nextInt(100) == 0 && this.world.isSolidBlock(MathHelper.floorDouble(this.posX), (int)this.posY + 1, MathHelper.floorDouble(this.posZ))) {
            this.setResting(true);
        }

    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.isResting()) {
            this.motionX = this.motionY = this.motionZ = 0.0D;
            // Fixes posY each tick to floor(posY) + 1 - yOffset, e.g. 64.3 with yOffset 0.2 gives
            // 64.8.
            this.posY = MathHelper.floorDouble(this.posY) + 1.0D - this.yOffset;
        } else {
            // In flight, vertical speed keeps 60% each tick.
            this.motionY *= 0.6000000238418579D;
        }

    }

    @Override
    public void onSpawned() {}

    @Override
    public void readEntityFromNBT(final NBTTagCompound nbttagcompound) {
        super.readEntityFromNBT(nbttagcompound);
        // The whole byte is restored, not only the resting bit, under the same key
        // writeEntityToNBT uses.
        this.dataWatcher.updateObject(16, Byte.valueOf(nbttagcompound.getByte(lookupStrings[3])));
    }

    @Override
    public void writeEntityToNBT(final NBTTagCompound nbttagcompound) {
        super.writeEntityToNBT(nbttagcompound);
        nbttagcompound.setByte(lookupStrings[3], this.dataWatcher.getWatchableObjectByte(16));
    }

    @Override
    public boolean getCanSpawnHere() {
        final int blockY = MathHelper.floorDouble(this.boundingBox.minY);
        // Any spot at block height 63 or above is rejected outright.
        if (blockY >= 63) {
            return false;
        } else {
            final int blockX = MathHelper.floorDouble(this.posX);
            final int blockZ = MathHelper.floorDouble(this.posZ);
            final int lightLevel = this.world.getLightValue(blockX, blockY, blockZ);
            int chance = 4;
            final Calendar calendar = this.world.getCalendar();
            // From October 20th to November 3rd brighter places are allowed as well.
            if ((calendar.get(2) + 1 != 10 || calendar.get(5) < 20) && (calendar.get(2) + 1 != 11 || calendar.get(5) > 3)) {
                if (this.random.nextBoolean()) {
                    return false;
                }
            } else {
                chance = 7;
            }

            // Light must not exceed a roll of 0..chance-1: normally at most 3, inside the window
            // at most 6, so light 5 passes only in the window on a roll of 5 or 6.
            if (lightLevel > this.random.nextInt(chance)) {
                return false;
            } else {
                return super.getCanSpawnHere();
            }
        }
    }
}
