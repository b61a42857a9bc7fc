// Stand-in for the log block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TrunkBlock extends Block {
	public static final String[] NAMES = new String[4];
	public TrunkBlock(int id) {
		super(id, Material.WOOD);
	}
	public static int getDirection(int meta) {
		return meta & 3;
	}
}
