/*
 * AI task that makes a young animal (negative growing age) follow the nearest adult of its own
 * class. shouldExecute scans a box around it, stores the chosen adult in closest, and accepts it
 * only at 3 blocks or more. startExecuting resets the repath delay, updateTask repaths toward
 * closest every 10 calls, and resetTask clears it. The task continues while the target lives and
 * stays within 3 to 16 blocks.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class FindNearestEntityTask extends EntityAIBase {

	AnimalEntity base;
	AnimalEntity closest;
	float speed;
	private int delay;

	public FindNearestEntityTask(AnimalEntity base, float speed) {
		this.base = base;
		this.speed = speed;
	}

	@Override
	public boolean shouldExecute() {
		boolean enabled = Block.enabled;
		if(!enabled && this.base.getGrowingAge() >= 0) {
			return false;
		}

		// The box grows by 8 horizontally and 4 vertically. If base itself is in the list, the age
		// check drops it because its own age is negative.
		List nearby = this.base.world.getEntitiesOfType(this.base.getClass(), this.base.boundingBox.expand(8.0D, 4.0D, 8.0D));
		AnimalEntity nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		Iterator iterator = nearby.iterator();

		while(iterator.hasNext()) {
			AnimalEntity candidate = (AnimalEntity)iterator.next();
			AnimalEntity measureFrom = candidate;
			if(!enabled) {
				if(candidate.getGrowingAge() < 0) {
					continue;
				}

				measureFrom = this.base;
			}

			double distance = measureFrom.getDistanceSqToEntity((Entity)candidate);
			// A later candidate at an equal distance replaces the earlier one, so ties go to the
			// one listed last.
			if(!enabled && distance > nearestDistance) {
				continue;
			}

			nearestDistance = distance;
			nearest = candidate;
			if(enabled) {
				break;
			}
		}

		if(nearest == null) {
			return false;
		}

		// This is squared distance against 9, that is 3 blocks. A candidate 4 blocks away gives 16
		// and is accepted; one 2 blocks away gives 4 and is rejected.
		int comparison = nearestDistance < 9.0D ? -1 : (nearestDistance == 9.0D ? 0 : 1);
		if(!enabled) {
			if(comparison < 0) {
				return false;
			}

			this.closest = nearest;
			return true;
		}

		return (comparison & 1) != 0;
	}

	@Override
	public boolean shouldContinueExecuting() {
		if(!this.closest.isEntityAlive()) {
			return false;
		} else {
			double distance = this.base.getDistanceSqToEntity((Entity)this.closest);
			// 256 is 16 squared, so following stops when the target is under 3 or over 16 blocks
			// away.
			return !(distance < 9.0D) && !(distance > 256.0D);
		}
	}

	@Override
	public void startExecuting() {
		this.delay = 0;
	}

	@Override
	public void resetTask() {
		this.closest = null;
	}

	@Override
	public void updateTask() {
		// delay starts at 0, so the first call drops it to -1 and moves at once, then it moves
		// again every 10th call.
		--this.delay;
		if(this.delay <= 0) {
			this.delay = 10;
			this.base.getNavigator().tryMoveToEntityLiving(this.closest, this.speed);
		}

	}

}
