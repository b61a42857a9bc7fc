// Stand-in for the armor item, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemArmor extends Item {
	public ItemArmor(int id) {
		super(id);
	}
}
