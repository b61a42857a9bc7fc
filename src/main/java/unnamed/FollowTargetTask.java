/*
 * AI task that makes a pathfinding mob walk toward and face the nearest player within 10 blocks
 * holding an item whose id equals targetType. shouldExecute finds that player, and startExecuting
 * records its position and turns off the navigator's water avoidance. updateTask follows the
 * player until 2.5 blocks away, and resetTask restores the saved setting and starts a 100-call
 * cooldown. With trackTarget set, shouldContinueExecuting also ends the task when a nearby player
 * moves or turns.
 */
package unnamed;

public class FollowTargetTask extends EntityAIBase {
    private PathfindingMob entity;
    private float speed;
    private double lastX;
    private double lastY;
    private double lastZ;
    private double targetYaw;
    private double targetPitch;
    private Player target;
    private int cooldown = 0;
    private boolean active;
    private int targetType;
    private boolean trackTarget;
    private boolean wasNavigating;

    public FollowTargetTask(PathfindingMob entity, float speed, int targetType, boolean trackTarget) {
        this.entity = entity;
        this.speed = speed;
        this.targetType = targetType;
        this.trackTarget = trackTarget;
        this.setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        // During the cooldown, each call only counts it down, so after resetTask the task cannot
        // start for 100 calls.
        if (this.cooldown > 0) {
            --this.cooldown;
            return false;
        } else {
            this.target = this.entity.world.getClosestPlayerToEntity(this.entity, 10.0D);
            if (this.target == null) {
                return false;
            } else {
                ItemStack heldItem = this.target.getCurrentEquippedItem();
                if (heldItem == null) {
                    return false;
                } else if (heldItem.itemId != this.targetType) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public boolean shouldContinueExecuting() {
        if (this.trackTarget) {
            // 36 is 6 squared. Within 6 blocks, the player must stay within 0.1 block (0.01 is 0.1
            // squared) of the recorded position and within 5 degrees of the stored angles, or the
            // task ends. Farther away, position and angles are recorded again. targetYaw holds
            // rotationPitch, and targetPitch holds rotationYaw.
            if (this.entity.getDistanceSqToEntity(this.target) < 36.0D) {
                if (this.target.getDistanceSq(this.lastX, this.lastY, this.lastZ) > 0.010000000000000002D) {
                    return false;
                }

                if (Math.abs((double)this.target.rotationPitch - this.targetYaw) > 5.0D) {
                    return false;
                }

                if (Math.abs((double)this.target.rotationYaw - this.targetPitch) > 5.0D) {
                    return false;
                }

                this.targetYaw = (double)this.target.rotationPitch;
            } else {
                this.lastX = this.target.posX;
                this.lastY = this.target.posY;
                this.lastZ = this.target.posZ;
                this.targetYaw = (double)this.target.rotationPitch;
            }

            this.targetPitch = (double)this.target.rotationYaw;
        }

        // Ends with shouldExecute, which reassigns target, so the task also stops when no player
        // is within 10 blocks or the nearest one no longer holds the item.
        return this.shouldExecute();
    }

    @Override
    public void startExecuting() {
        this.lastX = this.target.posX;
        this.lastY = this.target.posY;
        this.lastZ = this.target.posZ;
        this.active = true;
        // Saved so that resetTask can restore the navigator's earlier water-avoidance flag.
        this.wasNavigating = this.entity.getNavigator().getAvoidsWater();
        this.entity.getNavigator().setAvoidsWater(false);
    }

    @Override
    public void resetTask() {
        this.target = null;
        this.entity.getNavigator().clearPathEntity();
        this.cooldown = 100;
        this.active = false;
        this.entity.getNavigator().setAvoidsWater(this.wasNavigating);
    }

    @Override
    public void updateTask() {
        this.entity.getMoveHelper().faceEntity(this.target, 30.0F, (float)this.entity.getVerticalFaceSpeed());
        // 6.25 is 2.5 squared: within 2.5 blocks the path is cleared, so the mob stops but keeps
        // turning toward the player.
        if (this.entity.getDistanceSqToEntity(this.target) < 6.25D) {
            this.entity.getNavigator().clearPathEntity();
        } else {
            this.entity.getNavigator().tryMoveToEntityLiving(this.target, this.speed);
        }

    }

    public boolean isActive() {
        return this.active;
    }
}
