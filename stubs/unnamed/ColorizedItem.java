// Stand-in for the block item with tinted variants, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ColorizedItem extends BlockItem {
	public ColorizedItem(int id, boolean hasSubtypes) {
		super(id);
		this.setHasSubtypes(hasSubtypes);
	}
	private String[] variantNames;
	public ColorizedItem setVariantNames(String[] variantNames) {
		this.variantNames = variantNames;
		return this;
	}
	// a placed block takes the item's kind
	public int getDamageValue(int damage) {
		return damage;
	}
}
