// Stand-in for the tame animals' sit goal (keeps an ordered-to-sit pet in place), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SitGoal extends EntityAIBase {
	private final AbstractTameableEntity entity;
	private boolean resting;
	public SitGoal(AbstractTameableEntity entity) {
		this.entity = entity;
	}
	/**
	 * Only stored here, unlike the real goal, which keeps the pet in place.
	 */
	public void setResting(boolean resting) {
		this.resting = resting;
	}
}
