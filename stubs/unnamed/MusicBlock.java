// Stand-in for the note block, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class MusicBlock extends Block {
	public MusicBlock(int id) {
		super(id, Material.WOOD);
	}
}
