/*
 * A vine-material bush that can stand only on grass; cut with shears on the server, it drops a
 * dead-bush stack.
 */
package unnamed;

import java.util.Random;

/**
 * A halfWidth of 0.4 gives bounds from 0.1 to 0.9 on x and z, and from 0 to 0.8 in height.
 */
public class ShearablePlant extends BushBlock { protected ShearablePlant(final int id, final int width) { super(id, width, Material.VINE); final float halfWidth = 0.4f; setBlockBounds(0.5f - halfWidth, 0.0f, 0.5f - halfWidth, 0.5f + halfWidth, 0.8f, 0.5f + halfWidth); }
@Override protected boolean isValidGround(final int id) { return id == Block.GrassBlock.id; }
@Override public int getTexture(final int id, final int meta) { return lightValue; }
@Override public int idDropped(final int id, final Random random, final int width) { return -1; }
/**
 * A server-side harvest with shears adds the mined stat, drops one DeadBushBlock keeping meta, and
 * returns before the default harvest; every other case falls through to it.
 */
@Override public void harvestBlock(final World world, final Player player, final int x, final int y, final int z, final int meta) { if (!world.clientSide && player.getCurrentEquippedItem() != null && player.getCurrentEquippedItem().itemId == Item.shears.itemId) { player.addStat(StatList.blocksMined[id], 1); this.dropItemStack(world, x, y, z, new ItemStack(Block.DeadBushBlock, 1, meta)); return; } super.harvestBlock(world, player, x, y, z, meta); }
}
