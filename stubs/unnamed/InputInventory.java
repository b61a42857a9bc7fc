// Stand-in for the anvil container's 2-slot input inventory, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class InputInventory extends SlotType {
	final AnvilContainer container;
	public InputInventory(AnvilContainer container, String title, int slotsCount) {
		super(title, slotsCount);
		this.container = container;
	}
}
