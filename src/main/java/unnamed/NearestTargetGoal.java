/*
 * Targeting goal driven by the owner's revenge target. It starts when that target passes
 * isValidTarget, records it as the owner's last attacker and, when chaining is on, passes it to
 * nearby same-class entities that have no last attacker yet. resetTask only delegates to the
 * parent when the last attacker is a player with damage disabled.
 */
package unnamed;

import java.util.List;

public class NearestTargetGoal extends TargetSeekingGoal {
    Entity lastTarget;
    boolean chainTargets;

    public NearestTargetGoal(LivingCreature mob, boolean chain) {
        super(mob, 16f, false);
        chainTargets = chain;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        return this.isValidTarget(taskOwner.getRevengeTarget(), true);
    }

    @Override
    public boolean shouldContinueExecuting() {
        return taskOwner.getRevengeTarget() != null && taskOwner.getRevengeTarget() != lastTarget;
    }

    @Override
    public void startExecuting() {
        taskOwner.setLastAttacker(taskOwner.getRevengeTarget());
        lastTarget = taskOwner.getRevengeTarget();

        // Chain to other entities of the same type
        if (chainTargets) {
            // The query box is a one-block cube at the owner, expanded by maxDistance horizontally
            // and 4 vertically; the owner itself is skipped below.
            for (LivingCreature entity : (List<LivingCreature>)taskOwner.world.getEntitiesOfType(taskOwner.getClass(), AxisAlignedBB.obtainPooled().create(taskOwner.posX, taskOwner.posY, taskOwner.posZ, taskOwner.posX + 1.0D, taskOwner.posY + 1.0D, taskOwner.posZ + 1.0D).expand(maxDistance, 4.0D, maxDistance))) {
                if (taskOwner != entity && (entity.getLastAttacker() == null)) {
                    entity.setLastAttacker(taskOwner.getRevengeTarget());
                }
            }
        }

        super.startExecuting();
    }

    @Override
    public void resetTask() {
        if (taskOwner.getLastAttacker() != null && taskOwner.getLastAttacker() instanceof Player && ((Player)taskOwner.getLastAttacker()).abilities.disableDamage) {
            super.resetTask();
        }
    }
}
