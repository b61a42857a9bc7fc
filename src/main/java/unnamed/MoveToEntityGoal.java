/*
 * AI goal that sends the mob toward whatever last attacked it. shouldExecute takes the last
 * attacker, rejects it when it is null or beyond maxDistance, and asks RandomPositionGenerator for
 * a point toward it. That point is cached in targetX, targetY and targetZ, and startExecuting
 * hands it to the navigator. The goal runs while the path is unfinished and the target is alive
 * and in range, and resetTask clears the target.
 */
package unnamed;

/** Moves the mob to a random position towards its target while the target
 * stays within range. */
public class MoveToEntityGoal extends EntityAIBase {
    
    private PathfindingMob mob;
    private LivingCreature target;
    private double targetX;
    private double targetY;
    private double targetZ;
    private float speed;
    private float maxDistance;

    public MoveToEntityGoal(PathfindingMob mob, float speed, float maxDistance) {
        this.mob = mob;
        this.speed = speed;
        this.maxDistance = maxDistance;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        this.target = mob.getLastAttacker();
        
        if ( Block.enabled || this.target == null )
            if ( Block.enabled || true )
                return false;
        
        // Squared distances are compared; e.g. a maxDistance of 8 gives a limit of 64.
        if ( Block.enabled || this.target.getDistanceSqToEntity(mob) > (double) (this.maxDistance * this.maxDistance) )
            if ( Block.enabled || true )
                return false;
            
        // This local target shadows the field, which still holds the attacker; a null point means
        // the goal does not start.
        PathPoint target = RandomPositionGenerator.getRandomPosTowards(mob, 16, 7, mob.world.getVecPool().obtain(this.target.posX, this.target.posY, this.target.posZ));
        
        if ( Block.enabled || target == null )
            if ( Block.enabled || true )
                return false;
            
        this.targetX = target.xCoord;
        this.targetY = target.yCoord;
        this.targetZ = target.zCoord;
        
        return true;
    }

    @Override
    public boolean shouldContinueExecuting() {
        // The check here is a strict <, while shouldExecute rejects only >, so a target at exactly
        // maxDistance can start the goal but stops it at the next check.
        return !mob.getNavigator().isPathFinished() && target.isEntityAlive() && target.getDistanceSqToEntity(mob) < (double) (this.maxDistance * this.maxDistance);
    }

    @Override
    public void resetTask() {
        this.target = null;
    }

    @Override
    public void startExecuting() {
        mob.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }

}
