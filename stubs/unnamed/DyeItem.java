// Stand-in for the dye item, which no file of the tree holds: its colour names by damage (as the tree's dye recipes mix them), and bone meal grows crops and stems at once.
package unnamed;

public class DyeItem extends Item {
	public DyeItem(int id) {
		super(id);
		this.setHasSubtypes(true);
	}
	public static String[] colorNames = new String[]{"black", "red", "green", "brown", "blue", "purple", "cyan", "lightGray", "gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white"};
	public boolean useItemOn(ItemStack stack, Player player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		Block block = Block.BLOCKS_BY_ID[world.getBlockId(x, y, z)];
		if (stack.getRawDamage() != 15 || !player.canUseItemAt(x, y, z, side, stack) || !(block instanceof CropBlock || block instanceof StemBlock)) {
			return false;
		}
		if (!world.clientSide) {
			if (block instanceof CropBlock) {
				((CropBlock)block).setFullyGrown(world, x, y, z);
			} else {
				((StemBlock)block).setFullGrown(world, x, y, z);
			}
			--stack.count;
		}
		return true;
	}
}
