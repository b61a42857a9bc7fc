// Stand-in for the crafting table, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class WorkbenchBlock extends Block {
	public WorkbenchBlock(int id) {
		super(id, Material.WOOD);
	}
}
