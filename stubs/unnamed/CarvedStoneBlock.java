// Stand-in for the stone brick block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class CarvedStoneBlock extends Block {
	/**
	 * The entries stay null here, whereas the real block names its four kinds.
	 */
	public static final String[] NAMES = new String[4];
	public CarvedStoneBlock(int id) {
		super(id, Material.ROCK);
	}
}
