/*
 * Picks a random block position near a pathfinding mob, either freely or biased toward or away
 * from a point. The three public methods differ only in the direction vector they pass to
 * findRandomTarget, which samples 10 offsets and keeps the one with the highest path weight. The
 * towards and away variants write that direction into one static tempVec shared by every caller. A
 * result comes from the world's vector pool, or null when no sample qualified.
 */
package unnamed;

import java.util.Random;

public class RandomPositionGenerator {

    /**
     * This is a scratch direction vector, overwritten on each towards or away call before the
     * search reads it.
     */
    private static PathPoint tempVec = PathPoint.create(0.0D, 0.0D, 0.0D);

    public static PathPoint getRandomPos(PathfindingMob entity, int x, int y) {
        return findRandomTarget(entity, x, y, (PathPoint) null);
    }

    public static PathPoint getRandomPosTowards(PathfindingMob entity, int x, int y, PathPoint target) {
        // The vector points from the entity to the target, so the search keeps samples on the
        // target's side.
        tempVec.xCoord = target.xCoord - entity.posX;
        tempVec.yCoord = target.yCoord - entity.posY;
        tempVec.zCoord = target.zCoord - entity.posZ;
        return findRandomTarget(entity, x, y, tempVec);
    }

    public static PathPoint getRandomPosAway(PathfindingMob entity, int x, int y, PathPoint target) {
        // The vector points from the target to the entity, so the search keeps samples facing away
        // from the target.
        tempVec.xCoord = entity.posX - target.xCoord;
        tempVec.yCoord = entity.posY - target.yCoord;
        tempVec.zCoord = entity.posZ - target.zCoord;
        return findRandomTarget(entity, x, y, tempVec);
    }

    private static PathPoint findRandomTarget(PathfindingMob entity, int xBase, int yBase, PathPoint target) {
        Random random = entity.getRandom();
        boolean found = false;
        int bestX = 0;
        int bestY = 0;
        int bestZ = 0;
        float bestWeight = -99999.0F;
        boolean hasHome = entity.hasHome();
        if (hasHome) {
            // This is the squared distance from the floored entity position to home, plus 4.
            double distToHome = entity.getHomePosition().getDistanceSquared(MathHelper.floorDouble(entity.posX), MathHelper.floorDouble(entity.posY), MathHelper.floorDouble(entity.posZ)) + 4.0F;
            // Example: home radius 10 and xBase 5 give radius 15 and radiusSq 225, so the home
            // limit applies only while distToHome is below 225.
            double radius = entity.getHomeRadius() + xBase;
            double radiusSq = radius * radius;
            // only restrict candidates to the home area while the entity is inside it
            hasHome = distToHome < radiusSq;
        }
        
        for(int i = 0; i < 10; ++i) {
            // nextInt(2*xBase) - xBase gives -xBase to xBase-1, for example -10 to 9 when xBase is
            // 10; xBase and yBase must be positive or nextInt throws.
            int targetX = random.nextInt(2 * xBase) - xBase;
            int targetY = random.nextInt(2 * yBase) - yBase;
            int targetZ = random.nextInt(2 * xBase) - xBase;
            // A negative horizontal dot product means the offset points more than 90 degrees from
            // the direction, so the sample is skipped but still uses one of the 10 tries. Example:
            // direction (1, _, 0) with targetX -3 gives -3 and is skipped. The y offset is
            // ignored.
            if (target != null && (double)targetX * target.xCoord + (double)targetZ * target.zCoord < 0.0D) {
                continue;
            }
            targetX += MathHelper.floorDouble(entity.posX);
            targetY += MathHelper.floorDouble(entity.posY);
            targetZ += MathHelper.floorDouble(entity.posZ);
            if (!hasHome || entity.isWithinHomeDistance(targetX, targetY, targetZ)) {
                float weight = entity.getPathWeight(targetX, targetY, targetZ);
                // A strictly greater weight is required, so ties keep the earlier sample; the
                // -99999 start lets almost any first weight win.
                if (weight > bestWeight) {
                    bestWeight = weight;
                    bestX = targetX;
                    bestY = targetY;
                    bestZ = targetZ;
                    found = true;
                }
            }
        }

        if (found) {
            // The position is taken from the world's vector pool, not from tempVec; when all 10
            // samples were rejected, the result is null.
            return entity.world.getVecPool().obtain(bestX, bestY, bestZ);
        } else {
            return null;
        }
    }
}
