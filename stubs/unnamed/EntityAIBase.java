// Stand-in for the AI task base, which no file of the tree holds: only the members the tree calls.
package unnamed;

public abstract class EntityAIBase {
	private int mutexBits;
	protected LivingCreature entity;
	protected DoorBlock block;
	protected int blockX;
	protected int blockY;
	protected int blockZ;
	public EntityAIBase() {
		}
	public EntityAIBase(LivingCreature entity) {
			this.entity = entity;
		}
	/**
	 * False here, while the real base leaves this abstract for each task to define.
	 */
	public boolean shouldExecute() {
			return false;
		}
	public boolean shouldContinueExecuting() {
			return this.shouldExecute();
		}
	public boolean isInterruptible() {
			return true;
		}
	public void startExecuting() {
		}
	public void resetTask() {
		}
	public void updateTask() {
		}
	public void setMutexBits(int mutexBits) {
			this.mutexBits = mutexBits;
		}
	public int getMutexBits() {
			return this.mutexBits;
		}
}
