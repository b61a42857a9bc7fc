/*
 * Provides shared targeting logic for attack goals. While running, the target is whatever
 * getLastAttacker returns, and the goal continues while that creature is alive, within maxDistance
 * and, if checkSight is set, not unseen for more than 60 checks in a row; resetTask clears the
 * last attacker. isValidTarget is a filter for subclasses that can also demand a reachable path,
 * caching the path result for a short cooldown.
 */
package unnamed;

public abstract class TargetSeekingGoal extends EntityAIBase {
    protected LivingCreature taskOwner;
    protected float maxDistance;
    protected boolean checkSight;
    private boolean ignoreCooldown;
    /**
     * 0 means the path check must run, 1 means the last check found a path ending close to a
     * target, 2 means it did not; the value is not tied to any one target.
     */
    private int pathState = 0;
    private int pathCooldown = 0;
    private int unseenTicks = 0;

    public TargetSeekingGoal(LivingCreature owner, float maxDistance, boolean mustSee){
        this(owner, maxDistance, mustSee, false);
    }

    public TargetSeekingGoal(LivingCreature owner, float distance, boolean mustSee, boolean nearbyOnly){
        taskOwner = owner;
        maxDistance = distance;
        checkSight = mustSee;
        ignoreCooldown = nearbyOnly;
    }

    @Override
    public boolean shouldContinueExecuting(){
        LivingCreature target = taskOwner.getLastAttacker();
        if (target == null)
            return false;
        if (!target.isEntityAlive())
            return false;
        // Compares squared distances to avoid a square root; the float product is widened to
        // double after multiplying.
        if (taskOwner.getDistanceSqToEntity((Entity) target) > ((double) (maxDistance * maxDistance)))
            return false;
        if (checkSight){
            // Each call with the target in sight resets the counter; the 61st unseen call in a row
            // stops the goal.
            if (taskOwner.getSenses().canSee(target))
                unseenTicks = 0;
            else if (++unseenTicks > 60)
                return false;
        }
        return true;
    }

    @Override
    public void startExecuting(){
        pathState = 0;
        pathCooldown = 0;
        unseenTicks = 0;
    }

    @Override
    public void resetTask(){
        taskOwner.setLastAttacker((LivingCreature)null);
    }

    protected boolean isValidTarget(LivingCreature target, boolean requireTameOwner){
        if (target == null)
            return false;
        if (target == taskOwner)
            return false;
        if (!target.isEntityAlive())
            return false;
        if (!taskOwner.canAttackClass(target.getClass()))
            return false;
        // A sitting tameable owner never targets another sitting tameable or its own tamer; in
        // both branches the target must lie within the owner's home distance.
        boolean isRestricted = (taskOwner instanceof AbstractTameableEntity) && ((AbstractTameableEntity)taskOwner).isSitting();
        if (isRestricted){
            boolean targetIsRestricted = target instanceof AbstractTameableEntity && ((AbstractTameableEntity)target).isSitting();
            if (targetIsRestricted)
                return false;
            LivingCreature tamingPlayer = ((AbstractTameableEntity)taskOwner).getOwner();
            if (target == tamingPlayer)
                return false;
            if (!taskOwner.isWithinHomeDistance(MathHelper.floorDouble(target.posX), MathHelper.floorDouble(target.posY), MathHelper.floorDouble(target.posZ)))
                return false;
        }
        else{
            if (target instanceof Player){
                // Players whose abilities disable damage are skipped unless requireTameOwner is
                // true.
                boolean cantSeePlayer = !requireTameOwner && ((Player)target).abilities.disableDamage;
                if (cantSeePlayer)
                    return false;
            }
            if (!taskOwner.isWithinHomeDistance(MathHelper.floorDouble(target.posX), MathHelper.floorDouble(target.posY), MathHelper.floorDouble(target.posZ)))
                return false;
        }
        if (checkSight){
            if (!taskOwner.getSenses().canSee(target))
                return false;
        }
        if (ignoreCooldown){
            // only accept targets that a path leads close to, re-checked after a cooldown
            if (--pathCooldown <= 0){
                pathState = 0;
            }
            if (pathState == 0)
                pathState = hasClearPath(target) ? 1 : 2;
            if (pathState == 2)
                return false;
        }
        return true;
    }

    private boolean hasClearPath(LivingCreature target){
        // Sets a cooldown of 10 to 14 calls, then accepts the path only if its end lies within 1.5
        // blocks of the target's column: the integer squared offset must be at most 2, so (1, 1)
        // passes and (2, 0) fails.
        pathCooldown = 10 + taskOwner.getRandom().nextInt(5);
        PathEntity path = taskOwner.getNavigator().findPath(target);
        if (path == null)
            return false;
        Position3i finalPoint = path.getFinalPoint();
        if (finalPoint == null)
            return false;
        int xDiff = finalPoint.posX - MathHelper.floorDouble(target.posX);
        int zDiff = finalPoint.posZ - MathHelper.floorDouble(target.posZ);
        return (xDiff * xDiff + zDiff * zDiff) <= 2.25D;
    }
}
