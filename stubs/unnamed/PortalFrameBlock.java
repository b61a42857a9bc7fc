// Stand-in for the end-portal frame block 120, ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class PortalFrameBlock extends Block {
	public PortalFrameBlock(int id) {
		super(id, Material.GLASS);
	}
}
