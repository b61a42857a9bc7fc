/*
 * On right-click, places a lily pad above a water block with metadata 0 that the player is looking
 * at, after a chain of early returns that each hand back the stack unchanged.
 */
package unnamed;

public class PowerBlock extends BaseItemBlock {

    public PowerBlock(int id) {
        super(id, false);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack is, World world, Player entityplayer) {
        PathTarget movingobjectposition = this.rayTraceFromPlayer(world, entityplayer, true);
        // A ray trace that hits nothing, or hits something other than a block, leaves the stack as
        // is.
        if (movingobjectposition == null) {
            return is;
        }
        if (movingobjectposition.kind != BlockTypes.BLOCK) {
            return is;
        }
        int i = movingobjectposition.posX;
        int j = movingobjectposition.posY;
        int k = movingobjectposition.posZ;
        if (!world.canBlockBeGrown(entityplayer, i, j, k)) {
            return is;
        }
        if (!entityplayer.canUseItemAt(i, j, k, movingobjectposition.radius, is)) {
            return is;
        }
        if (world.getTileState(i, j, k) != Material.WATER) {
            return is;
        }
        int l = world.getBlockMetadata(i, j, k);
        // Only metadata 0 is accepted; any other value returns without placing.
        if (l != 0) {
            return is;
        }
        // The block above must be air, since the pad is placed at j + 1.
        boolean flag = world.isAirAt(i, j + 1, k);
        if (!flag) {
            return is;
        }
        world.setBlockData(i, j + 1, k, Block.LilyPadBlock.id);
        // Creative players keep the item while others lose one; the same stack object is returned
        // either way.
        if (!entityplayer.abilities.isCreativeMode) {
            is.count--;
        }
        return is;
    }

    @Override
    public int getColorFromItemStack(ItemStack is, int count) {
        // Tint comes from the lily pad block's render color for this stack's raw damage.
        return Block.LilyPadBlock.getRenderColor(is.getRawDamage());
    }
}
