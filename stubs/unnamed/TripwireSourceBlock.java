// Stand-in for the tripwire hook block (the wire's two ends), which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TripwireSourceBlock extends Block {
	public TripwireSourceBlock(int id) {
		super(id, Material.CIRCUITS);
	}
	public void updateHookState(World world, int x, int y, int z, int blockId, int meta, boolean wireChanged, int wireDistance, int wireMeta) {
	}
}
