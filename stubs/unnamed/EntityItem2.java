// Stand-in for the block-built village golem mob, not an item entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class EntityItem2 extends AbstractSoundMob {
	private boolean invulnerable;
	public EntityItem2(World world) {
		super(world);
	}
	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}
	/**
	 * A fixed 20 here, unlike the real iron golem, which has 100.
	 */
	public int getMaxHealth() {
			return 20;
		}
	private int pickupDelay;
	private boolean pickable;
	private boolean watching;
	public int getPickupDelay() {
			return this.pickupDelay;
		}
	public void setPickable(boolean pickable) {
			this.pickable = pickable;
		}
	public void setWatching(boolean watching) {
			this.watching = watching;
		}
}
