// Stand-in for the end portal frame block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BlockPortalFrame extends Block {
	public static boolean isFilled(int meta) {
		return (meta & 4) != 0;
	}
	public BlockPortalFrame(int id) {
		super(id, Material.GLASS);
	}
}
