package unnamed;

import java.util.List;

public class ChaseTargetGoal2 extends EntityAIBase {
    private PathfindingMob entity;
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
        if (targetClass == Player.class) {
            if (entity instanceof AbstractTameableEntity && ((AbstractTameableEntity) entity).isTamed()) {
                return false;
            }
            target = entity.world.getClosestPlayer(entity, range);
            if (target == null) {
                return false;
            }
        } else {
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
        PathPoint point = RandomPositionGenerator.findPositionAwayFrom(entity, 16, 7, this.entity.world.getVectorPool().getVector(target.posX, target.posY, target.posZ));
        if (point == null) {
            return false;
        }
        if (target.distanceSq(point.x, point.y, point.z) < target.getDistanceSqToEntity(this.entity)) {
            return false;
        }
        path = navigator.findPathTo(point.x, point.y, point.z);
        if (path == null) {
            return false;
        }
        return path.endsAt(point);
    }

    @Override
    public boolean shouldContinueExecuting() {
        return !navigator.hasNoPath();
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
        if (entity.getDistanceSqToEntity(target) < 49.0D) {
            entity.getNavigator().setSpeed(nearSpeed);
        } else {
            entity.getNavigator().setSpeed(farSpeed);
        }
    }
}
