// Stand-in for an item statistic row in the stats list, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ItemStat extends TextFormats {
	private int itemId;
	public int getItemId() {
		return this.itemId;
	}
	public ItemStat(int id, String name, int itemId) {
		super(id, name);
		this.itemId = itemId;
	}
}
