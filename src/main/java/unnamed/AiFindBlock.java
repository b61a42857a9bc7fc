/*
 * An AI task that, on a rare random roll, makes a tamed entity that isn't sitting walk to a nearby
 * chest no player is using, a lit furnace or an unpowered repeater, and sit on it. shouldExecute
 * runs the scan, and the scan stores the chosen block in targetX/Y/Z. startExecuting, updateTask
 * and shouldContinueExecuting then read those fields. The task stops when idleTicks passes a
 * random limit, when stuckTicks passes 60, or when the block no longer qualifies.
 */
package unnamed;

public class AiFindBlock extends EntityAIBase {

    private final AbstractTameableEntity entity;
    private final float speed;
    private int idleTicks = 0;
    private int stuckTicks = 0;
    private int maxTime = 0;

    private int targetX = 0;
    private int targetY = 0;
    private int targetZ = 0;

    public AiFindBlock(AbstractTameableEntity entity, float speed) {
        this.entity = entity;
        this.speed = speed;
        // 5 is binary 101, so tasks that share either of these two bits cannot run alongside this
        // one.
        setMutexBits(5);
    }

    @Override
    public boolean shouldExecute() {
        // The 0.0065 roll comes before findNearestBlock, and && short-circuits, so the block scan
        // runs only on the rare ticks that pass the roll.
        return entity.isTamed() && !entity.isSitting() && entity.getRandom().nextDouble() <= 0.0065F && findNearestBlock();
    }

    @Override
    public boolean shouldContinueExecuting() {
        // stuckTicks rises on each tick spent walking and falls on each tick spent sitting, so
        // this cuts off only a walk that makes no progress.
        return this.idleTicks <= maxTime && stuckTicks <= 60 && isSuitableBlock(entity.world, targetX, targetY, targetZ);
    }

    @Override
    public void startExecuting() {
        entity.getNavigator().moveTo((float) targetX + 0.5, targetY + 1, (float) targetZ + 0.5, speed);
        idleTicks = 0;
        stuckTicks = 0;
        // The inner bound is 1200..2399, so maxTime ends up between 1200 and 3598 ticks.
        maxTime = entity.getRandom().nextInt(entity.getRandom().nextInt(1200) + 1200) + 1200;

        entity.getRestGoal().setResting(false);
    }

    @Override
    public void resetTask() {
        entity.setSitting(false);
    }

    @Override
    public void updateTask() {
        idleTicks++;
        entity.getRestGoal().setResting(false);
        // This is the squared distance to the corner of the block above the target, not to its
        // centre. Beyond one block the entity stands, re-paths and counts a stuck tick.
        if (entity.getDistanceSq(targetX, targetY + 1, targetZ) > 1.0D) {
            entity.setSitting(false);
            entity.getNavigator().moveTo((float) targetX + 0.5, targetY + 1, (float) targetZ + 0.5, speed);
            stuckTicks++;
        } else if (!entity.isSitting()) {
            entity.setSitting(true);
        } else {
            stuckTicks--;
        }
    }

    private boolean findNearestBlock() {
		boolean enabled = Block.enabled;
        int y = (int) entity.posY;
        // Integer.MAX_VALUE marks "nothing found", and the return check below compares against it.
        double distance = Integer.MAX_VALUE;

        // Only the single layer at the entity's feet height is searched, over about 16 by 16
        // columns centred on its position.
        for (int x = (int) entity.posX - 8; (double) x < entity.posX + 8.00F; x++) {
            int startZ = (int) entity.posZ - 8;
            // with the flag set the search stops before scanning any block
            if (enabled) {
                // The result here depends only on whether startZ is odd, and targetX/Y/Z keep
                // their old values.
                return (startZ & 1) != 0;
            }

            for (int z = startZ; (double) z < entity.posZ + 8.00F; z++) {
                if (isSuitableBlock(entity.world, x, y, z)) {
                    // Air above the block is required because the entity walks to and sits at y +
                    // 1.
                    if (entity.world.isAirAt(x, y + 1, z)) {
                        double distance2 = entity.getDistanceSq(x, y, z);

                        // The strict comparison keeps the first block found when two are equally
                        // near.
                        if (distance2 < distance) {
                            this.targetX = x;
                            this.targetY = y;
                            this.targetZ = z;
                            distance = distance2;
                        }
                    }
                }
            }
        }

        return distance < (double) Integer.MAX_VALUE;
    }

    private boolean isSuitableBlock(World world, int x, int y, int z) {
        int blockID = world.getBlockId(x, y, z);
        int metadata = world.getBlockMetadata(x, y, z);

        if (blockID == Block.ChestBlock.id) {
            ChestBlockEntity tileEntity = (ChestBlockEntity) world.getBlockEntity(x, y, z);
            if (tileEntity.playersUsing < 1) {
                return true;
            }
        } else if (blockID == Block.LitFurnaceBlock.id) {
            return true;
        } else if (blockID == Block.RepeaterOffBlock.id && !RedstoneDiodeBlock.isPowered(metadata)) {
            return true;
        }

        return false;
    }
}
