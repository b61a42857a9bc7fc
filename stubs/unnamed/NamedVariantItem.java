// Stand-in for the block item with named subtypes, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class NamedVariantItem extends BlockItem {
	private final Block block;
	private final String[] names;
	public NamedVariantItem(int id, Block block, String[] names) {
		super(id);
		this.block = block;
		this.names = names;
		this.setHasSubtypes(true);
	}
	// a placed block takes the item's kind
	public int getDamageValue(int damage) {
		return damage;
	}
}
