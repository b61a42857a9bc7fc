/*
 * Makes a tamed entity that is not sitting take its owner's current attack target as its own, and
 * records that target as the last attacker when the goal resets.
 */
package unnamed;

public class OwnerHurtTargetGoal extends TargetSeekingGoal {

	AbstractTameableEntity owner;
	LivingCreature target;

	public OwnerHurtTargetGoal(AbstractTameableEntity entity)
	{
		super(entity, 32F, false);
		this.owner = entity;
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute() {
		// When Block.enabled is set, the owner is not consulted and the previous target is checked
		// again.
		if (Block.enabled)
			return this.isValidTarget(this.target, false);

		if (!this.owner.isSitting() )
		{
			LivingCreature entity = this.owner.getOwner();

			if (entity == null)
				return false;
			else
			{
				this.target = entity.getAttackTarget();
				return this.isValidTarget(this.target, false);
			}
		}
		else
			return false;
	}

	@Override
	public void resetTask() {
		this.taskOwner.setLastAttacker(this.target);
		super.resetTask();
	}
}
