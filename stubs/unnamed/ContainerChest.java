// Stand-in for the chest container, which no file of the tree holds: only the members the tree calls.
package unnamed;

public class ContainerChest extends SlotContainer {
	private Inventory inventory;
	public Inventory getInventory() {
		return this.inventory;
	}
	private final Inventory playerInventory;
	private final Inventory chestInventory;
	public ContainerChest(Inventory playerInventory, Inventory chestInventory) {
		this.playerInventory = playerInventory;
		this.chestInventory = chestInventory;
	}
	public boolean canInteractWith(Player player) {
		return this.chestInventory.isUsableByPlayer(player);
	}
}
