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
}
