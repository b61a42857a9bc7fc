/*
 * Makes a creature chase whoever last attacked it and strike when close: shouldExecute picks that
 * attacker as target, updateTask steers toward it each tick and attacks on a 20-tick cooldown, and
 * shouldContinueExecuting drops the chase once the target dies or is beyond 15 blocks.
 */
package unnamed;

public class EntityAiChaseAttack extends EntityAIBase {
    World world;
    LivingCreature owner;
    LivingCreature target;
    int attackCooldown = 0;

    public EntityAiChaseAttack(LivingCreature owner) {
        this.owner = owner;
        world = owner.world;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        LivingCreature attacker = this.owner.getLastAttacker();

        if (attacker == null)
            return false;

        target = attacker;
        return true;
    }

    @Override
    public boolean shouldContinueExecuting() {
        if (!target.isEntityAlive()) {
            return false;
        }

        if (owner.getDistanceSqToEntity(target) > 225) { // farther than 15 blocks = canceled
            return false;
        }

        // Going on after the path ends refreshes target from the last attacker, which may switch
        // it.
        return !owner.getNavigator().isPathFinished() || shouldExecute();
    }

    @Override
    public void resetTask() {
        target = null;
        owner.getNavigator().clearPathEntity();
    }

    @Override
    public void updateTask() {
        owner.getMoveHelper().faceEntity(target, 30, 30);

        // Squared to match distSq, so a width of 0.6 gives 1.2 squared, 1.44.
        double knockbackRange = owner.width * 2 * owner.width * 2;

        double distSq = owner.getDistanceSq(target.posX, target.boundingBox.minY, target.posZ);

        float speed = 0.23f;

        // outside of knockback range, but within 4 blocks
        if (distSq > knockbackRange && distSq < 16) {
            speed = 0.4f;  // run fast
        } else if (distSq < 225) { // within 15 blocks
            speed = 0.18f;
        }

        owner.getNavigator().tryMoveToEntityLiving(target, speed);

        attackCooldown = Math.max(attackCooldown - 1, 0);

        if (distSq <= knockbackRange) {
            if (attackCooldown <= 0) {
                attackCooldown = 20;
                owner.trySetAttackTarget(target);
            }
        }
    }
}
