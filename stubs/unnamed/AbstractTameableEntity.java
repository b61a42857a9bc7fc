// Stand-in for the tameable animal, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class AbstractTameableEntity extends AnimalEntity {
	private boolean tamed;
	private boolean sitting;
	private String ownerName = "";
	/**
	 * In this stub the tamed and sitting flags are plain fields; the game keeps them in the
	 * entity's synced data watcher.
	 */
	public AbstractTameableEntity(World world) {
			super(world);
		}
	public boolean isTamed() {
			return this.tamed;
		}
	public void setTamed(boolean tamed) {
			this.tamed = tamed;
		}
	public boolean isSitting() {
			return this.sitting;
		}
	public void setSitting(boolean sitting) {
			this.sitting = sitting;
		}
	public String getOwnerName() {
			return this.ownerName;
		}
	public void setOwnerName(String ownerName) {
			this.ownerName = ownerName;
		}
	public LivingCreature getOwner() {
			return this.world.getPlayerByName(this.getOwnerName());
		}
	protected SitGoal restGoal = new SitGoal(this);
	public SitGoal getRestGoal() {
			return this.restGoal;
		}
}
