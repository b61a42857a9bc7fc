// Stand-in for the sponge, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class AbsorbentBlock extends Block {
	public AbsorbentBlock(int id) {
		super(id, Material.SPONGE);
	}
}
