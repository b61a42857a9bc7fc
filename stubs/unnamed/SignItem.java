// Stand-in for the sign item, which no file of the tree holds: it puts a standing sign on a top face (turned to the player) or a wall sign on a side face, and lets the player write on it.
package unnamed;

public class SignItem extends Item {
	public SignItem(int id) {
		super(id);
		this.maxStackSize = 16;
	}
	public boolean useItemOn(ItemStack stack, Player player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (side == 0 || !world.getTileState(x, y, z).isSolid()) {
			return false;
		}
		x += side == 4 ? -1 : side == 5 ? 1 : 0;
		y += side == 1 ? 1 : 0;
		z += side == 2 ? -1 : side == 3 ? 1 : 0;
		Block block = side == 1 ? Block.SignBlock : Block.WallSignBlock;
		if (!player.canUseItemAt(x, y, z, side, stack) || !block.canPlaceBlockAt(world, x, y, z)) {
			return false;
		}
		int meta = side == 1 ? MathHelper.floorDouble((double)((player.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15 : side;
		world.setBlockAndNotify(x, y, z, block.id, meta);
		--stack.count;
		TileEntity sign = world.getBlockEntity(x, y, z);
		if (sign != null) {
			player.onSignEdit(sign);
		}
		return true;
	}
}
