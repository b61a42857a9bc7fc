// Stand-in for the farmland, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TilledSoilBlock extends Block {
	public TilledSoilBlock(int id) {
		super(id, Material.GROUND);
	}
}
