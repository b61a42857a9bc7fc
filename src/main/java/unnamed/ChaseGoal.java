/*
 * Lets a player riding this creature steer it. On each updateTask call the task turns the creature
 * toward the rider's facing, ramps its speed toward maxSpeed, and adds a sine-shaped boost while
 * one is active. It also queues a jump when a one-block step lies ahead. Now and then it wears
 * down a carrot on a stick in the rider's hand. startExecuting zeroes the speed, activate begins a
 * boost, and resetTask clears both, so the ramp always restarts from standstill.
 */
package unnamed;

public class ChaseGoal extends EntityAIBase {
    private final LivingCreature entity;
    private final float maxSpeed;
    private float currentSpeed = 0.0F;
    private boolean active = false;
    private int boostTime = 0;
    private int boostDuration = 0;

    public ChaseGoal(LivingCreature entity, float maxSpeed) {
        this.entity = entity;
        this.maxSpeed = maxSpeed;
        // 7 is binary 111, which claims the three lowest mutex bits for this task.
        this.setMutexBits(7);
    }

    /**
     * Starts executing the task
     */
    @Override
    public void startExecuting() {
        this.currentSpeed = 0.0F;
    }

    /**
     * Resets the task
     */
    @Override
    public void resetTask() {
        // Reset the chasing engine
        this.active = false;
        this.currentSpeed = 0.0F;
    }

    /**
     * Returns whether the task should begin execution.
     */
    @Override
    public boolean shouldExecute() {
        return this.entity.isEntityAlive()
                && this.entity.riddenByEntity != null
                && this.entity.riddenByEntity instanceof Player
                && (this.active || this.entity.canBeSteered());
    }

    /**
     * Updates the task
     */
    @Override
    public void updateTask() {
        Player player = (Player) this.entity.riddenByEntity;
        PathfindingMob mob = (PathfindingMob) this.entity;
        float yawChange = MathHelper.wrapDegreesFloat(player.rotationYaw - this.entity.rotationYaw);

        // Turns halfway toward the rider's yaw, capped at 5 degrees per tick; a 30 degree
        // difference gives 15, which is cut to 5.
        yawChange *= 0.5F;

        if (yawChange > 5.0F) {
            yawChange = 5.0F;
        }

        if (yawChange < -5.0F) {
            yawChange = -5.0F;
        }

        this.entity.rotationYaw = MathHelper.wrapDegreesFloat(this.entity.rotationYaw + yawChange);

        // Closes 1% of the remaining gap each tick, so speed only approaches maxSpeed; with
        // maxSpeed 0.3 the first tick from 0 adds 0.003.
        if (this.currentSpeed < this.maxSpeed) {
            this.currentSpeed += (this.maxSpeed - this.currentSpeed) * 0.01F;
        }

        if (this.currentSpeed > this.maxSpeed) {
            this.currentSpeed = this.maxSpeed;
        }

        int blockX = MathHelper.floorDouble(this.entity.posX);
        int blockY = MathHelper.floorDouble(this.entity.posY);
        int blockZ = MathHelper.floorDouble(this.entity.posZ);
        float speed = this.currentSpeed;

        if (this.active) {
            // boostTime is compared before it is incremented, so the tick that ends the boost
            // still applies it.
            if (this.boostTime++ > this.boostDuration) {
                this.active = false;
            }

            // The boost follows a sine curve over its duration
            float boostProgress = (float) this.boostTime / this.boostDuration;
            // Over progress p from 0 to 1 this scales speed by 1 + 1.15·sin(πp), peaking at 2.15
            // times halfway through.
            speed += speed * 1.15F * MathHelper.sinFast(boostProgress * 3.1415927F);
        }

        // Friction is 0.91 in the air, 0.546 on ground with block id 0 below, and otherwise the
        // slipperiness of the block below times 0.91.
        float friction = 0.91F;
        float acceleration;

        if (this.entity.onGround) {
            friction = 0.54600006F;
            int blockId = this.entity.world.getBlockId(MathHelper.floorFloat(blockX), MathHelper.floorFloat(blockY) - 1, MathHelper.floorFloat(blockZ));

            if (blockId > 0) {
                friction = Block.BLOCKS_BY_ID[blockId].slipperiness * 0.91F;
            }
        }

        // Dividing by friction cubed raises acceleration on grippier ground; 0.546 cubed is about
        // 0.16277, so this default gives an acceleration of about 1.
        acceleration = 0.16277136F / (friction * friction * friction);
        float sinYaw = MathHelper.sinFast(mob.rotationYaw * 3.1415927F / 180.0F);
        float cosYaw = MathHelper.cosFast(mob.rotationYaw * 3.1415927F / 180.0F);
        float moveFactor = mob.getAIMoveSpeed() * acceleration;
        // For speed up to 1, moveAmount is getAIMoveSpeed·acceleration·speed; above 1 the division
        // cancels speed, so moveAmount stays at getAIMoveSpeed·acceleration.
        float speedDivisor = Math.max(speed, 1.0F);
        moveFactor /= speedDivisor;
        float moveAmount = speed * moveFactor;
        float offsetX = -(moveAmount * sinYaw);
        float offsetZ = moveAmount * cosYaw;

        // Keeps only the dominant axis and pushes it out by half the width, so the probe lands
        // past the creature's edge on that axis.
        if (MathHelper.absFloat(offsetX) > MathHelper.absFloat(offsetZ)) {
            if (offsetX < 0.0F) {
                offsetX -= this.entity.width / 2.0F;
            }

            if (offsetX > 0.0F) {
                offsetX += this.entity.width / 2.0F;
            }

            offsetZ = 0.0F;
        } else {
            if (offsetZ < 0.0F) {
                offsetZ -= this.entity.width / 2.0F;
            }

            if (offsetZ > 0.0F) {
                offsetZ += this.entity.width / 2.0F;
            }

            offsetX = 0.0F;
        }

        int targetX = MathHelper.floorDouble(this.entity.posX + offsetX);
        int targetZ = MathHelper.floorDouble(this.entity.posZ + offsetZ);

        // The probe size covers the creature's width plus one, and its height plus the rider's
        // height plus one, each rounded down.
        Position3i size = new Position3i(MathHelper.floorFloat(this.entity.width + 1.0F),
                MathHelper.floorFloat(this.entity.height + player.height + 1.0F),
                MathHelper.floorFloat(this.entity.width + 1.0F));

        // Check the position ahead, then the same column and the position ahead one block higher
        if (blockX != targetX || blockZ != targetZ) {
            int passability = PathFinder.getPassability(this.entity, targetX, blockY, targetZ, size, false, false, true);

            // A jump is queued only if the probe ahead returns 0 while the probes one block up, in
            // this column and ahead, both return 1.
            if (passability == 0) {
                passability = PathFinder.getPassability(this.entity, blockX, blockY + 1, blockZ, size, false, false, true);

                if (passability == 1) {
                    passability = PathFinder.getPassability(this.entity, targetX, blockY + 1, targetZ, size, false, false, true);

                    if (passability == 1) {
                        mob.getJumpHelper().markPending();
                    }
                }
            }
        }

        // Outside creative mode, at half maxSpeed or more and with no boost running, each tick has
        // a 0.6% chance to cost one point of durability.
        if (!player.abilities.isCreativeMode
                && this.currentSpeed >= this.maxSpeed * 0.5F
                && this.entity.getRandom().nextFloat() < 0.006F
                && !this.active) {
            ItemStack heldItem = player.getHeldItem();

            if (heldItem != null && heldItem.itemId == Item.carrotOnAStick.itemId) {
                heldItem.damageItem(1, player);

                // An emptied stack becomes a fishing rod in the same slot, keeping the old stack's
                // tag.
                if (heldItem.count == 0) {
                    ItemStack replacement = new ItemStack(Item.fishingRod);
                    replacement.setTag(heldItem.tag);
                    player.inventory.mainInventory[player.inventory.currentItem] = replacement;
                }
            }
        }

        // Moves with the speed computed above, which may include the boost, in the direction of
        // the yaw just set.
        this.entity.moveEntityWithHeading(0.0F, speed);
    }

    public boolean isActive() {
        return this.active;
    }

    public void activate() {
        this.active = true;
        this.boostTime = 0;
        // nextInt(841) gives 0 to 840, so a boost lasts 140 to 980 updateTask calls.
        this.boostDuration = this.entity.getRandom().nextInt(841) + 140;
    }

    public boolean shouldContinueExecuting() {
        // True only while no boost is active and currentSpeed is above 30% of maxSpeed.
        return !this.isActive() && this.currentSpeed > this.maxSpeed * 0.3F;
    }
}
