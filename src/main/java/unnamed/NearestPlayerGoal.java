/*
 * A villager's target goal that copies the owner's current target instead of searching for
 * players, and succeeds only when the owner already has a target.
 */
package unnamed;

public class NearestPlayerGoal extends NearestEntityTargetGoal {
    private final VillagerEntity owner;

    public NearestPlayerGoal(VillagerEntity owner) {
        super(owner, Player.class, 8.0f);
        this.owner = owner;
    }

    @Override
    public boolean shouldExecute() {
        boolean hasTarget = this.owner.hasTarget();
        if (Block.enabled) return hasTarget;
        if (hasTarget) {
            this.target = this.owner.getTarget();
            hasTarget = true;
        }
        return hasTarget;
    }
}
