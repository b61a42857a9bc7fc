/*
 * An AI task that makes a creature eat grass. shouldExecute rolls a random chance, then looks for
 * tall grass with data value 1 at the mob's position or a grass block directly below it.
 * startExecuting arms a 40-tick countdown in the shared timer field. updateTask decrements that
 * timer and changes the world once it reaches 4. shouldContinueExecuting keeps the task running
 * while the timer is above zero, and getTimer exposes the same value.
 */
package unnamed;

public class BlockInteractGoal extends EntityAIBase {
    private LivingCreature mob;
    private World world;
    int timer = 0;

    public BlockInteractGoal(LivingCreature mob) {
        this.mob = mob;
        this.world = mob.world;
        // Mutex value 7 sets the three low bits at once.
        this.setMutexBits(7);
    }

    @Override
    public boolean shouldExecute() {
        // Children roll a 1-in-50 chance per check and adults a 1-in-1000 chance; only a roll of 0
        // goes on to the block tests.
        if (this.mob.getRandom().nextInt(this.mob.isChild() ? 50 : 1000) != 0) {
            return false;
        }
        int x = MathHelper.floorDouble(this.mob.posX);
        int y = MathHelper.floorDouble(this.mob.posY);
        int z = MathHelper.floorDouble(this.mob.posZ);
        if (this.world.getBlockId(x, y, z) == Block.TallGrassBlock.id && this.world.getBlockData(x, y, z) == 1) {
            return true;
        }
        return this.world.getBlockId(x, y - 1, z) == Block.GrassBlock.id;
    }

    @Override
    public void startExecuting() {
        // updateTask subtracts one per call, so the world change lands on the 36th call, when 40
        // drops to 4.
        this.timer = 40;
        this.world.setAnimalsAndRaining(this.mob, (byte)10);
        // Clearing the path keeps the mob on the block it just checked while the countdown runs.
        this.mob.getNavigator().clearPathEntity();
    }

    @Override
    public void resetTask() {
        this.timer = 0;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return this.timer > 0;
    }

    public int getTimer() {
        return this.timer;
    }

    @Override
    public void updateTask() {
        boolean flag = Block.enabled;
        // Clamped at zero so extra calls after expiry never push the timer negative.
        this.timer = Math.max(0, this.timer - 1);
        int n = this.timer;
        if (!flag) {
            // Only the tick where the countdown equals 4 does world work; every other tick returns
            // here.
            if (n != 4) {
                return;
            }
            n = MathHelper.floorDouble(this.mob.posX);
        }
        int x = n;
        int y = MathHelper.floorDouble(this.mob.posY);
        int z = MathHelper.floorDouble(this.mob.posZ);
        int blockId = this.world.getBlockId(x, y, z);
        int expected = Block.TallGrassBlock.id;
        if (!flag) {
            // Tall grass at the mob's own position takes priority: it becomes block id 0, the mob
            // is notified, and the block below is left untouched.
            if (blockId == expected) {
                this.world.playAuxSFXAtEntity(2001, x, y, z, Block.TallGrassBlock.id + 4096);
                this.world.setBlockIdAndNotify(x, y, z, 0);
                this.mob.onGrazed();
                if (!flag) return;
            }
            // Otherwise the block under the feet is checked, and only a grass block there is
            // turned into dirt.
            blockId = this.world.getBlockId(x, y - 1, z);
            if (flag) {
                this.mob.onGrazed();
                return;
            }
            expected = Block.GrassBlock.id;
        }
        if (blockId != expected) return;
        this.world.playAuxSFXAtEntity(2001, x, y - 1, z, Block.GrassBlock.id);
        this.world.setBlockIdAndNotify(x, y - 1, z, Block.DirtBlock.id);
        this.mob.onGrazed();
    }
}
