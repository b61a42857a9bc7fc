/*
 * An AI goal that, in daytime, sends a pathfinding mob that is at home toward a nearby randomly
 * chosen block. shouldExecute runs the checks and the search and stores the chosen coordinates in
 * targetX, targetY and targetZ. startExecuting then hands them to the navigator, so the two must
 * run in that order. The goal keeps running until the navigator reports its path finished.
 */
package unnamed;

import java.util.Random;

public class MoveToSafeSpotGoal extends EntityAIBase
{
    private PathfindingMob creature;
    private double targetX;
    private double targetY;
    private double targetZ;
    private float speed;
    private World world;

    public MoveToSafeSpotGoal(PathfindingMob creature1, float f)
    {
        creature = creature1;
        speed = f;
        world = creature1.world;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute()
    {
        if (!world.isDaytime())
        {
            return false;
        }
        if (!creature.isAtHome())
        {
            return false;
        }
        if (!world.isBlockLoaded(MathHelper.floorDouble(creature.posX), (int)creature.boundingBox.minY, MathHelper.floorDouble(creature.posZ)))
        {
            return false;
        }
        PathPoint vec3d = findSafeSpot();
        if (vec3d == null)
        {
            return false;
        } else
        {
            targetX = vec3d.xCoord;
            targetY = vec3d.yCoord;
            targetZ = vec3d.zCoord;
            return true;
        }
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        return !creature.getNavigator().isPathFinished();
    }

    @Override
    public void startExecuting()
    {
        creature.getNavigator().moveTo(targetX, targetY, targetZ, speed);
    }

    private PathPoint findSafeSpot()
    {
        Random random = creature.getRandom();
        for (int i = 0; i < 10; i++)
        {
            // Offsets are nextInt(20) - 10, so -10 to +9 on x and z, and -3 to +2 on y from the
            // bounding box bottom. There are at most 10 tries, after which the method returns null
            // and the goal does not start.
            int j = MathHelper.floorDouble((creature.posX + random.nextInt(20)) - 10D);
            int k = MathHelper.floorDouble((creature.boundingBox.minY + random.nextInt(6)) - 3D);
            int l = MathHelper.floorDouble((creature.posZ + random.nextInt(20)) - 10D);
            if (!world.isBlockLoaded(j, k, l) && creature.getPathWeight(j, k, l) < 0.0F)
            {
                return world.getVecPool().obtain(j, k, l);
            }
        }

        return null;
    }
}
