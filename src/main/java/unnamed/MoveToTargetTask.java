/*
 * An AI task for a PathfindingMob that, when the mob is away from home, asks
 * RandomPositionGenerator for a position toward its home position. It then sends the navigator
 * there at the stored speed and runs until the navigator's path is finished.
 */
package unnamed;

public class MoveToTargetTask extends EntityAIBase
{
    private PathfindingMob entity;
    private double targetX;
    private double targetY;
    private double targetZ;
    private float speed;

    public MoveToTargetTask(PathfindingMob entity, float speed)
    {
        this.entity = entity;
        this.speed = speed;
        // Mutex bit 1 keeps this task from running alongside other tasks that use the same bit.
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute()
    {
        if (this.entity.isAtHome())
        {
            return false;
        }

        BlockPos pos = this.entity.getHomePosition();
        PathPoint vec3 = RandomPositionGenerator.getRandomPosTowards(this.entity, 16, 7, this.entity.world.getVecPool().obtain(pos.x, pos.y, pos.z));

        // No position found means the task does not start this time.
        if (vec3 == null)
        {
            return false;
        }

        // Kept so startExecuting, which runs after shouldExecute returns true, moves to the chosen
        // point.
        this.targetX = vec3.xCoord;
        this.targetY = vec3.yCoord;
        this.targetZ = vec3.zCoord;
        return true;
    }

    @Override
    public boolean shouldContinueExecuting()
    {
    	return !this.entity.getNavigator().isPathFinished();
    }

    @Override
    public void startExecuting()
    {
        this.entity.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }
}
