/*
 * Makes a tameable entity look for the nearest attackable target only while it is not sitting;
 * otherwise the parent goal decides.
 */
package unnamed;

public class OwnerTargetGoal extends NearestAttackableTargetGoal { private AbstractTameableEntity owner;
public OwnerTargetGoal(final AbstractTameableEntity owner, final Class targetClass, final float range, final int chance, final boolean checkSight) { super(owner, targetClass, range, chance, checkSight); this.owner = owner; }
/**
 * The sitting check comes first, so the parent's target search is skipped while the owner sits.
 */
@Override public boolean shouldExecute() { if (this.owner.isSitting()) { return false; } return super.shouldExecute(); }
}
