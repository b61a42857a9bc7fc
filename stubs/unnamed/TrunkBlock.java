// Stand-in for the log block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TrunkBlock extends Block {
	public static final String[] NAMES = new String[4];
	public TrunkBlock(int id) {
		super(id, Material.WOOD);
	}
	// a log that goes marks the leaves touching it, as a leaf that goes does, and the marked leaves decay away from logs
	public void breakBlock(World world, int x, int y, int z, int blockId, int meta) {
		Block.LeavesBlock.breakBlock(world, x, y, z, blockId, meta);
	}
	public static int getDirection(int meta) {
		return meta & 3;
	}
}
