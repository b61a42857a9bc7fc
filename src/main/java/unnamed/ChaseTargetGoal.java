/*
 * AI goal that moves a tameable entity toward the creature returned by its getOwner() while the
 * entity is untamed and outside attackDistance. shouldExecute stores that creature as target,
 * startExecuting saves and disables water avoidance, updateTask faces the target and re-paths on a
 * cooldown, teleporting beside it when no path exists and it is 12 or more blocks away, and
 * resetTask clears the path and restores the saved setting.
 */
package unnamed;

public class ChaseTargetGoal extends EntityAIBase {

  private AbstractTameableEntity owner;
  private LivingCreature target;
  World world;
  private float speed;
  private PathNavigator navigator;
  private int cooldown;
  float stopDistance;
  float attackDistance;
  private boolean wasNavigating;

  public ChaseTargetGoal(AbstractTameableEntity owner, float speed, float attackDistance, float stopDistance) {
    this.owner = owner;
    world = owner.world;
    this.speed = speed;
    navigator = owner.getNavigator();
    this.attackDistance = attackDistance;
    this.stopDistance = stopDistance;
    setMutexBits(3);
  }

  @Override
  public boolean shouldExecute() {
    // This local shadows the field: it is the followed creature, while this.owner is the entity
    // being moved.
    LivingCreature owner = this.owner.getOwner();
    if (owner == null) {
      return false;
    } else if (this.owner.isTamed()) {
      return false;
    } else if (this.owner.getDistanceSqToEntity((Entity) owner) < this.attackDistance * this.attackDistance) {
      return false;
    } else {
      target = owner;
      return true;
    }
  }

  @Override
  public boolean shouldContinueExecuting() {
    // Stops once the path ends, the target is within stopDistance, or the entity becomes tamed.
    return !navigator.isPathFinished() && owner.getDistanceSqToEntity((Entity) target) > stopDistance * stopDistance && !owner.isTamed();
  }

  @Override
  public void startExecuting() {
    cooldown = 0;
    // Keeps the navigator's previous avoid-water setting so resetTask() can restore it after the chase.
    wasNavigating = owner.getNavigator().getAvoidsWater();
    owner.getNavigator().setAvoidsWater(false);
  }

  @Override
  public void resetTask() {
    target = null;
    navigator.clearPathEntity();
    owner.getNavigator().setAvoidsWater(wasNavigating);
  }

  @Override
  public void updateTask() {
    owner.getMoveHelper().faceEntity(target, 10.0F, owner.getVerticalFaceSpeed());
    if (!owner.isTamed()) {
      // Re-paths at most every 10 updates. startExecuting() resets the counter to 0, so the first update
      // re-paths at once.
      if (--cooldown <= 0) {
        cooldown = 10;
        if (!navigator.tryMoveToEntityLiving(target, speed)) {
          // 12*12 = 144 is compared with the squared distance, so teleporting needs 12 blocks or
          // more.
          if (owner.getDistanceSqToEntity((Entity) target) >= 12*12) {
            // No path and far away: teleport to a free spot on the ring around the target
            int i = MathHelper.floorDouble(target.posX) - 2;
            int j = MathHelper.floorDouble(target.posZ) - 2;
            int k = MathHelper.floorDouble(target.boundingBox.minY);
            for (int l = 0; l <= 4; l++) {
              for (int i1 = 0; i1 <= 4; i1++) {
                // Offsets 0..4 from the target minus 2 form a 5x5 square; this test skips the
                // inner 3x3, so the 16 border cells are tried in l-then-i1 order and the first
                // with solid ground and two non-opaque blocks above wins.
                if (l < 1 || i1 < 1 || l > 3 || i1 > 3) {
                  if (world.isSolidBlock(i + l, k - 1, j + i1) && !world.isBlockOpaque(i + l, k, j + i1) && !world.isBlockOpaque(i + l, k + 1, j + i1)) {
                    // Adding 0.5 centres the entity on the block; the failed path is then cleared.
                    owner.setLocationAndAngles((float) (i + l) + 0.5F, k, (float) (j + i1) + 0.5F, owner.rotationYaw, owner.rotationPitch);
                    navigator.clearPathEntity();
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
  }

}
