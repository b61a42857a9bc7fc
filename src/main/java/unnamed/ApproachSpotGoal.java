/*
 * Walks a mob toward the closest candidate spot of the tracked site nearest to it, skipping spots
 * it has recently reached. shouldExecute picks that spot and builds a path to it, or to a random
 * point toward it when no direct path exists. startExecuting gives the path to the navigator, and
 * the goal runs until the path ends or the mob is within home radius plus 4. resetTask then
 * records the spot if the path finished or the mob is within 4 blocks, and findNearestTarget skips
 * recorded spots. When requireOpen is set, nothing starts in daytime.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ApproachSpotGoal extends EntityAIBase {
    private PathfindingMob mob;
    private float speed;
    private PathEntity path;
    private boolean requireOpen;
    private Candidate target;
    private List recentTargets = new ArrayList();

    public ApproachSpotGoal(PathfindingMob mob, float speed, boolean requireOpen) {
        this.mob = mob;
        this.speed = speed;
        this.requireOpen = requireOpen;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        // Don't do this in daytime
        trimRecent();
        if (requireOpen && mob.world.isDaytime()) {
            return false;
        }

        // Get the nearest site around the mob
        TrackedSite x = mob.world.zoneManager.findNearest(MathHelper.floorDouble(mob.posX), MathHelper.floorDouble(mob.posY), MathHelper.floorDouble(mob.posZ), 0);
        if (x == null) {
            return false;
        }

        target = findNearestTarget(x);
        if (target == null) {
            return false;
        }

        // Check if path
        boolean oldAv = this.mob.getNavigator().getAvoidsWater();
        mob.getNavigator().setAvoidsWater(false);
        path = mob.getNavigator().getPathToPosition(target.x, target.y, target.z);
        mob.getNavigator().setAvoidsWater(oldAv);
        if (path != null) {
            return true;
        }

        // Go to random pos near the spot
        PathPoint spot = RandomPositionGenerator.getRandomPosTowards(mob, 10, 7, mob.world.getVecPool().obtain(target.x, target.y, target.z));
        if (spot == null) {
            return false;
        }
        else {
            mob.getNavigator().setAvoidsWater(false);
            this.path = mob.getNavigator().getPathToPosition(spot.xCoord, spot.yCoord, spot.zCoord);
            mob.getNavigator().setAvoidsWater(oldAv);
            return this.path != null;
        }
    }

    @Override
    public boolean shouldContinueExecuting() {
        if (mob.getNavigator().isPathFinished())
            return false;
        // E.g. a home radius of 6 gives range 10, so the goal stops once the squared distance to
        // the spot falls to 100 or below.
        float range = this.mob.getHomeRadius() + 4.0F;
        return mob.getDistanceSq(target.x, target.y, target.z) > (double) (range * range);
    }

    @Override
    public void startExecuting() {
        mob.getNavigator().setPath(path, speed);
    }

    @Override
    public void resetTask() {
        // Add to exclusion list if the target was reached
        if (mob.getNavigator().isPathFinished() || mob.getDistanceSq(target.x, target.y, target.z) < 16.0)
            recentTargets.add(target);
    }

    private boolean isRecent(Candidate spot) {
        for (Object objTarget : this.recentTargets) {
            Candidate target = (Candidate)objTarget;
            // Coordinates are compared, so any Candidate at the same spot counts as recent.
            if (spot.x == target.x && spot.y == target.y && spot.z == target.z)
                return true;
        }
        return false;
    }

    private void trimRecent() {
        if (recentTargets.size() > 15)
            recentTargets.remove(0);
    }

    /**
     * Keeps the candidate with the smallest squared distance to the mob's floored block position,
     * skipping recent ones; ties keep the earlier one, and null comes back when none qualify.
     */
    private Candidate findNearestTarget(TrackedSite x) {
        Candidate target = null;
        int minDist = Integer.MAX_VALUE;
        for (Candidate object : (List<Candidate>)x.getCandidates()) {
            int d = object.distanceSq(MathHelper.floorDouble(mob.posX), MathHelper.floorDouble(mob.posY), MathHelper.floorDouble(mob.posZ));
            if (d < minDist && !isRecent(object)) {
                target = object;
                minDist = d;
            }
        }
        return target;
    }
}
