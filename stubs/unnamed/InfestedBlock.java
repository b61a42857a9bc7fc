// Stand-in for the infested stone, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class InfestedBlock extends Block {
	public static final String[] NAMES = new String[3];
	public InfestedBlock(int id) {
		super(id, Material.CLAY);
	}
}
