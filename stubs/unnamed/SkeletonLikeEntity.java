// Stand-in for the hostile mob, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SkeletonLikeEntity extends AbstractMonster {
	private boolean persistent;
	public SkeletonLikeEntity(World world) {
		super(world);
	}
	public void setPersistent(boolean persistent) {
		this.persistent = persistent;
	}
	public int getMaxHealth() {
		return 20;
	}
}
