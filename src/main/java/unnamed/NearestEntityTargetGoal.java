/*
 * An AI goal that now and then picks the closest entity of a given class within range and has the
 * creature look at it for a random number of updates. shouldExecute finds and stores the target,
 * startExecuting sets the cooldown, updateTask turns the look toward the target's eyes and counts
 * down, and resetTask clears the target.
 */
package unnamed;

public class NearestEntityTargetGoal extends EntityAIBase
{

    private LivingCreature entity;
    private float range;
    private float chance;
    protected Entity target;
    private int cooldown;
    private Class targetClass;

    public NearestEntityTargetGoal(LivingCreature entity1, Class class1, float f)
    {
        entity = entity1;
        targetClass = class1;
        range = f;
        // With this constructor, each check has a 2% chance of searching at all.
        chance = 0.02F;
        setMutexBits(2);
    }

    public NearestEntityTargetGoal(LivingCreature entity1, Class class1, float f, float f1)
    {
        entity = entity1;
        targetClass = class1;
        range = f;
        chance = f1;
        setMutexBits(2);
    }

    @Override
    public boolean shouldExecute()
    {
        // A search happens only when the float draw falls below chance.
        if (entity.getRandom().nextFloat() >= chance)
        {
            return false;
        }
        if (targetClass == Player.class)
        {
            target = entity.world.getClosestPlayerToEntity((Entity)entity, (double)range);
            return target != null;
        } else
        {
            // Non-player targets are searched in the creature's box widened by range horizontally
            // and by 3 vertically.
            target = entity.world.getClosestEntityOfType(targetClass, entity.boundingBox.expand(range, 3D, range), entity);
            return target != null;
        }
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        if (!target.isEntityAlive())
        {
            return false;
        }
        // Stops once the squared distance exceeds range squared, e.g. beyond 64 for a range of 8.
        if (entity.getDistanceSqToEntity(target) > (double)(range * range))
        {
            return false;
        } else
        {
            return cooldown > 0;
        }
    }

    @Override
    public void startExecuting()
    {
        // The look lasts 40 to 79 updateTask calls.
        cooldown = 40 + entity.getRandom().nextInt(40);
    }

    @Override
    public void resetTask()
    {
        target = null;
    }

    @Override
    public void updateTask()
    {
        entity.getMoveHelper().setLookAt(target.posX, target.posY + (double)target.getEyeHeight(), target.posZ, 10F, entity.getVerticalFaceSpeed());
        cooldown--;
    }
}
