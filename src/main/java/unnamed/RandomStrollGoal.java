/*
 * Makes a pathfinding mob wander. While its idle time is under 100, each check has a 1-in-120
 * chance to ask RandomPositionGenerator for a target, and a null target means no run.
 * startExecuting sends the navigator to the stored target at the stored speed, and the goal runs
 * until the path is finished.
 */
package unnamed;

public class RandomStrollGoal extends EntityAIBase {

	private PathfindingMob entity;
	private double targetX;
	private double targetY;
	private double targetZ;
	private float speed;
	public RandomStrollGoal(PathfindingMob entity, float speed) {
		this.entity = entity;
		this.speed = speed;
		setMutexBits(1);
	}

	@Override
	public boolean shouldExecute() {
		
		if (entity.getIdleTime() >= 100) {
			
			return false;
		}
		
		if (entity.getRandom().nextInt(120) != 0) {
			return false;
		}

		PathPoint target = RandomPositionGenerator.getRandomPos(entity, 10, 7);
		
		if (target == null) return false;
		else {
			targetX = target.xCoord;
			targetY = target.yCoord;
			targetZ = target.zCoord;
			return true;
		}
	}

	@Override
	public boolean shouldContinueExecuting() {
		return !entity.getNavigator().isPathFinished();
	}

	@Override
	public void startExecuting() {
		entity.getNavigator().moveTo(targetX, targetY, targetZ, speed);
	}
}
