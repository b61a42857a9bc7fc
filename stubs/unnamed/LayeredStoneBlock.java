// Stand-in for the sandstone block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class LayeredStoneBlock extends Block {
	public static final String[] NAMES = new String[3];
	public LayeredStoneBlock(int id) {
		super(id, Material.ROCK);
	}
}
