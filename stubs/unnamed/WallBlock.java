// Stand-in for the cobblestone wall, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WallBlock extends Block {
	public static final String[] NAMES = new String[2];
	public WallBlock(int id, Block base) {
		super(id, base.lightValue, base.blockMaterial);
	}
}
