// Stand-in for the dye item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DyeItem extends Item {
	public DyeItem(int id) {
		super(id);
		this.setHasSubtypes(true);
	}
	public static String[] colorNames;
}
