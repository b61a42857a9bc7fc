/*
 * Makes its owner stare at a nearby living creature by day: each check starts it with a 1 in 8000
 * chance if a creature lies within 6 blocks horizontally and 2 vertically of the owner's box, then
 * the owner faces the closest one for 400 updates with setWatching on, and both are cleared when
 * the goal resets.
 */
package unnamed;

public class WatchNearbyEntityGoal extends EntityAIBase
{
    private EntityItem2 owner;
    private LivingCreature watchedEntity;
    private int lookTime;

    public WatchNearbyEntityGoal(EntityItem2 entity) {
        owner = entity;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute(){
        if (!owner.world.isDaytime())
            return false;
        if (owner.getRandom().nextInt(8000) != 0)
            return false;
        watchedEntity = (LivingCreature)owner.world.getClosestEntityOfType(LivingCreature.class, owner.boundingBox.expand(6D, 2D, 6D), owner);
        return watchedEntity != null;
    }

    @Override
    public boolean shouldContinueExecuting(){
        return lookTime > 0;
    }

    @Override
    public void startExecuting(){
        lookTime = 400;
        owner.setWatching(true);
    }

    @Override
    public void resetTask(){
        owner.setWatching(false);
        watchedEntity = null;
    }

    @Override
    public void updateTask(){
        owner.getMoveHelper().faceEntity(watchedEntity, 30F, 30F);
        lookTime--;
    }
}
