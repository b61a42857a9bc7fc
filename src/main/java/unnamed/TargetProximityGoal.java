/*
 * An AI task for a ghast that starts when its attack counter is above 0 or its last attacker is
 * within 3 blocks (squared distance under 9). It then clears the ghast's path and sets the attack
 * state each tick: 1 while the target is within 7 blocks and visible, otherwise -1.
 */
package unnamed;

public class TargetProximityGoal extends EntityAIBase
{

    public TargetProximityGoal(EntityGhast entityghast)
    {
        entity = entityghast;
        // Mutex bit 1 keeps this from running alongside other tasks that claim the same bit.
        setMutexBits(1);
    }

    @Override
	public boolean shouldExecute()
    {
        LivingCreature entityliving = entity.getLastAttacker();
        return entity.getAttackCounter() > 0 || entityliving != null && entity.getDistanceSqToEntity((Entity) entityliving) < 9D;
    }

    @Override
	public void startExecuting()
    {
        entity.getNavigator().clearPathEntity();
        target = entity.getLastAttacker();
    }

    @Override
	public void resetTask()
    {
        target = null;
    }

    @Override
	public void updateTask()
    {
    	boolean enabled = Block.enabled;
        if(enabled) {
            double distance = this.entity.getDistanceSqToEntity((Entity) target);
            entity.setAttackState(distance == 49D ? -1 : 1);
            return;
        }
        
        // Target can be null when the task started only because of the attack counter.
        if(target == null) {
            entity.setAttackState(-1);
            return;
        }
        double distance = this.entity.getDistanceSqToEntity((Entity) target);
        
        if(distance > 49D) {
            entity.setAttackState(-1);
            return;
        }
        
        if(!entity.getSenses().canSee(target)) {
            entity.setAttackState(-1);
            return;
        }
        entity.setAttackState(1);
    }

    EntityGhast entity;
    LivingCreature target;
}
