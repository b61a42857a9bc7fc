// Stand-in for the command-block tile entity, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class TileEntityCommandBlock extends TileEntity {
	public void update(World world) {
	}
}
