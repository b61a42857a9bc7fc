/*
 * Lets a mob whose growing age is negative find, during daytime, an item entity nearby whose
 * pickup delay is positive, then face it each tick. It walks toward the item only on the tick when
 * that delay equals a random timer, and marks the item not pickable once it is close.
 * shouldExecute chooses the target and startExecuting rolls the timer. updateTask then runs while
 * shouldContinueExecuting holds, and resetTask clears the target and the path.
 */
package unnamed;

import java.util.List;

public class EntityAIFindItem extends EntityAIBase {

    private AgeableMob entity;
    private EntityItem2 target;
    private int timer;
    private boolean reached = false;

    public EntityAIFindItem(AgeableMob e) {
        entity = e;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        // Only a negative growing age lets the task start; any age of 0 or above ends the check
        // here.
        if (entity.getGrowingAge() >= 0) {
            return false;
        }
        if (!entity.world.isDaytime()) {
            return false;
        }
        // The search box is the mob's bounding box grown by 6 on each horizontal side and by 2
        // vertically.
        List eiList = entity.world.getEntitiesOfType(EntityItem2.class, entity.boundingBox.expand(6.0D, 2.0D, 6.0D));
        if (eiList.isEmpty()) {
            return false;
        }
        // The first item in list order with a pickup delay above zero wins; items with a delay of
        // 0 or less are never chosen.
        for (EntityItem2 ei : (List<EntityItem2>) eiList) {
            if (ei.getPickupDelay() > 0) {
                target = ei;
                break;
            }
        }

        return target != null;
    }

   @Override
   public boolean shouldContinueExecuting() {
       // Once the target's pickup delay is no longer positive this returns false, so the task ends
       // and resetTask clears the target.
       return target.getPickupDelay() > 0;
   }

   @Override
   public void startExecuting() {
       // The timer is 0 to 319, and movement starts only on a tick where the item's pickup delay
       // equals it exactly.
       timer = entity.getRandom().nextInt(320);
       reached = false;
       target.getNavigator().clearPathEntity();
   }

   @Override
   public void resetTask() {
       target = null;
       entity.getNavigator().clearPathEntity();
   }

   @Override
   public void updateTask() {
       entity.getMoveHelper().faceEntity(target, 30.0F, 30.0F);
       if(target.getPickupDelay() == timer) {
           entity.getNavigator().tryMoveToEntityLiving(target, 0.15F);
           reached = true;
       }

       // reached ensures the item is only flagged after a move order was issued; the distance must
       // be under 4.0.
       if(reached && entity.getDistanceToEntity((Entity) target) < 4.0D) {
           target.setPickable(false);
           entity.getNavigator().clearPathEntity();
       }

   }
}
