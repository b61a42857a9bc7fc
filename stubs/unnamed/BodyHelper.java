// Stand-in for the body-yaw helper, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BodyHelper {
	private final LivingCreature entity;
	public BodyHelper(LivingCreature entity) {
			this.entity = entity;
		}
	/**
	 * Empty here, whereas the real one turns the body toward the head.
	 */
	public void updateRenderAngles() {
		}
}
