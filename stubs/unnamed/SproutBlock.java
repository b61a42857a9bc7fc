// Stand-in for the sapling block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class SproutBlock extends BushBlock {
	/**
	 * The four entries stay null here, while the public sapling names its four kinds.
	 */
	public static final String[] NAMES = new String[4];
	public SproutBlock(int id, int textureIndex) {
		super(id, textureIndex);
	}
}
