// Stand-in for the AI task 1 of the pig, which no file of the tree holds: only the members the tree calls.
package unnamed;

/**
 * The task has no behaviour here; the game's panic task sends a hurt mob running to a random
 * nearby spot at the given speed.
 */
public class PanicGoal extends EntityAIBase {
	private PathfindingMob mob;
	private float speed;
	public PanicGoal(PathfindingMob mob, float speed) {
			this.mob = mob;
			this.speed = speed;
		}
}
