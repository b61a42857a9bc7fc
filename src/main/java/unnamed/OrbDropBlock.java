/*
 * An item that, used on a support block, spawns a ThrownOrb carrying its power at that block's
 * center and consumes one from the stack.
 */
package unnamed;

public class OrbDropBlock extends Item {

    public int power;

    public OrbDropBlock(int id, int power) {
        super(id);
        maxDamage = 1;
        this.power = power;
        setCreativeTab(CreativeTab.creativeTab);
    }

    @Override
    public boolean useItemOn(ItemStack itemstack, Player entityplayer,
            World world, int i, int j, int k, int l, float f, float f1, float f2) {
        boolean flag = BlockUtil.isSupportBlockId(world.getBlockId(i, j, k));
        if (flag) {
            // Only the non-client side spawns the entity; the count decrement and the true return
            // happen on both sides.
            if (!world.clientSide) {
                // Adding 0.5 centers the spawn in the block, e.g. block 10, 64, -3 spawns at 10.5,
                // 64.5, -2.5.
                world.spawnEntity((Entity) new ThrownOrb(world, (float) i + 0.5F,
                        (float) j + 0.5F, (float) k + 0.5F, power));
            }
            itemstack.count--;
            return true;
        } else {
            return false;
        }
    }
}
