// Stand-in for the game's ageable creature, the breeding animals' base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class AgeableMob extends PathfindingMob {
	public boolean isChild() {
		return this.getGrowingAge() < 0;
	}
	private int growingAge;
	public int getGrowingAge() {
		return this.growingAge;
	}
	public void setGrowingAge(int growingAge) {
		this.growingAge = growingAge;
	}
	public AgeableMob(World world) {
		super(world);
	}
	private boolean inLove;
	/**
	 * Always null in this stub, while each of the game's breeding animals returns a new young one
	 * of its kind.
	 */
	public AgeableMob createChild(AgeableMob partner) {
			return null;
		}
	public void setInLove(boolean inLove) {
			this.inLove = inLove;
		}
	public boolean isReadyToBreed() {
			return this.inLove;
		}
	private boolean tempted;
	public void setTempted(boolean tempted) {
			this.tempted = tempted;
		}
	private boolean busy;
	public boolean isBusy() {
			return this.busy;
		}
	public void setAggressive(boolean busy) {
			this.busy = busy;
		}
}
