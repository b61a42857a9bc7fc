// Stand-in for the two chest inventories joined, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class DoubleInventory implements Inventory {
	private final String name;
	private final Inventory first;
	private final Inventory second;
	public DoubleInventory(String name, Inventory first, Inventory second) {
		this.name = name;
		this.first = first;
		this.second = second;
	}
	public boolean contains(Inventory inventory) {
		return this.first == inventory || this.second == inventory;
	}
}
