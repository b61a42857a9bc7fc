// Stand-in for the item base with ctor, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class BaseItemBlock extends Item {
	public BaseItemBlock(int id, boolean hasSubtypes) {
		super(id);
		this.setHasSubtypes(hasSubtypes);
	}
}
