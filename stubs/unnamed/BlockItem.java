// Stand-in for the item form of a block, which no file of the tree holds: it places its block (the block of its own id, or the one it is given) against the face used.
package unnamed;

public class BlockItem extends Item {
	private final int blockId;
	public BlockItem(int id) {
		this(id, 256 + id);
	}
	public BlockItem(int id, Block block) {
		this(id, block.id);
	}
	private BlockItem(int id, int blockId) {
		super(id);
		this.blockId = blockId;
	}
	// the item of a block is shown on its block's tab
	public CreativeTab getCreativeTab() {
		return this.blockId == this.itemId ? Block.BLOCKS_BY_ID[this.blockId].getSoundGroup() : super.getCreativeTab();
	}
	/**
	 * Always true here, whereas the real item checks the target spot the way placing does.
	 */
	public boolean canPlaceAt(World world, int x, int y, int z, int side, Player player, ItemStack stack) {
		return true;
	}
	// the block goes beside the face used (into a replaceable one in place), with the metadata the block chooses, then tells the block who placed it
	public boolean useItemOn(ItemStack stack, Player player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		Block old = Block.BLOCKS_BY_ID[world.getBlockId(x, y, z)];
		if (old == null || !old.blockMaterial.isReplaceable()) {
			x += side == 4 ? -1 : side == 5 ? 1 : 0;
			y += side == 0 ? -1 : side == 1 ? 1 : 0;
			z += side == 2 ? -1 : side == 3 ? 1 : 0;
		}
		Block block = Block.BLOCKS_BY_ID[this.blockId];
		// There is no height check here, whereas the real item refuses a solid block at the
		// topmost layer.
		if (stack.count == 0 || !player.canUseItemAt(x, y, z, side, stack) || !world.canPlaceEntityOnSide(this.blockId, x, y, z, false, side, null)) {
			return false;
		}
		int meta = block.onBlockPlaced(world, x, y, z, side, hitX, hitY, hitZ, this.getDamageValue(stack.getRawDamage()));
		if (world.setBlockAndNotify(x, y, z, this.blockId, meta)) {
			if (world.getBlockId(x, y, z) == this.blockId) {
				block.onBlockPlacedBy(world, x, y, z, player);
				block.onPostBlockPlaced(world, x, y, z, meta);
			}
			world.playSound((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, block.stepSound.getLabel(), (block.stepSound.getX() + 1.0F) / 2.0F, block.stepSound.getY() * 0.8F);
			--stack.count;
		}
		return true;
	}
}
