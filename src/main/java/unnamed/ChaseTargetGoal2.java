/*
 * Runs an AI task that makes the mob move away from a nearby visible entity of the configured
 * class, not toward it. shouldExecute finds the target, picks a random reachable point away from
 * it and stores the path. startExecuting hands that path to the navigator, and updateTask switches
 * between the two speeds by distance while the path runs.
 */
package unnamed;

import java.util.List;

public class ChaseTargetGoal2 extends EntityAIBase {
    private PathfindingMob entity;
    /**
     * Used while the target is 7 or more blocks away; nearSpeed is used when it is closer.
     */
    private float farSpeed;
    private float nearSpeed;
    private Entity target;
    private float range;
    private PathEntity path;
    private PathNavigator navigator;
    private Class targetClass;

    public ChaseTargetGoal2(PathfindingMob entity, Class targetClass, float range, float farSpeed, float nearSpeed) {
        this.entity = entity;
        this.targetClass = targetClass;
        this.range = range;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        this.navigator = entity.getNavigator();
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        // Tamed entities never run from players, and the player case takes the closest player
        // within range.
        if (targetClass == Player.class) {
            if (entity instanceof AbstractTameableEntity && ((AbstractTameableEntity) entity).isTamed()) {
                return false;
            }
            target = entity.world.getClosestPlayerToEntity(entity, range);
            if (target == null) {
                return false;
            }
        } else {
            // The search box grows by range horizontally but only 3 blocks vertically, and the
            // first listed entity is taken, which need not be the nearest.
            List list = entity.world.getEntitiesOfType(targetClass, entity.boundingBox.expand(range, 3.0D, range));
            if (list.isEmpty()) {
                return false;
            }
            target = (Entity) list.get(0);
        }
        if (!entity.getSenses().canSee(target)) {
            return false;
        }
        // pick a point leading away from the target
        PathPoint point = RandomPositionGenerator.getRandomPosAway(entity, 16, 7, this.entity.world.getVecPool().obtain(target.posX, target.posY, target.posZ));
        if (point == null) {
            return false;
        }
        // Rejects points that end up closer to the target than the mob is now; for example, a
        // point 3 blocks from the target is refused when the mob is 5 blocks away.
        if (target.getDistanceSq(point.xCoord, point.yCoord, point.zCoord) < target.getDistanceSqToEntity(this.entity)) {
            return false;
        }
        path = navigator.getPathToPosition(point.xCoord, point.yCoord, point.zCoord);
        if (path == null) {
            return false;
        }
        // A partial path that stops short of the chosen point does not start the task.
        return path.isFinalPointAt(point);
    }

    @Override
    public boolean shouldContinueExecuting() {
        // Only path completion ends the task; the target is not rechecked while running.
        return !navigator.isPathFinished();
    }

    @Override
    public void startExecuting() {
        navigator.setPath(path, farSpeed);
    }

    @Override
    public void resetTask() {
        target = null;
    }

    @Override
    public void updateTask() {
        // 49 is 7 squared, so this compares against a 7-block distance.
        if (entity.getDistanceSqToEntity(target) < 49.0D) {
            entity.getNavigator().setSpeed(nearSpeed);
        } else {
            entity.getNavigator().setSpeed(farSpeed);
        }
    }
}
